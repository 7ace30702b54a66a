/*
 * Gson model for the transfer texts read from the JSON keys below. Gson fills fields by
 * reflection, so a missing key can leave a non-null String null.
 */
package com.calnono.one.pl.data.feature.transfersettings.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BelsaFenDTO(
    @SerializedName("transferRecipientName")
    val transferRecipientName: String,
    @SerializedName("transferAccountNumber")
    val transferAccountNumber: String,
    @SerializedName("transferTitle")
    val transferTitle: String,
    @SerializedName("windowTitle")
    val windowTitle: String,
    @SerializedName("infoText")
    val infoText: String
)
