/*
 * Holds response fields as read-only, non-nullable values, so each must be supplied at
 * construction.
 */
package com.garvirio.core.entities

data class CommonJsonResponse(val Message:String,val firstname:String,val optIn:Int,val Code:String,val Message_code:Int)
