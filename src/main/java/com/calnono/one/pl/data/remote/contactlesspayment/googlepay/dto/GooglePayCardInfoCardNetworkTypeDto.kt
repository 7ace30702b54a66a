/*
 * Card network values, which Gson matches by constant name against the JSON text.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto

import androidx.annotation.Keep

@Keep
enum class GooglePayCardInfoCardNetworkTypeDto {
    CARD_NETWORK_VISA, CARD_NETWORK_MASTERCARD
}
