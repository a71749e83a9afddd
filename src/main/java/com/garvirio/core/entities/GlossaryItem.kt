package com.garvirio.core.entities

import java.io.Serializable

/*
* Class for glossary information
* */
data class GlossaryItem(var id: Int,
                        var chapter: Int,
                        var title: String?,
                        var orderValue: Int,
                        var sectionRef: String?,
                        var type: Int,
                        var subType: Int) : Serializable
