package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

/**
 * Model for transfer transaction flow.
 * Containing data of debit account.
 *
 * @param accountName the debit account name.
 * @param accountNo the debit account number.
 * @param accountSequenceNumber the debit account sequence number.
 * @param accountType the debit account type.
 * @param branchId the branch id code
 * @param branchName the branch name
 * @param payerName the payer's name
 */
@Keep
internal data class PackageTransactionDebitAccountDataDTO(
    val accountName: String,
    val accountNo: String,
    val accountSequenceNumber: Int,
    val accountType: Int,
    val branchId: String,
    val branchName: String,
    val payerName: String
)
