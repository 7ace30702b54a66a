/*
 * Describes one moved transaction by key and timestamp, with an integer send error code for each.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.move

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionKeyDTO

@Keep
data class PackageMovedTransactionDTO(val sendError: Int, val timestamp: Long, val transactionKey: PackageTransactionKeyDTO)
