/*
 * Holds one rendering entry of an offer as Gson parses it from JSON. Only type is declared
 * non-nullable. Nested buttons, actions and items are parsed into their own DTO types, and
 * additionalData holds free-form string pairs.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenderingTypeDTO(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("backgroundAlternateText") val backgroundAlternateText: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("backgroundColor1") val backgroundColor1: String?,
    @SerializedName("backgroundColor2") val backgroundColor2: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("titleTextColor") val titleTextColor: String?,
    @SerializedName("titleTextColor2") val titleTextColor2: String?,
    @SerializedName("template") val template: String?,
    @SerializedName("topTitle") val topTitle: String?,
    @SerializedName("topTitleTextColor") val topTitleTextColor: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("subtitleTextColor") val subtitleTextColor: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("alternateText") val alternateText: String?,
    @SerializedName("autoLaunch") val autoLaunch: Boolean?,
    @SerializedName("buttons") val buttons: List<RenderingButtonsDTO>?,
    @SerializedName("action") val action: RenderingTypeActionDTO?,
    @SerializedName("inlineButton") val inlineButton: RenderingButtonsDTO?,
    @SerializedName("closeAction") val closeAction: RenderingTypeActionDTO?,
    @SerializedName("additionalData") val additionalData: Map<String, String>?,
    val items: List<RenderingTypeItemDTO>?
)
