/*
 * Pairs a customer pension object with its bank; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PensionObjectDTO(
    val pension: CustomerPensionObjectDTO? = null,
    val bank: BankDTO? = null
)
