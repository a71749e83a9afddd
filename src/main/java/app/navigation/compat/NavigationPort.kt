/*
 * One call hands the dialog's arguments over as a Bundle, and the implementer shows the dialog.
 */
package app.navigation.compat

import android.os.Bundle

/**
 * Port through which the glossary screen opens the add-to-favourites dialog
 * (PortRegistry.navigationPort); the main screen implements it.
 */
interface NavigationPort {
    fun navigateToFavoriteBottomDialog(bundle: Bundle)
}
