package com.garvirio.core.entities

import java.io.Serializable

/**
 * The postal address of a user profile; the app reads only its country.
 */
data class Address(var country: String? = null) : Serializable
