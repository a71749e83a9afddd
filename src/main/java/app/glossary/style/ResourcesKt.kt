/*
 * Formats string resource id with arg as its format argument.
 */
package app.glossary.style

import android.content.res.Resources

fun getFormattedString(resources: Resources, id: Int, arg: String?): String = resources.getString(id, arg)
