/*
 * Gson model of a Braravio error body: two integer error codes plus an optional message.
 */
package com.calnono.one.pl.data.remote.braravio.dto.error

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keeps the class intact under code shrinking so Gson reflection still finds its fields.
 */
@Keep
data class BraraVioErrorResponseDescription(
    @c_2("errorCode1") val errorCode1: Int,
    @c_2("errorCode2") val errorCode2: Int,
    @c_2("message") val message: String?
)
