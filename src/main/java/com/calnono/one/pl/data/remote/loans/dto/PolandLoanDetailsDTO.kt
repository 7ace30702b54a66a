/*
 * Describes one loan account as the remote API returns it: identifiers, currency, balances,
 * permissions, role, functionalities, and nested general and loan-specific details. Gson fills
 * each field from the JSON key in its annotation, and the permissions list is read into
 * LoanPermission constants.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.PolandAccountDetailsAttributeDTO
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep preserves the class and its members through shrinking, so reflection-based parsing finds
 * them.
 */
@Keep
data class PolandLoanDetailsDTO(
    @c_2("number")
    val number: String,
    @c_2("id")
    val id: String,
    @c_2("taxAccountId")
    val taxAccountId: String,
    @c_2("currencyCode")
    val currencyCode: String,
    @c_2("name")
    val name: NameDTO,
    @c_2("type")
    val type: String,
    @c_2("balance")
    val balance: PolandAmountDTO,
    @c_2("availableFunds")
    val availableFunds: PolandAmountDTO,
    @c_2("lastUpdate")
    val lastUpdate: String,
    @c_2("systemId")
    val systemId: Int,
    @c_2("permissions")
    val permissions: List<LoanPermission>,
    @c_2("defaultForPayments")
    val defaultForPayments: Boolean,
    @c_2("role")
    val role: RoleType,
    @c_2("functionalities")
    val functionalities: List<LoanFunctionalities>,
    @c_2("accountDetails")
    val accountDetails: PolandAccountDetailsAttributeDTO,
    @c_2("loanAccountDetails")
    val loanAccountDetails: LoanAccountDetailsDTO
)
