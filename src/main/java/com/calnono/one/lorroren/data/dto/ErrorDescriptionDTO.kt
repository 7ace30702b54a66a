/*
 * Lists the error kinds read from JSON. Each constant's @SerializedName matches its value, so Gson
 * maps the same strings that value returns.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ErrorDescriptionDTO(val value: String) {
    @SerializedName("unexpected")
    UNEXPECTED("unexpected"),

    @SerializedName("credentials")
    CREDENTIALS("credentials"),

    @SerializedName("timeout")
    TIMEOUT("timeout"),

    @SerializedName("")
    UNDEFINED("");

    companion object
}
