/*
 * Gson error body that holds a list of ProductMatrixDetailResponse entries under the errorDetail
 * key.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ProductMatrixErrorResponse(
    @c_2("errorDetail")
    val errorDetail: List<ProductMatrixDetailResponse>
)
