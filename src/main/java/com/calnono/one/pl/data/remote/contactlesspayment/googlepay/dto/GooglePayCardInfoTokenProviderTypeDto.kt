/*
 * Token provider values, matched by Gson against each constant's exact name.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto

import androidx.annotation.Keep

@Keep
enum class GooglePayCardInfoTokenProviderTypeDto {
    TOKEN_PROVIDER_VISA, TOKEN_PROVIDER_MASTERCARD
}
