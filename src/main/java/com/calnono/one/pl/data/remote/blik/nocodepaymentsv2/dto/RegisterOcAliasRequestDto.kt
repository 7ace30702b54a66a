/*
 * Request body for registering an alias; an annotation fixes each JSON key, so renaming a property
 * does not change the payload.
 */
package com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RegisterOcAliasRequestDto(
    @c_2("alias")
    val alias: String,
    @c_2("valueType")
    val valueType: String,
    @c_2("expirationDate")
    val expirationDate: String,
    @c_2("loginId")
    val loginId: Int? = null
)
