/*
 * Gson model of one batch: the date stays an unparsed string, beside an integer id and a separate
 * string business id.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can still match fields through reflection.
 */
@Keep
data class BatchDataDTO(
    @SerializedName("batchDate") val batchDate: String,
    @SerializedName("batchId") val batchId: Int,
    @SerializedName("batchState") val batchState: String,
    @SerializedName("batchName") val batchName: String,
    @SerializedName("batchBusinessId") val batchBusinessId: String
)
