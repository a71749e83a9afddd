/*
 * Mutable data holder for one titled value, given in conventional and SI units.
 */
package com.garvirio.core.entities

data class ConstantDetail(var title: String?,
                     var conventional_unit: String?,
                     var  conventional_value: String?,
                     var  si_unit: String?,
                     var  si_value: String?)
