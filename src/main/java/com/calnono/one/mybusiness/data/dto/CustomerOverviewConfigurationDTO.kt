/*
 * Pairs two optional text values, colour and typeCode, each null unless given.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerOverviewConfigurationDTO(
    val colour: String? = null,
    val typeCode: String? = null
)
