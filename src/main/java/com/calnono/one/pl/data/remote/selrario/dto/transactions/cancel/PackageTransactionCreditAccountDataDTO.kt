package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

/**
 * Model for transfer transaction flow.
 * Containing data of credit account.
 *
 * @param accountName the credit account name.
 * @param accountNo the credit account number.
 * @param accountSequenceNumber the credit account sequence number.
 * @param accountType the credit account type.
 * @param branchId the branch id code
 * @param branchName the branch name
 */
@Keep
internal data class PackageTransactionCreditAccountDataDTO(
    val accountName: String,
    val accountNo: String,
    val accountSequenceNumber: Int,
    val accountType: Int,
    val branchId: String,
    val branchName: String
)
