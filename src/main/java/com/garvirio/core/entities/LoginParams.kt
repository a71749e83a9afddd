/*
 * Carries a mail and pass pair as read-only values for login.
 */
package com.garvirio.core.entities

data class LoginParams(
    val mail: String,
    val pass: String
)
