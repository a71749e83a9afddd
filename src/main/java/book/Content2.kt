package book

import java.io.Serializable

/**
 * A content entry may carry text, a cross reference, an asset or an intra reference; each can be
 * null.
 */
data class Content(var id: Int?, var textOrder: Int?, var text: String?, var crossRef: CrossRef?, var asset: Asset?, var style: LegacyStyleModel?, var intraRef: IntraRef?) : Serializable
