/*
 * Wraps one link target, read from the JSON key href.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class UrlDTO(
    @c_2("href") val href: String
)
