/*
 * Holds optional account, other-asset and global buffer values from JSON, all kept as text rather
 * than numbers.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from code shrinking so that Gson can still find these fields by reflection.
 */
@Keep
data class TorlaDexSavingsBufferDTO(
    @SerializedName("accountFinancialBuffer") val accountFinancialBuffer: String?,
    @SerializedName("otherAssetFinancialBuffer") val otherAssetFinancialBuffer: String?,
    @SerializedName("globalFinancialBuffer") val globalFinancialBuffer: String?
)
