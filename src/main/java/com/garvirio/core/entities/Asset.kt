/*
 * Holds one asset record that Parceler can wrap for Android parcels and that Java serialization
 * can also write.
 */
package com.garvirio.core.entities

import java.io.Serializable
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Parceler builds instances through this annotated constructor.
 */
@Parcel
data class Asset @ParcelConstructor constructor(var id: Int, var crossRef: Int, var content: Int,
                 var assetRef: String?, var title: String?, var caption: String?,
                 var source: String?, var link: String?): Serializable
