/*
 * Groups an app name with the feature lists for each of its versions.
 */
package update2

/**
 * App 的版本新特性列表
 */
data class AppVersionInfo(val appName: String, val new_indicator_versions: List<VersionInfo>){

    override fun toString(): String =
        "Application(appName=$appName, new_indicator_versions=$new_indicator_versions)"
}
