/*
 * Groups operation lists by product type first, then by a string key.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import androidx.annotation.Keep

@Keep
data class ProductMatrixDTO(
    val products: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>
)
