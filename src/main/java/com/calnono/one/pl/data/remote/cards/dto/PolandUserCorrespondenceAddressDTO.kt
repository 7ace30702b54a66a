/*
 * Maps a JSON correspondence address into strings for first and last name, one combined street,
 * house and flat line, post code and city, with no parsing or checks.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandUserCorrespondenceAddressDTO(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("streetHouseFlatNumber") val streetHouseFlatNumber: String,
    @SerializedName("postCode") val postCode: String,
    @SerializedName("city") val city: String
)
