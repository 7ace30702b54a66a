/*
 * Request body carrying a transactionId, a movementType string and its list of SplitDTO entries,
 * all three required and non-null.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TorlaDexCategoryTransactionUpdateSplitRequestDTO(
    @c_2("movementType")
    val movementType: String,
    @c_2("splits")
    val splits: List<SplitDTO>,
    @c_2("transactionId")
    val transactionId: String
)
