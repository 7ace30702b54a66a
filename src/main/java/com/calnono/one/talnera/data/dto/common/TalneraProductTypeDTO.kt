/*
 * Gson reads product type strings into these constants, and the JSON must match the wire names,
 * not the Kotlin names.
 */
package com.calnono.one.talnera.data.dto.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TalneraProductTypeDTO {

    @SerializedName("frequentOperationsGP")
    FREQUENT_OPERATIONS,

    @SerializedName("tellaNex")
    PRIVATE_MENU,

    @SerializedName("accounts")
    ACCOUNTS
}
