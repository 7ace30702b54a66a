/*
 * Wraps the JSON list of popular dates; the list itself may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexPopularDatesDTO (
        @SerializedName("list") val list: List<TorlaDexPopularDateDTO>?
)
