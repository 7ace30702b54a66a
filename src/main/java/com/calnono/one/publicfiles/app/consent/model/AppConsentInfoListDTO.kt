package com.calnono.one.publicfiles.app.consent.model

import androidx.annotation.Keep

/**
 * This class represents the list of app consent information DTO that is created by
 * parsing the JSON response.
 *
 * @property[consents] contains all consents information.
 */
@Keep
data class AppConsentInfoListDTO(
    val consents: List<AppConsentInfoDTO>? = null
)
