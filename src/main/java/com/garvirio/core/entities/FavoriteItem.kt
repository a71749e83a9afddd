package com.garvirio.core.entities

import java.io.Serializable
import java.util.Date

/*
* Class for favorite items
* */
data class FavoriteItem(val userId: Int,
                        val itemId: Int,
                        val type: Int,
                        val contentType: Int,
                        val contentSubType: Int,
                        val title: String,
                        val date: Date) : Serializable
