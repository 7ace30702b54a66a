/*
 * Holds two integer error codes, with no other fields.
 */
package com.calnono.one.pl.transfer.packages.domain.model

import androidx.annotation.Keep

@Keep
data class ErrorResponseModel(
    val errorCode1: Int,
    val errorCode2: Int,
)
