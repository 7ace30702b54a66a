/*
 * Defaults order to 0 and visibility to false, yet both still accept an explicit null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ViewConfigurationDTO (

	val presentationOrder : Int? = 0,
	val isVisible : Boolean? = false
)
