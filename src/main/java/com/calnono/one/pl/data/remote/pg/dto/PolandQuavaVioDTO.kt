/*
 * Describes one entry of the response's savings list, with its identifiers, role, subtype, balance
 * and optional rate and completion data, each bound to its JSON key.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON key type fills subType. Only permissionList, interestRateData and percentageCompletion
 * are nullable, and lastUpdate stays an unparsed string.
 */
@Keep
data class PolandQuavaVioDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("accountId")
    val accountId: AccountIdDTO,
    @SerializedName("productId")
    val productId: AccountIdDTO,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("name")
    val name: NameDTO,
    @SerializedName("role")
    val role: RoleType,
    @SerializedName("type")
    val subType: PolandQuavaVioSubTypeDTO,
    @SerializedName("permissionList")
    val permissionList: List<PermissionTypeDTO>?,
    @SerializedName("currentBalance")
    val currentBalance: PolandAmountDTO,
    @SerializedName("interestRateData")
    val interestRateData: InterestRateDataDTO?,
    @SerializedName("percentageCompletion")
    val percentageCompletion: Int?,
    @SerializedName("lastUpdate")
    val lastUpdate: String
)
