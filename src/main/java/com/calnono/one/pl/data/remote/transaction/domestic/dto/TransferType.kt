/*
 * Lists the domestic transfer kinds; each SerializedName fixes the JSON string Gson reads and
 * writes for that constant.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TransferType {
    @SerializedName("INTERNAL")
    INTERNAL,

    @SerializedName("BLIK_P2P")
    BLIK_P2P,

    @SerializedName("ZUS")
    ZUS,

    @SerializedName("US")
    US
}
