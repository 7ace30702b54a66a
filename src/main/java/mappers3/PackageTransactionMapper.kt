/*
 * Maps the package transaction endpoints between domain models and DTOs. Delete requests go out,
 * and transaction lists, delete results and sign histories come back. The list mapper flattens
 * each nested transaction DTO into one positional TransactionItemModel and reuses the sign history
 * mapper. When the SWIFT data lacks fee fields, it falls back to fee data parsed from a JSON
 * string.
 */
package mappers3

import transfer.packages3.PackageDeleteBatch
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.PackageTransactionDateDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.delete.PackageDeleteTransactionResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.delete.PackageTransactionDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.delete.PackageTransactionDeleteRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageSignHistoryDataDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionsResponseDTO
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionCoverCostModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageDeleteTransactionsResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageTransactionDeleteResultModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.list.TransactionCustomSwiftDataModel
import app.packages.model.PackageTransactionDeleteRequest
import util.extensions.logTag
import app.logging4.Logger2 as Logger
import packages.model.PackageSignHistoryModel
import packages.model.TransactionItemModel

/**
 * Batches are optional and stay null when absent, while the transaction list is always mapped.
 * Each entry keeps its stamp next to its key.
 */
fun PackageTransactionDeleteRequest.toDeleteRequestDTO() =
    PackageTransactionDeleteRequestDTO(
        batches?.map { PackageDeleteBatch(it.stamp, PackageBatchKeyDTO(it.key.batchDate, it.key.batchId)) },
        transactions.map { PackageTransactionDTO(PackageTransactionDateDTO(it.key.id, it.key.date), it.stamp) },
    )

/**
 * Fee JSON is parsed once per transaction so that both the fee currency and fee amount fallbacks
 * below can read from it. It is null when there is no swift data or no fee data, or when the JSON
 * fails to parse.
 */
fun PackageTransactionsResponseDTO.toTransactionModels() =
    transactionData.map { transaction ->
        val feeData = transaction.swiftData?.feeData?.toCustomSwiftData()

        // State, type and cover cost are converted by enum name with valueOf. A DTO constant
        // missing from the domain enum throws IllegalArgumentException and aborts the whole list
        // mapping. Arguments are positional, so their order must match the model's constructor. A
        // missing posting date, currency table number, BIC or bank name becomes an empty string.
        TransactionItemModel(
            transaction.title,
            transaction.customerAddressData.customerName,
            TransactionStateModel.valueOf(transaction.state.name),
            transaction.creditAmountData.amount,
            transaction.creditAmountData.currency,
            transaction.creditAmountData.currencyUnit,
            transaction.creditAmountData.currencyRate,
            transaction.key.date,
            transaction.key.id,
            transaction.timestamp,
            transaction.batchData.batchDate,
            transaction.batchData.batchId,
            transaction.debitAccountData.accountNo,
            transaction.standingOrderData?.expirationDay,
            TransactionTypeModel.valueOf(transaction.type.name),
            transaction.creditAccountData.accountName,
            transaction.debitAccountData.accountName,
            transaction.debitAmountData.amount,
            transaction.debitAmountData.currency,
            transaction.debitAmountData.currencyUnit,
            transaction.debitAmountData.currencyRate,
            transaction.entryTime,
            transaction.postingDate ?: "",
            transaction.creditAccountData.accountNo,
            transaction.entryLoginId,
            transaction.signHistoryData.toSignHistoryModels(),
            transaction.swiftData?.feeCurrency ?: feeData?.feeCurrency,
            transaction.swiftData?.feeAmount ?: feeData?.feeAmount,
            transaction.swiftData?.feeAmount ?: feeData?.feeAmount,
            transaction.swiftData?.paymentAccountNo,
            transaction.transactionAmountData?.currencyTableNo ?: "",
            transaction.swiftData?.cost?.let { TransactionCoverCostModel.valueOf(it.name) },
            transaction.swiftData?.bic.orEmpty(),
            transaction.swiftData?.bankName.orEmpty(),
            transaction.swiftData?.feeId
        )
    }

/**
 * Each result's key is rebuilt with the date first, and its state enum is reduced to its name
 * string.
 */
fun PackageDeleteTransactionResponseDTO.toDeleteResponseModel() =
    PackageDeleteTransactionsResponseModel(
        transactionDeleteResults.map {
            PackageTransactionDeleteResultModel(
                PackageKeyModel(it.key.date, it.key.id),
                it.result,
                it.stamp,
                it.state.name
            )
        }
    )

/**
 * A missing sign transaction state becomes an empty string, and list order is kept.
 */
fun List<PackageSignHistoryDataDTO>.toSignHistoryModels() = map {
    PackageSignHistoryModel(
        it.signApplicationId,
        it.signLoginId,
        it.userName,
        it.signResult,
        it.signTime,
        it.signTrnState ?: ""
    )
}

// Strips backslashes before parsing the fee data as JSON; returns null when parsing fails
fun String?.toCustomSwiftData() = this?.replace("\\", "")?.let {
    // Any exception from Gson, not only malformed JSON, is logged under the receiver's log tag and
    // turns into null. Callers therefore treat a parse failure the same as absent fee data.
    try {
        Gson().fromJson(
            it,
            TransactionCustomSwiftDataModel::class.java
        )
    } catch (e: Exception) {
        Logger.logAny(this.logTag(), e)
        null
    }
}
