/*
 * Holds visibility, presentation order and per-plan preferences; every field may be null and
 * defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class UnitLinkedPlansViewUserPrefDTO (

	val isVisible : Boolean? = null,
	val presentationOrderProducts : Int? = null,
	val unitLinkedPlans : List<UnitLinkedPlanUserPrefDTO>? = null
)
