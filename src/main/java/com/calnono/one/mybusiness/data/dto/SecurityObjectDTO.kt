/*
 * Couples a customer security with its bank; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SecurityObjectDTO(
    val security: CustomerSecurityDTO? = null,
    val bank: BankDTO? = null
)
