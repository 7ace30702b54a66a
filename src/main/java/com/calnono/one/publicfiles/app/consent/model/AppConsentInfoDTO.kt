package com.calnono.one.publicfiles.app.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * This class represents the app consent information DTO list entry that is created by
 * parsing the JSON response.
 *
 * @property[type] contains the consent info type code.
 * @property[title] contains the consent information title.
 * @property[description] contains the consent information description.
 */
@Keep
data class AppConsentInfoDTO(
    @SerializedName(value = "code")
    val type: AppConsentInfoTypeDTO,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "description")
    val description: String
)
