/*
 * Holds one contactless card as JSON fields: virtual and masked numbers, product name, expiry,
 * linked account and a default flag; @Keep stops shrinking from removing or renaming the
 * Gson-mapped class.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.hce.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HCECardDto(
    @SerializedName("virtualPan") val virtualPan: String,
    @SerializedName("maskedPan") val maskedPan: String,
    @SerializedName("cardProductName") val cardProductName: String,
    @SerializedName("cardExpirationDate") val cardExpirationDate: String,
    @SerializedName("relatedAccountNo") val relatedAccountNo: String,
    @SerializedName("relatedAccountDescription") val relatedAccountDescription: String,
    @SerializedName("default") val default: Boolean
)
