/*
 * Holds one payee account parsed from JSON by Gson. Each annotation names the JSON key, and the
 * key accountNo fills accountNumber, so the property can be renamed without changing the payload.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming fields that Gson fills by reflection. Gson does not enforce
 * non-null Kotlin types, so only the ? types are declared as able to hold null.
 */
@Keep
data class PayeeAccountDTO(
    @c_2("accountType")
    val accountType: AccountTypeDTO,
    @c_2("currencyCode")
    val currencyCode: String,
    @c_2("accountNo")
    val accountNumber: String,
    @c_2("payeeName")
    val payeeName: String,
    @c_2("branchInfo")
    val branchInfo: BranchInfoDTO?,
    @c_2("address")
    val address: String,
    @c_2("taxFormType")
    val taxFormType: String?,
    @c_2("validFrom")
    val validFrom: String?,
    @c_2("validTo")
    val validTo: String?,
    @c_2("transferType")
    val transferType: AccountTransferType,
    @c_2("transactionTitle")
    val transactionTitle: String?,
    @c_2("status")
    val status: String,
    @c_2("swiftData")
    val swiftData: SwiftDataDTO?,
    @c_2("nip")
    val nip: String?
)
