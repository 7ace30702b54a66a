/*
 * Pairs an account id with its identification, both null by default.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountAssociatedDTO(
    val accountId: String? = null,
    val accountIdentification: IdentificationDTO? = null,
)
