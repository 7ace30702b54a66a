/*
 * Describes one account as Gson reads it from a send-money response: its number, identifiers,
 * currency, balance and available funds as amount objects, permissions, role and detail objects
 * for each account kind. Each property is bound by @SerializedName to a JSON key spelled the same
 * way. Renaming a Kotlin property therefore leaves the JSON format unchanged.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendMoneyAccountDTO(
    @SerializedName("number")
    val number: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("taxAccountId")
    val taxAccountId: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("name")
    val name: NameDTO,
    @SerializedName("type")
    val type: TypeDTO,
    @SerializedName("balance")
    val balance: PolandAmountDTO,
    @SerializedName("availableFunds")
    val availableFunds: PolandAmountDTO,
    @SerializedName("lastUpdate")
    val lastUpdate: String?,
    @SerializedName("systemId")
    val systemId: Int,
    @SerializedName("permissions")
    val permissions: PermissionDTO,
    @SerializedName("defaultForPayments")
    val defaultForPayments: Boolean,
    @SerializedName("role")
    val role: RoleDTO,
    @SerializedName("taxAccountNumber")
    val taxAccountNumber: String,
    @SerializedName("accountDetails")
    val accountDetails: AccountDetailsDTO,
    @SerializedName("loanAccountDetails")
    val loanAccountDetails: LoanAccountDetailsDTO,
    @SerializedName("creditCardAccountDetails")
    val creditCardAccountDetails: CreditCardAccountDetailsDTO?,
    @SerializedName("transactionMask")
    val transactionMask: TransactionMaskDTO
)
