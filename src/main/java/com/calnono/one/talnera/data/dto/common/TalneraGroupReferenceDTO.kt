/*
 * Gson matches JSON strings against the SerializedName values, and a string that is not listed
 * deserializes to null.
 */
package com.calnono.one.talnera.data.dto.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TalneraGroupReferenceDTO {
    @SerializedName("HPC")
    HPC,

    @SerializedName("HPB")
    HPB,

    @SerializedName("HPS")
    HPS,

    @SerializedName("tellaNex")
    PRIVATE_MENU,

    @SerializedName("homeAccounts")
    CTA
}
