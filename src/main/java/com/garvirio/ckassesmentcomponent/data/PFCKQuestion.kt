/*
 * Holds a question's body text and its list of choices, Serializable and JSON-mapped.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PFCKQuestion(
        val PFCKChoices: List<PFCKChoice>,
        val body: String
) : Serializable
