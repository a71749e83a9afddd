/*
 * Mutable data holder for one constant and its list of ConstantDetail entries.
 */
package com.garvirio.core.entities

/**
 * Only conversionMax, conversionMin and nameFormatHTML may be null.
 */
data class Constant(var id: Int,
                    var name: String,
                    var startsBy: String,
                    var conversionMax: String?,
                    var conversionMin: String?,
                    var nameFormatHTML: String?,
                    var details: List<ConstantDetail>)
