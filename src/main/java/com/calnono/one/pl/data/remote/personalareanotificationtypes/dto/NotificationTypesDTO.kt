/*
 * Pairs a notification category name with its on/off flag, in both the settings response and the
 * update request.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NotificationTypesDTO(
    @c_2("category")
    val category: String,
    @c_2("value")
    val value: Boolean
)
