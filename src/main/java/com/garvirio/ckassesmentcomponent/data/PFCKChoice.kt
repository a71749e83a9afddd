/*
 * Holds one answer choice of a question; it is Serializable and mapped to JSON by Moshi.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PFCKChoice(
    val hint: String,
    val bodyAnswer: String,
    val assess: Boolean,
    val choiceId: Int
) : Serializable
