/*
 * Wraps one TorlaDexCardItemDTO under the JSON key card; as a plain class it has no generated
 * equals or copy.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexCardDTO(
    @SerializedName("card")
    val card: TorlaDexCardItemDTO
)
