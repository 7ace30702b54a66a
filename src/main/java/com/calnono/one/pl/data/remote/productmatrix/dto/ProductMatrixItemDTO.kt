/*
 * Describes one product-matrix entry: a required type plus optional lists of contracts, each
 * carrying its operations, and of sections.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import sections.ProductMatrixGroup

@Keep
data class ProductMatrixItemDTO(
    @SerializedName("type")
    val type: ProductMatrixTypeDTO,
    @SerializedName("contracts")
    val contracts: List<ProductMatrixContractDTO>?,
    @SerializedName("sections")
    val sections: List<ProductMatrixGroup>?
)
