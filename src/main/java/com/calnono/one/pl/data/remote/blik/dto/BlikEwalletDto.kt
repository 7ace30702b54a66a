/*
 * Holds one wallet decoded from JSON by Gson: its linked account, cheque PIN status, alias and HCE
 * alias, limits and two visibility flags, with each property bound to its JSON key by
 * @SerializedName.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckPinStatusDto
import com.google.gson.annotations.SerializedName

@Keep
data class BlikEwalletDto(
    @SerializedName("ewId")
    val id: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("accounts")
    val account: BlikEwalletAccountDto?,
    @SerializedName("chequePinStatus")
    val checksPinStatus: BlikCheckPinStatusDto,
    @SerializedName("alias")
    val alias: BlikEwalletAliasDto?,
    @SerializedName("aliasHCE")
    val aliasHce: BlikEwalletAliasHceDto?,
    @SerializedName("limits")
    val limits: BlikEwalletLimitsDto,
    @SerializedName("noPinTrnVisible")
    val noPinTrnVisible: Boolean,
    @SerializedName("beforeLoginBlikVisibility")
    val beforeLoginBlikVisibility: Boolean
)
