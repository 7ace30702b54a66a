/*
 * Holds the destination account number and a flag saying whether that account is internal, decoded
 * by Gson.
 */
package com.calnono.one.pl.data.remote.blik.dto.phonetransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikConfirmPhoneTransferNumberDto(
    @SerializedName("dstAccNo")
    val dstAccNo: String,
    @SerializedName("isDstAccInternal")
    val isDstAccInternal: Boolean
)
