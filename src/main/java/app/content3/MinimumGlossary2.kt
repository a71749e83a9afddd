/*
 * Immutable projection with a non-null title and integer type and sub_type codes.
 */
package app.content3

data class MinimumGlossary2(
   val id: Int,
   val title: String,
   val type: Int,
   val sub_type: Int
)
