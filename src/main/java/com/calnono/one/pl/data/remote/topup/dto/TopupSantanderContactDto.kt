/*
 * Links an alias string to a Phone object, read from the "alias" and "phone" JSON keys.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TopupSantanderContactDto(
    @c_2("alias") val alias: String,
    @c_2("phone") val phone: Phone
)
