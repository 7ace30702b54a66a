/*
 * Holds one ribbon entry as Gson reads it: two text parts for each of the pl, en, ru and uk
 * languages, start and end dates kept as raw strings, a url, a list of platform names and an
 * active flag.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RibbonInfoDTO(
    @SerializedName("content1_pl")
    val content1_pl: String?,
    @SerializedName("content2_pl")
    val content2_pl: String?,
    @SerializedName("content1_en")
    val content1_en: String?,
    @SerializedName("content2_en")
    val content2_en: String?,
    @SerializedName("content1_ru")
    val content1_ru: String?,
    @SerializedName("content2_ru")
    val content2_ru: String?,
    @SerializedName("content1_uk")
    val content1_uk: String?,
    @SerializedName("content2_uk")
    val content2_uk: String?,
    @SerializedName("start_date")
    val start_date: String?,
    @SerializedName("end_date")
    val end_date: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("platform")
    val platform: List<String>?,
    @SerializedName("active")
    val active: Boolean?
)
