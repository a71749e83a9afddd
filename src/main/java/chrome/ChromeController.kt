/*
 * A process-wide holder. open stores the activity in LanguageManager and keeps the bar, while
 * setTitle and setLanguage write straight into LanguageManager, so they take effect wherever it is
 * read.
 */
package chrome

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.categories.LanguageManager
import faq.Language

/**
 * Entry of the revision-card screens. The home screen opens it with its activity and the tab bar
 * (which these screens show or hide), then sets the header title and the language; the screens
 * read them back here and through LanguageManager.
 */
object ChromeController {
    /**
     * Because this is lateinit, chromeView throws until open has been called.
     */
    private lateinit var bottomBar: ConstraintLayout

    @JvmStatic
    fun getInstance() = this

    /**
     * The link is the host's revision link; the revision screens themselves read none.
     */
    fun open(activity: Activity, link: String?, bottomBar: ConstraintLayout) {
        LanguageManager.hostActivity = activity
        this.bottomBar = bottomBar
    }

    fun setTitle(title: String) {
        LanguageManager.subtitle = title
    }

    fun setLanguage(language: Language) {
        LanguageManager.language = language
    }

    fun chromeView(): View = bottomBar
}
