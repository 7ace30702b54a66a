/*
 * Bundles a customer account with its bank; either may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountObjectDTO(
    val account: CustomerAccountDTO? = null,
    val bank: BankDTO? = null,
)
