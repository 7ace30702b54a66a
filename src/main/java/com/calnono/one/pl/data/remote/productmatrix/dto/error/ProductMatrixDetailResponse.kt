/*
 * One product matrix error entry, with its code and time as plain strings and an optional message.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ProductMatrixDetailResponse(
    @c_2("errorCode")
    val errorCode: String,
    @c_2("errorTime")
    val errorTime: String,
    @c_2("message")
    val message: String?
)
