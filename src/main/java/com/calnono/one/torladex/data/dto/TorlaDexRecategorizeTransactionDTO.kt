/*
 * Identifies one transaction by id and carries the type, category and subcategory codes to assign.
 * It is nested as the transaction field of the version two recategorize request.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexRecategorizeTransactionDTO (
        @SerializedName("transactionId")
        val transactionId: String,
        @SerializedName("typeCode")
        val typeCode: String,
        @SerializedName("categoryCode")
        val categoryCode: String,
        @SerializedName("subCategoryCode")
        val subCategoryCode: String
)
