/*
 * Serializable mutable holder for one glossary text entry, with every field nullable.
 */
package com.garvirio.core.entities

import java.io.Serializable

data class GlossaryText(var id: Int?,
                        var glossaryItem: Int?,
                        var text: String?,
                        var orderText: Int?) : Serializable
