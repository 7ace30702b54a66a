/*
 * Gson builds this batch record from JSON and nests an AmountDTO under "amount" and a
 * SignedAmountDTO under "signedAmount". Those two keys differ from their Kotlin property names, so
 * the SerializedName values, not the property names, must match the payload. The remaining fields
 * are plain Ints, Strings and a string list, read as they arrive.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep guards the class against removal or renaming by shrinking, which reflection-based Gson
 * parsing relies on; transactionHash is the only nullable field.
 */
@Keep
data class BatchDetailsDTO(
    @SerializedName("acceptedCount")
    val acceptedCount: Int,
    @SerializedName("amount")
    val amountDto: AmountDTO,
    @SerializedName("batchAccessMask")
    val batchAccessMask: List<String>,
    @SerializedName("batchOptions")
    val batchOptions: Int,
    @SerializedName("cancelledCount")
    val cancelledCount: Int,
    @SerializedName("challenge")
    val challenge: String,
    @SerializedName("challengeLoginId")
    val challengeLoginId: Int,
    @SerializedName("entryCount")
    val entryCount: Int,
    @SerializedName("firstSignCount")
    val firstSignCount: Int,
    @SerializedName("importedCount")
    val importedCount: Int,
    @SerializedName("postedCount")
    val postedCount: Int,
    @SerializedName("rejectedCount")
    val rejectedCount: Int,
    @SerializedName("signedAmount")
    val signedAmountDto: SignedAmountDTO,
    @SerializedName("signedCount")
    val signedCount: Int,
    @SerializedName("transactionHash")
    val transactionHash: String?,
    @SerializedName("transactionHashEncoding")
    val transactionHashEncoding: Int,
    @SerializedName("transactionHashTimestamp")
    val transactionHashTimestamp: String,
    @SerializedName("transactionHashVariant")
    val transactionHashVariant: Int,
    @SerializedName("trashedCount")
    val trashedCount: Int
)
