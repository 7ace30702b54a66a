/*
 * Holds one whats-new campaign as Gson reads it: a campaign number, a title and an optional icon
 * for each of pl, en, ru and uk, and its slides. It also carries an optional warning flag, an
 * interval, a minimum Android SDK level and the profile kinds it targets.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a title or slides list typed non-null can still hold null
 * when its key is absent.
 */
@Keep
data class WhatsNewDTO(
    @SerializedName("campaign") val campaign: Int,
    @SerializedName("campaignTitle_pl") val campaignTitlePl: String,
    @SerializedName("campaignTitle_en") val campaignTitleEn: String,
    @SerializedName("campaignTitle_ru") val campaignTitleRu: String,
    @SerializedName("campaignTitle_uk") val campaignTitleUk: String,
    @SerializedName("campaignIcon_pl") val campaignIconPl: String?,
    @SerializedName("campaignIcon_en") val campaignIconEn: String?,
    @SerializedName("campaignIcon_ru") val campaignIconRu: String?,
    @SerializedName("campaignIcon_uk") val campaignIconUk: String?,
    @SerializedName("slides") val slides: List<WhatsNewSlideDTO>,
    @SerializedName("warningCampaign") val warningCampaign: Boolean?,
    @SerializedName("interval") val interval: Int?,
    @SerializedName("minAllowedAndroidSDK") val minAllowedAndroidSDK: Int?,
    @SerializedName("profile_id") val profileIds: List<WhatsNewContextTypeDTO>?
)
