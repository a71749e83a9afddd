/*
 * Holds registration fields; each defaults to an empty string, so it can be built without
 * arguments.
 */
package com.garvirio.core.entities

data class RegisterParams(
    var firstname: String = "",
    var lastname: String = "",
    var pass: String = "",
    var mail: String = "",
    var optIn: String = ""
)
