/*
 * Holds the colors and icons that style a category, each kept as the raw string received, with no
 * parsing into colors or resources here.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexCategoryStyleDTO(
    @SerializedName("primaryColor")
    val primaryColor: String,
    @SerializedName("secondaryColor")
    val secondaryColor: String,
    @SerializedName("lightColor")
    val lightColor: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("greyIcon")
    val greyIcon: String,
)
