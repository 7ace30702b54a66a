/*
 * Client profile kinds that Gson reads from JSON, matching each constant by its serialized string
 * rather than its Kotlin name.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ClientProfileDto {
    @SerializedName("klient_indywidualny")
    INDIVIDUAL,

    @SerializedName("klient_niezalogowany")
    NOT_LOGGED_IN,

    @SerializedName("klient_firmowy")
    CORPORATE
}
