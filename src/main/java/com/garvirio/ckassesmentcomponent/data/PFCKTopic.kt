/*
 * Holds a named topic with an id and its list of questions, Serializable and JSON-mapped.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PFCKTopic(
        val PFCKQuestion: List<PFCKQuestion>,
        val _id: String,
        val name: String
) : Serializable
