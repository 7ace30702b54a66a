/*
 * Gson serializes this into a request body that sets an alias's status.
 */
package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * aliasStatus is an Int, so it is written as a JSON number, unlike the two string fields.
 */
@Keep
data class BlikSetHceAliasRequestDto(
    @c_2("aliasValueType") val aliasValueType: String,
    @c_2("alias") val alias: String,
    @c_2("aliasStatus") val aliasStatus: Int
)
