/*
 * Looks strings up by name at run time through getIdentifier, so a misspelt name is not caught at
 * build.
 */
package app.localization

import android.content.Context

/**
 * Finds a string resource by name (e.g. "total_questions_en"); 0 when there is none.
 */
object Localization {
    val resolver = Resolver()

    /** The text of the named string. */
    fun resolve(context: Context, name: String): CharSequence = resolver.resolveString(context, name)

    class Resolver {
        fun resolve(context: Context, name: String): Int =
            context.resources.getIdentifier(name, "string", context.packageName)

        // An id of 0 passed to getString throws Resources.NotFoundException, so a missing name
        // fails here.
        fun resolveString(context: Context, name: String): String = context.getString(resolve(context, name))
    }
}
