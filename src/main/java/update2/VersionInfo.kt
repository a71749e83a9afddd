/*
 * Pairs the Int versionContent with its ContentInfo entries, printed as Version.
 */
package update2

data class VersionInfo (val versionContent: Int, val new_content: List<ContentInfo>){

    override fun toString(): String =
        "Version(versionContent=$versionContent, new_content=$new_content)"
}
