/*
 * Translates between the move-transactions domain models and their DTOs in both directions. An
 * outgoing move request is built from the domain batch key, timestamp and stamped transaction
 * keys, and private helpers convert the batch key and each list entry. An incoming response item
 * is rebuilt into batch keys, timestamps, moved transactions and a relation identifier of login
 * and owner ids. The list helpers keep element order, so output lists line up one-to-one with
 * their inputs.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageRequestBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageMoveResponseItemDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageMovedTransactionDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageTransactionKeyWithStampDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageTransactionMoveTransactionRequestDTO
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import packages.move.model.PackageBatchKeyModel as PackageBatchKey
import packages.move.model.PackageMoveRequestModel as PackageMoveRequest
import packages.move.model.PackageMoveResponseItemModel as PackageMoveResponseItem
import packages.move.model.PackageMovedTransactionModel as PackageMovedTransaction
import packages.move.model.RelationIdentifier as PackageRelationIdentifier
import packages.move.model.PackageTransactionKeyWithStampModel as PackageTransactionKeyWithStamp

fun PackageMoveRequest.toMoveTransactionRequest() =
    PackageTransactionMoveTransactionRequestDTO(
        batchKey.toRequestBatchKeyDTO(),
        timestamp,
        transactionKeyWithStamps.toTransactionKeysWithStamp()
    )

/**
 * Missing key parts are replaced with defaults so the domain key never holds nulls. A null date
 * becomes an empty string and a null id becomes 0, so a key with id 17 and no date maps to date ""
 * and id 17.
 */
private fun List<PackageMovedTransactionDTO>.toMovedTransactions() = map {
    PackageMovedTransaction(
        it.sendError, it.timestamp, PackageKeyModel(
            it.transactionKey.date ?: "", it.transactionKey.id ?: 0
        )
    )
}

/**
 * Copies each key's id and date into a list-style key DTO and keeps the transaction's own
 * timestamp beside it.
 */
private fun List<PackageTransactionKeyWithStamp>.toTransactionKeysWithStamp() = map {
    PackageTransactionKeyWithStampDTO(
        PackageTransactionKeyDTO(
            it.transactionKey.id,
            it.transactionKey.date
        ),
        it.trnTimestamp
    )
}

private fun List<PackageBatchKeyDTO>.toBatchKeys() = map {
    PackageBatchKey(it.batchDate, it.batchId)
}

// An incomplete batch key is sent with both parts empty
private fun PackageBatchKey.toRequestBatchKeyDTO() =
    if (batchId != null && batchDate != null) PackageRequestBatchKeyDTO(
        batchDate, batchId
    ) else PackageRequestBatchKeyDTO(null, null)


/**
 * Batch timestamps are passed through unchanged.
 */
fun PackageMoveResponseItemDTO.toMoveResponse() =
    PackageMoveResponseItem(
        batchKeys.toBatchKeys(),
        batchTimestamps,
        movedTransactions.toMovedTransactions(),
        PackageRelationIdentifier(
            relationIdentifier.loginId, relationIdentifier.ownerId
        )
    )
