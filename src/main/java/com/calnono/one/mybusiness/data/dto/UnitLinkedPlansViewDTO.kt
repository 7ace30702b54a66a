/*
 * Holds an ordering value, a plan list and a visibility flag; absent values stay null rather than
 * zero, empty or false.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnitLinkedPlansViewDTO(
    val presentationOrderProducts: Int? = null,
    val unitLinkedPlans: List<UnitLinkedPlanDTO>? = null,
    val isVisible: Boolean? = null
)
