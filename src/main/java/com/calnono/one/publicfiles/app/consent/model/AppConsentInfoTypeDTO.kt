package com.calnono.one.publicfiles.app.consent.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * This enum class represents the consent type associated to the retrieved info.
 *
 * @property[value] returns the type value associated.
 */
@Keep
enum class AppConsentInfoTypeDTO(val value: String) {
    /**
     * Gson maps the JSON code through this annotation, not the constant name, so keep it equal to
     * value.
     */
    @SerializedName("C0001")
    TECHNICAL_AND_STRICTLY("C0001"),
    @SerializedName("C0002")
    ANALYTICAL("C0002"),
    @SerializedName("C0003")
    PERSONALISATION_OR_PREFERENCE("C0003"),
    @SerializedName("C0004")
    BEHAVIOURAL_ADVERTISING("C0004"),
    @SerializedName("C0007")
    USER_IDENTIFIER_SHARING("C0007")
}
