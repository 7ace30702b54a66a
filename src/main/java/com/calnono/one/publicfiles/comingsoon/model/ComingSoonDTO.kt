/*
 * Holds one feature entry read from JSON through Gson reflection; every field is nullable and
 * defaults to null, and the offer is a nested object.
 */
package com.calnono.one.publicfiles.comingsoon.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ComingSoonDTO(
    val identifier: String? = null,
    val title: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val owner: String? = null,
    @Expose @SerializedName("date") val date: String? = null,
    val offerPayload: ComingSoonOfferDTO? = null
) {
    /**
     * Each value is wrapped in single quotes, so a missing field prints as 'null' and the nested
     * offer prints in its own format.
     */
    override fun toString(): String =
        "ComingSoonDTO{identifier='$identifier', title='$title', description='$description', logo='$logo', " +
            "owner='$owner', date='$date', offerPayload='$offerPayload'}"
}
