/*
 * Holds one choice with a required id, while the other three fields may be null.
 */
package com.garvirio.core.entities

data class ChoicesCk(var id: Int, var assess: Boolean?, var bodyAnswer: String?, var hint: String?)
