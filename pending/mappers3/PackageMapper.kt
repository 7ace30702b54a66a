/*
 * Converts transfer-package data between network DTOs and domain models in both directions.
 * Outgoing mappers build request DTOs from domain requests, with the login id supplied by the
 * caller. Response and list mappers build domain models, reusing mapBatchKey, mapAmount and
 * mapBatchDetails for nested parts. Enums are bridged by constant name through valueOf, so both
 * enum types must share names; a name missing on the target side throws IllegalArgumentException
 * and aborts the whole mapping. The class holds no state, so its methods can be called in any
 * order and from several places.
 */
package mappers3

import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageAmountDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.list.SelraRioItemDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.list.SelraRioListDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.send.PackageSendRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.send.PackageSendResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageBatchDetailsDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageSetRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageSetResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageStateRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo.PackageBatchOperationsDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo.PackageSignInfoRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo.PackageSignInfoResponseDTO
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageBatchAccessMaskModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageChannelTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.set.PackageStateResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionCoverCostModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel

import app.pellatia.PackageBatchSignInfoForOperationModel
import app.pellatia.PackageBatchSignInfoModel
import app.pellatia.PackageSignInfoRequest
import app.pellatia.PackageSignInfoResponseModel
import batch2.PackageBatchDetailsModel
import batch2.PackageSetModel
import batch2.PackageSetRequestModel
import common.model.BatchKeyModel
import common.model.PackageAmountModel
import common.model.PackageTransactionHashDataModel
import packages.model.TransactionItemModel
import transfer.send.PackageSendModel
import transfer.send.PackageSendRequest

/**
 * Mapper for Transfer Packages domain models
 */
class PackageMapper {

//Outgoing requests

    private fun mapBatchKey(batchKeyDTO: PackageBatchKeyDTO) =
        BatchKeyModel(batchDate = batchKeyDTO.batchDate, batchId = batchKeyDTO.batchId)

    /**
     * Copies the four amount fields as they are; mapBatchDetails uses it for both the total amount
     * and the signed amount.
     */
    private fun mapAmount(packageAmountDTO: PackageAmountDTO) =
        PackageAmountModel(
            amount = packageAmountDTO.amount,
            currency = packageAmountDTO.currency,
            currencyRate = packageAmountDTO.currencyRate,
            currencyUnit = packageAmountDTO.currencyUnit
        )

    /**
     * A null batchAccessMask stays null, an empty one stays empty, and each present entry is
     * converted by enum name. All counters and challenge fields pass through unchanged.
     * mapSetResponse relies on this for its nested batch details.
     */
    fun mapBatchDetails(
        packageBatchDetailsDTO: PackageBatchDetailsDTO
    ): PackageBatchDetailsModel = PackageBatchDetailsModel(
        acceptedCount = packageBatchDetailsDTO.acceptedCount,
        amount = mapAmount(packageBatchDetailsDTO.amount),
        batchAccessMask = packageBatchDetailsDTO.batchAccessMask?.map { packageBatchAccessMaskDTO ->
            PackageBatchAccessMaskModel.valueOf(packageBatchAccessMaskDTO.name)
        },
        batchOptions = packageBatchDetailsDTO.batchOptions,
        cancelledCount = packageBatchDetailsDTO.cancelledCount,
        challenge = packageBatchDetailsDTO.challenge,
        challengeLoginId = packageBatchDetailsDTO.challengeLoginId,
        entryCount = packageBatchDetailsDTO.entryCount,
        firstSignCount = packageBatchDetailsDTO.firstSignCount,
        importedCount = packageBatchDetailsDTO.importedCount,
        postedCount = packageBatchDetailsDTO.postedCount,
        rejectedCount = packageBatchDetailsDTO.rejectedCount,
        signedAmount = mapAmount(packageBatchDetailsDTO.signedAmount),
        signedCount = packageBatchDetailsDTO.signedCount,
        trashedCount = packageBatchDetailsDTO.trashedCount
    )

    /**
     * The loginId comes from the caller, not from the request model. Batch keys are rebuilt as
     * DTOs and operations are converted by enum name, both keeping list order. For example, two
     * keys and one operation give a DTO with two batchKeys and one batchOperations entry.
     */
    fun mapSignInfoRequest(
        packageSignInfoRequest: PackageSignInfoRequest,
        loginId: Long,
    ): PackageSignInfoRequestDTO = PackageSignInfoRequestDTO(
        loginId = loginId,
        batchKeys = packageSignInfoRequest.batchKeyModels.map { batchKeyModel ->
            PackageBatchKeyDTO(
                batchDate = batchKeyModel.batchDate,
                batchId = batchKeyModel.batchId
            )
        },
        batchOperations = packageSignInfoRequest.batchOperations.map { packageBatchOperationsModel ->
            PackageBatchOperationsDTO.valueOf(packageBatchOperationsModel.name)
        },
        options = packageSignInfoRequest.options
    )

    /**
     * Only the timestamp is taken from the request; every other field of the DTO comes from the
     * loginId argument.
     */
    fun mapSendRequest(
        packageSendRequest: PackageSendRequest,
        loginId: Long,
    ): PackageSendRequestDTO = PackageSendRequestDTO(
        loginId = loginId,
        timestamp = packageSendRequest.timestamp
    )

    /**
     * The batchState name must also exist in PackageStateRequestDTO, or valueOf throws before any
     * request is built.
     */
    fun mapSetRequest(
        packageSetRequestModel: PackageSetRequestModel
    ): PackageSetRequestDTO = PackageSetRequestDTO(
        timestamp = packageSetRequestModel.timestamp,
        batchName = packageSetRequestModel.batchName,
        batchState = PackageStateRequestDTO.valueOf(packageSetRequestModel.batchState.name)
    )

//Incoming requests

    fun mapSignInfoResponse(
        packageSignInfoResponseDTO: PackageSignInfoResponseDTO
    ): PackageSignInfoResponseModel = PackageSignInfoResponseModel(
        batchSignInfoList = packageSignInfoResponseDTO.batchSignInfoList.map { packageBatchSignInfoDTO ->
            PackageBatchSignInfoModel(
                batchKeyModel = mapBatchKey(packageBatchSignInfoDTO.batchKey),
                batchSignInfoForOperationModel = with(packageBatchSignInfoDTO.batchSignInfoForOperation) {
                    // The first three values are read from the with-receiver
                    // batchSignInfoForOperation. highAuthorisationRequired is read explicitly from
                    // the enclosing batch item instead.
                    PackageBatchSignInfoForOperationModel(
                        amountForRequestedOperation = amountForRequestedOperation,
                        currencyCode = currencyCode,
                        transactionCountForRequestedOperation = transactionCountForRequestedOperation,
                        highAuthorisationRequired = packageBatchSignInfoDTO.highAuthorisationRequired
                    )
                },
                transactionCountTotal = packageBatchSignInfoDTO.transactionCountTotal
            )
        }
    )

    /**
     * Batch key and scalar fields are copied. A null packageTransactionHashData yields a null hash
     * model; otherwise its four hash fields are copied.
     */
    fun mapSendResponse(
        packageSendResponseDTO: PackageSendResponseDTO
    ): PackageSendModel = PackageSendModel(
        batchKey = mapBatchKey(packageSendResponseDTO.batchKey),
        challenge = packageSendResponseDTO.challenge,
        securityCheck = packageSendResponseDTO.securityCheck,
        timestamp = packageSendResponseDTO.timestamp,
        packageTransactionHashDataModel = packageSendResponseDTO.packageTransactionHashData?.let { packageTransactionHashData ->
            PackageTransactionHashDataModel(
                transactionHash = packageTransactionHashData.transactionHash,
                transactionHashEncoding = packageTransactionHashData.transactionHashEncoding,
                transactionHashTimestamp = packageTransactionHashData.transactionHashTimestamp,
                transactionHashVariant = packageTransactionHashData.transactionHashVariant
            )
        }
    )

    /**
     * channelType, operation, state and status are required, and each must match a domain enum
     * name or valueOf throws. Only requiredState may be null. The batch details go through
     * mapBatchDetails, so its access-mask and amount conversions apply here too.
     */
    fun mapSetResponse(
        packageSetResponseDTO: PackageSetResponseDTO
    ): PackageSetModel = PackageSetModel(
        batchBusinessId = packageSetResponseDTO.batchBusinessId,
        batchDetails = mapBatchDetails(packageSetResponseDTO.batchDetails),
        batchGroup = packageSetResponseDTO.batchGroup,
        batchKey = mapBatchKey(packageSetResponseDTO.batchKey),
        batchName = packageSetResponseDTO.batchName,
        channelType = PackageChannelTypeModel.valueOf(packageSetResponseDTO.channelType.name),
        operation = PackageOperationModel.valueOf(packageSetResponseDTO.operation.name),
        operationTime = packageSetResponseDTO.operationTime,
        requiredState = packageSetResponseDTO.requiredState?.let {
            // Inside let, it is the non-null requiredState; when the DTO field is null, no valueOf
            // call is made and the result is null.
            PackageStateResponseModel.valueOf(it.name)
        },
        state = PackageStateResponseModel.valueOf(packageSetResponseDTO.state.name),
        status = PackagesStatusModel.valueOf(packageSetResponseDTO.status.name),
        timestamp = packageSetResponseDTO.timestamp,
        type = packageSetResponseDTO.type,
        typeOptions = packageSetResponseDTO.typeOptions
    )

//Incoming model response

    fun mapPackagesItem(it: SelraRioItemDTO) = SelraRioItemModel(
        batchName = it.batchName,
        batchDate = it.batchKeyDto.batchDate,
        batchId = it.batchKeyDto.batchId,
        status = PackagesStatusModel.valueOf(it.status.name),
        type = SelraRioTypeModel.valueOf(it.type.name),
        amount = it.batchDetailsDto.amountDto.amount,
        signedAmount = it.batchDetailsDto.signedAmountDto.amount,
        currency = it.batchDetailsDto.amountDto.currency,
        signedCurrency = it.batchDetailsDto.signedAmountDto.currency,
        entryCount = it.batchDetailsDto.entryCount,
        postedCount = it.batchDetailsDto.postedCount,
        operation = TransferOperationModel.valueOf(it.operation.name),
        operationTime = it.operationTime,
        state = TransferStateModel.valueOf(it.state.name),
        timestamp = it.timestamp,
        operationLoginId = it.operationLoginId,
        challenge = it.batchDetailsDto.challenge,
        transactionHash = it.batchDetailsDto.transactionHash ?: ""
    )

    /**
     * Flattens the nested transaction DTO into one flat model. A missing batchKeyDto yields
     * batchDate "" and batchId -1, so callers can tell unbatched transactions apart without nulls.
     * batchSignHistory is always an empty list here, whatever the DTO holds.
     * TransactionStateModel.valueOf takes the state string directly, so it must match a constant
     * name exactly, including case.
     */
    fun mapTransaction(transaction: TransactionsDTO): TransactionItemModel {
        // The argument is null when swiftData or its feeData is absent. The result is used only
        // through safe calls, as a fallback for fee currency and amount when swiftData lacks them.
        val dataCustomSwift = PackageTransactionMapper.toCustomSwiftData(transaction.swiftData?.feeData)
        // feeAmount and sumCharges get the same value: swiftData.feeAmount if non-null, otherwise
        // the custom swift data's feeAmount. For example, if swiftData.feeAmount is null and the
        // custom data holds 5, both fields become 5. Optional strings such as postingDate, bic,
        // bankName and currencyTableNo become "" when absent, while expirationDay,
        // paymentAccountNo and feeId stay null.
        return TransactionItemModel(
            title = transaction.title,
            customerName = transaction.customerAddressData.customerName,
            state = TransactionStateModel.valueOf(transaction.state),
            creditAmount = transaction.creditAmountData.amount,
            creditCurrency = transaction.creditAmountData.currency,
            creditCurrencyUnit = transaction.creditAmountData.currencyUnit,
            creditCurrencyRate = transaction.creditAmountData.currencyRate,
            keyDate = transaction.key.date,
            keyId = transaction.key.id,
            timestamp = transaction.timestamp,
            batchDate = transaction.batchKeyDto?.batchDate.orEmpty(),
            batchId = transaction.batchKeyDto?.batchId ?: -1,
            accountListNo = transaction.debitAccountData.accountNo,
            expirationDay = transaction.standingOrderData?.expirationDay,
            type = TransactionTypeModel.valueOf(transaction.type.name),
            creditAccountName = transaction.creditAccountData.accountName,
            debitAccountName = transaction.debitAccountData.accountName,
            debitAmount = transaction.debitAmountData.amount,
            debitCurrency = transaction.debitAmountData.currency,
            debitCurrencyUnit = transaction.debitAmountData.currencyUnit,
            debitCurrencyRate = transaction.debitAmountData.currencyRate,
            entryTime = transaction.entryTime,
            postingDate = transaction.postingDate.orEmpty(),
            creditAccountListNo = transaction.creditAccountData.accountNo,
            entryLoginId = transaction.entryLoginId,
            batchSignHistory = emptyList(),
            feeCurrency = transaction.swiftData?.feeCurrency ?: dataCustomSwift?.feeCurrency,
            feeAmount = transaction.swiftData?.feeAmount ?: dataCustomSwift?.feeAmount,
            sumCharges = transaction.swiftData?.feeAmount ?: dataCustomSwift?.feeAmount,
            paymentAccountNo = transaction.swiftData?.paymentAccountNo,
            currencyTableNo = transaction.transactionAmountData?.currencyTableNo.orEmpty(),
            cost = transaction.swiftData?.cost?.let {
                // The cost string must equal a TransactionCoverCostModel constant name exactly, or
                // valueOf throws; a null cost gives null without a lookup.
                TransactionCoverCostModel.valueOf(
                    it
                )
            },
            bic = transaction.swiftData?.bic.orEmpty(),
            bankName = transaction.swiftData?.bankName.orEmpty(),
            feeId = transaction.swiftData?.feeId,
        )
    }

    /**
     * Keeps input order, and an empty list gives an empty list.
     */
    fun mapTransactions(
        transactions: List<TransactionsDTO>
    ): List<TransactionItemModel> = transactions.map {
        // If any single transaction fails to convert, for example on an unknown enum name, the
        // exception aborts the whole list rather than skipping that item.
        mapTransaction(it)
    }

    /**
     * Each item is flattened by mapPackagesItem. Amount and currency come from amountDto, and the
     * signed amount and currency come from signedAmountDto. A null transactionHash becomes "".
     */
    fun mapPackagesItems(
        selraRioItems: List<SelraRioItemDTO>
    ): List<SelraRioItemModel> =
        selraRioItems.map {
            // Status, type, operation and state are converted by enum name here, so one unknown
            // value fails the entire list.
            mapPackagesItem(it)
        }

    /**
     * Wraps the mapped items with the hasNext flag copied unchanged, so paging depends on the
     * DTO's value alone.
     */
    fun mapPackagesList(
        selraRioListDto: SelraRioListDTO
    ) = SelraRioListModel(
        selraRioItems = mapPackagesItems(
            (selraRioListDto.selraRioItemDto)
        ),
        hasNext = selraRioListDto.hasNext
    )

    companion object
}
