/*
 * Resolves a string resource by its name in the app's own package.
 */
package app.res.ids

import android.content.Context

object StringResources {

    fun getStringResource(mContext: Context, resourceName: String?) : String {
        val packageName = mContext.packageName
        // An unknown name yields id 0, and getString then throws.
        val resId = mContext.resources.getIdentifier(resourceName, "string", packageName)
        return mContext.getString(resId)
    }
}
