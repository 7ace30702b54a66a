/*
 * Pairs a loan's product with its document, and Gson fills both from nested JSON objects.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ContractLoanOmniDTO(
    @c_2("product")
    val product: ProductOmniDTO,
    @c_2("document")
    val document: DocumentLoanOmniDTO
)
