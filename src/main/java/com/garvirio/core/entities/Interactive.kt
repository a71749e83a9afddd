/*
 * Holds one interactive item's text fields, two image label variants and ordering numbers, and can
 * be passed through Java serialization.
 */
package com.garvirio.core.entities

import java.io.Serializable

data class Interactive(

    var id: Int,
    var chapter: String?,
    var section: String?,
    var sectionOrder: String?,
    var title: String?,
    var caption: String?,
    var legend: String?,
    var reference: String?,
    var details: String?,
    var imageLabelsOff: String?,
    var imageLabelsOn: String?,
    var thumbnail: String?,
    var imageOrder: Int,
    var subType: Int
) : Serializable {
    /**
     * Picks the on or off label by the flag; a null label comes back as the text "null" through
     * toString.
     */
    fun getImageLabel(isOn: Boolean): String =
        if (isOn) imageLabelsOn.toString() else imageLabelsOff.toString()
}
