/*
 * Describes one operator: its id, name, a nested TopupValueDto of amount rules and an optional
 * list of prefix strings.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TopupOperatorDto(
    @c_2("id") val id: Long,
    @c_2("name") val name: String,
    @c_2("topupValues") val topupValues: TopupValueDto,
    @c_2("prefixes") val prefixes: List<String>?
)
