/*
 * Groups the display data of an operation for Gson: title and colours, template, a background
 * image or fallback text, campaign references and two action objects. Every field is nullable, so
 * absent keys stay null.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The colour fields are plain strings, and nothing here checks their format, so any code that
 * reads this object must parse them itself.
 */
@Keep
data class TalneraOperationDetailsDTO(
    @SerializedName("operationInformation") val operationInformation: TalneraOperationInfoDTO?,
    @SerializedName("alternativeBackgroundText") val alternativeBackgroundText: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("titleTextColour") val titleTextColour: String?,
    @SerializedName("template") val template: String?,
    @SerializedName("backgroundColour") val backgroundColour: String?,
    @SerializedName("backgroundImageLink") val backgroundImageLink: TalneraOperationBackgroundImageDTO?,
    @SerializedName("campaignOfferRenderingId") val campaignOfferRenderingId: String?,
    @SerializedName("campaign") val campaign: TalneraOperationCampaignDTO?,
    @SerializedName("renderingAction") val renderingAction: TalneraOperationActionDTO?,
    @SerializedName("webViewAction") val webViewAction: TalneraOperationWebViewActionDTO?,
)
