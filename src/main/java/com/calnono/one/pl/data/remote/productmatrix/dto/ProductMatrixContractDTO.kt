/*
 * Pairs one contract's "id" with its operations; ProductMatrixItemDTO lists these objects under
 * "contracts".
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductMatrixContractDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("operations")
    val operations: List<ProductMatrixOperationDTO>
)
