/*
 * Describes one product read from JSON, tying its number and currency code to an account
 * reference, a name object and a kind taken from three enum constants.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24NotificationProductDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("accountId")
    val accountId: AccountsIdDTO,
    @SerializedName("productName")
    val productName: ProductNameDTO,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("kind")
    val kind: Alerts24NotificationProductType
)
