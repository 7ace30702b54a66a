/*
 * Attaches a transaction timestamp to a transaction key, forming one entry of a move request.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.move

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionKeyDTO

@Keep
data class PackageTransactionKeyWithStampDTO(val transactionKey: PackageTransactionKeyDTO, val trnTimestamp: Long)
