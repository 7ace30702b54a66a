/*
 * Fee response pairing a correlation id with the list of fee records the JSON holds.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class FinalFeeDTO(
    @c_2("correlationId") val correlationId: String,
    @c_2("records") val records: List<FeeRecordDTO>,
)
