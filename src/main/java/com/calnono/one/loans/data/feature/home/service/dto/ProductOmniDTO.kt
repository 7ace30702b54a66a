/*
 * Maps a product JSON object to just its "name" string.
 */
package com.calnono.one.loans.data.feature.home.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ProductOmniDTO(
    @SerializedName("name")
    val name: String
)
