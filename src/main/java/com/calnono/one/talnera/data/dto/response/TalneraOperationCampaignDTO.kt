/*
 * Carries a campaign offer id and its optional list of data parameters, both filled in by Gson.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationCampaignDTO(
    @SerializedName("campaignOfferId") val campaignOfferId: String,
    @SerializedName("data") val data: List<TalneraDataParameterDTO>?,
)
