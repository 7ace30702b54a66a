/*
 * Holds one offer rendering item parsed from JSON by Gson, with each property bound to its key
 * through SerializedName, imported as c_2. Text, colors, buttons, actions and extra key-value data
 * are all nullable, so payloads that lack them still parse; only type is declared non-null.
 */
package com.calnono.one.lanvodex.data.feature.offers.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from renaming or dropping the class that Gson fills by reflection;
 * buttons allows null entries inside a list that may itself be null.
 */
@Keep
data class RenderingTypeItemDTO(
    @c_2("type")
    val type: String,
    @c_2("id")
    val id: String?,
    @c_2("url")
    val url: String?,
    @c_2("backgroundImageUrl")
    val backgroundImageUrl: String?,
    @c_2("icon")
    val icon: String?,
    @c_2("backgroundAlternateText")
    val backgroundAlternateText: String?,
    @c_2("backgroundColor")
    val backgroundColor: String?,
    @c_2("backgroundColor1")
    val backgroundColor1: String?,
    @c_2("backgroundColor2")
    val backgroundColor2: String?,
    @c_2("title")
    val title: String?,
    @c_2("titleTextColor")
    val titleTextColor: String?,
    @c_2("titleTextColor2")
    val titleTextColor2: String?,
    @c_2("subtitle")
    val subtitle: String?,
    @c_2("subtitleTextColor")
    val subtitleTextColor: String?,
    @c_2("template")
    val template: String?,
    @c_2("topTitle")
    val topTitle: String?,
    @c_2("topTitleTextColor")
    val topTitleTextColor: String?,
    @c_2("description")
    val description: String?,
    @c_2("alternateText")
    val alternateText: String?,
    @c_2("autoLaunch")
    val autoLaunch: Boolean?,
    @c_2("buttons")
    val buttons: List<RenderingButtonsDTO?>?,
    @c_2("inlineButton")
    val inlineButton: RenderingButtonsDTO?,
    @c_2("action")
    val action: RenderingTypeActionDTO?,
    @c_2("closeAction")
    val closeAction: RenderingTypeActionDTO?,
    @c_2("additionalData")
    val additionalData: Map<String, String?>?
)
