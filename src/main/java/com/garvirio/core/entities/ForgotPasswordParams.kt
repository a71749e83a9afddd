package com.garvirio.core.entities

/*
* Class for handling params for forgot password
* */
data class ForgotPasswordParams(val mail: String)
