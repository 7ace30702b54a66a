/*
 * Describes one connected bank for Gson, and only bankName and bankId are declared non-null, while
 * every other field may be null.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * As a data class, two banks compare equal only when all ten fields match, and dates stay as raw
 * Strings.
 */
@Keep
data class TorlaDexBankDTO(
    @c_2("bankName")
    val bankName: String,
    @c_2("bic")
    val bic: String?,
    @c_2("typeRefresh")
    val typeRefresh: String?,
    @c_2("oldestTransactionDate")
    val oldestTransactionDate: String?,
    @c_2("lastRequestDateTime")
    val lastRequestDateTime: String?,
    @c_2("contactPoint")
    val contactPoint: TorlaDexContactPoint?,
    @c_2("bankId")
    val bankId: String,
    @c_2("center")
    val center: TorlaDexCenter?,
    @c_2("logo")
    val logo: TorlaDexLogo?,
    @c_2("status")
    val status: TorlaDexBanksEntityDTO?
)
