/*
 * Holds one Java-serializable outline entry; every field is nullable, and level defaults to null
 * when omitted.
 */
package com.garvirio.core.entities

import java.io.Serializable

data class Outline(
    var id: Int?,
    var chapter: Int?,
    var title: String?,
    var annotation: String?,
    var annotationOrder: String?,
    var level: String? = null,

) : Serializable
