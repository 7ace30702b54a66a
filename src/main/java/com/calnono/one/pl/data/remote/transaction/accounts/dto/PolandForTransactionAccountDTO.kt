/*
 * Models one account offered for transactions as Gson reads it from JSON: identifiers, currency,
 * naming, role and type, money amounts as PolandAmountDTO, an update stamp, optional details for
 * ordinary or credit card accounts, and tax account references.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep retains the class for reflection. Each key is bound through c_2, the SerializedName alias,
 * so property names may change but the quoted keys must match the JSON.
 */
@Keep
internal data class PolandForTransactionAccountDTO(
    @c_2("number") val number: String,
    @c_2("id") val id: String,
    @c_2("currencyCode") val currencyCode: String,
    @c_2("name") val name: NameDTO,
    @c_2("role") val role: RoleType,
    @c_2("type") val type: AccountType,
    @c_2("balance") val balance: PolandAmountDTO,
    @c_2("availableFunds") val availableFunds: PolandAmountDTO,
    @c_2("disposedAmount") val disposedAmount: PolandAmountDTO?,
    @c_2("lastUpdate") val lastUpdate: String,
    @c_2("systemId") val systemId: Int,
    @c_2("defaultForPayments") val defaultForPayments: Boolean,
    @c_2("accountDetails") val accountDetails: PolandForTransactionAccountDetailsDTO?,
    @c_2(
        "creditCardAccountDetails"
    ) val creditCardAccountDetails: PolandCreditCardAccountDetailsDTO?,
    @c_2("taxAccountId") val taxAccountId: String? = null,
    @c_2("taxAccountNumber") val taxAccountNumber: String? = null
)
