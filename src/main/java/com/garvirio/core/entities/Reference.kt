/*
 * Holds an id with an optional title and picture string.
 */
package com.garvirio.core.entities

data class Reference(
    var id: Int,
    var title: String?,
    var picture: String?
)
