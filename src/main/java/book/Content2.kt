/*
 * Serializable content entry holding text, plus an optional cross-reference, asset, style and
 * intra-reference.
 */
package book

import java.io.Serializable

data class Content2(var id: Int?, var textOrder: Int?, var text: String?, var crossRef: CrossRef2?, var asset: Asset2?, var style: LegacyStyleModel?, var intraRef: IntraRef2?) : Serializable
