/*
 * Describes one loan from remote JSON, with the same identifier, name and role fields as
 * PolandInvestmentFundsDTO, plus a limit and a lastUpdate string.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandLoanDTO(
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
    val type: LoanType,
    @SerializedName("currentLimit")
    val currentLimit: PolandAmountDTO,
    @SerializedName("lastUpdate")
    val lastUpdate: String
)
