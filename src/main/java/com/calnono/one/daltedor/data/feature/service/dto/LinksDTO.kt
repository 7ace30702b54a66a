/*
 * Optional self, first, previous and next link URLs; only self's JSON key lacks a leading
 * underscore.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LinksDTO(
    @c_2("self") val self: UrlDTO?,
    @c_2("_first") val first: UrlDTO?,
    @c_2("_prev") val prev: UrlDTO?,
    @c_2("_next") val next: UrlDTO?
)
