package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null, including processedDate, which is nullable in
 * TorlaDexCategoryTransactionDTO. Dates stay Strings.
 */
@Keep
data class TorlaDexCategoryTransactionUpdateDateDTO(
    @c_2("transactionId") val transactionId: String,
    @c_2("description") val description: String,
    @c_2("category") val category: TorlaDexCategoryTransactionUpdateDateCategoryDTO,
    @c_2("updateDate") val updateDate: String,
    @c_2("processedDate") val processedDate: String,
    @c_2("amount") val amount: TorlaDexAmountDTO,
    @c_2("parentId") val parentId: String,
    @c_2("financialManagerProduct") val financialManagerProduct: TorlaDexCategoryTransactionUpdateDateFinancialManagerProductDTO
)
