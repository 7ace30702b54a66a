/*
 * Carries a required batch key plus optional filters, paging values, a transaction key and value
 * dates for a transactions list request; every field except the batch key defaults to null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO

@Keep
data class PackageTransactionsRequestDTO(
    val batchKey: PackageBatchKeyDTO,
    val creditAccountNo: String? = null,
    val filter1: String? = null,
    val filter2: String? = null,
    val filter3: String? = null,
    val pageNo: Int? = null,
    val pageSize: Int? = null,
    val recordsCount: Int? = null,
    val transactionGroupId: String? = null,
    val transactionKey: PackageTransactionKeyDTO? = null,
    val transactionState: String? = null,
    val valueDate: List<String>? = null
)
