/*
 * Holds a mobile number as two strings, internationalCode and number, each bound to its JSON key.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractMobileType(
    @SerializedName("internationalCode")
    val internationalCode: String,
    @SerializedName("number")
    val number: String)
