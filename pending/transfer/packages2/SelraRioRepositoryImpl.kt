/*
 * Turns domain requests for transfer packages into calls on the package, send-money and
 * authorization APIs, then maps each Result2 back. A success goes through one of the mappers, and
 * a failure becomes a TorneBexError that carries the numeric code as a string plus an error model
 * parsed from the failure. Most failures use statusCode with parseErrorModelFromBody, but the
 * basket transaction list and the authorization-id request use errorCode with
 * parseErrorModelFromResponse. Two write/read pairs share the session's dorsaVik data:
 * reportErrors feeds errors, and discardBatches feeds pendingBatchIds. confirmBatch is the one
 * method that gathers trusted device parameters before its remote call.
 */
package transfer.packages2

import app.basket4.BasketTransactionRequestModel
import app.batch.PackageDeleteRequestModel
import app.common.kotlin.Unit
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.core.result.successUnit
import app.errors4.ApiError
import app.oap.ObbeLioRepository
import app.packages.model.PackageTransactionDeleteRequest
import app.pellatia.PackageSignInfoRequest
import app.pellatia.PackageSignInfoResponseModel
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParams
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.transactions2.PackageTransactionCancelRequest
import basketdetails.BasketTransactionDetailsRequestModel
import batch.BatchHashFormatter
import batch2.PackageSetModel
import batch2.PackageSetRequestModel
import details.PackageBatch
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.confirm.PackageConfirmRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.create.CreatePackageRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.delete.DeletePackageErrorDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageSignRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionsRequestDTO
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageDeleteTransactionsResponseModel
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider
import injection.config.AppScope
import fee.verified.PackageTransactionFeeRequestModel
import fee.verified.TransactionFeeList
import java.math.BigDecimal
import mappers3.PackageCancelMapper
import mappers3.PackageFeeMapper
import mappers3.PackageMapper
import mappers3.PackageMoveMapper
import mappers3.PackageSignMapper
import mappers3.PackageTransactionMapper
import packages.model.PackageTransactionRequestModel
import packages.model.TransactionItemModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model2.TorneBexError
import packages.move.model.PackageMoveRequest
import packages.move.model.PackageMoveResponseItem
import transfer.send.PackageSendModel
import transfer.send.PackageSendRequest
import remote.TransferPackagesApi
import repository.TransferPackagesRepository
import transfer.packages5.SignPackage
import kotlin.Triple

/**
 * Repository over the transfer-package, send-money and authorization endpoints. Each method makes
 * one remote call and wraps the outcome in Result2, turning failures into TorneBexError.
 * The session supplies the user id, and the reload session keeps package errors and pending batch
 * ids between calls.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SelraRioRepositoryImpl constructor(
    private val selraRioDataSource: TransferPackagesApi,
    private val selraRioListDataMapper: PackageMapper,
    private val sessionLocalDataSource: PolandSessionState,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val selraRioParamsFormatter: BatchHashFormatter
) : TransferPackagesRepository {

    /**
     * Reads the authenticated user's id from the current session rather than from any batch call.
     * The same session path supplies userId to the signing, sending and authorization requests
     * below.
     */
    override fun getLastBatchId(): Long = sessionLocalDataSource.sessionData.authenticate.userId

    /**
     * Fetches one package by its date and id and maps the body with mapPackagesItem.
     * getPackageDetails uses the same mapper for a created package, so both return the same
     * SelraRioItemModel shape.
     */
    override fun getTorneBex(batchDate: String, batchId: Long): Result2<SelraRioItemModel, TorneBexError> =
        when (val response = selraRioDataSource.getPackage(batchDate, batchId)) {
            is Result2.Success -> success(selraRioListDataMapper.mapPackagesItem(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * recordsCount is passed through as is, so a null reaches listPackages unchanged. Filtering by
     * batchBusinessId and state is left to the API call.
     */
    override fun getSelraRioList(batchBusinessId: String, recordsCount: Int?, state: String): Result2<SelraRioListModel, TorneBexError> =
        when (val response = selraRioDataSource.listPackages(batchBusinessId, recordsCount, state)) {
            is Result2.Success -> success(selraRioListDataMapper.mapPackagesList(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * PackageMoveMapper converts in both directions, so the request and response shapes for a move
     * are both defined by that mapper.
     */
    override fun movePackage(packageMoveRequestModel: PackageMoveRequest): Result2<PackageMoveResponseItem, TorneBexError> =
        when (val response = selraRioDataSource.moveTransaction(PackageMoveMapper.toMoveTransactionRequest(packageMoveRequestModel))) {
            is Result2.Success -> success(PackageMoveMapper.toMoveResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Builds the request DTO directly from state and itemsCount. Unlike the package calls, a
     * failure here reads errorCode rather than statusCode and parses through
     * parseErrorModelFromResponse, with the error matched against ApiError subtypes.
     */
    override fun getBasketTransactions(basketTransactionRequestModel: BasketTransactionRequestModel): Result2<List<TransactionItemModel>, TorneBexError> =
        when (
            val response = sendMoneyRemoteDataSource.getTransactionList(
                TransactionListRequestDTO(state = basketTransactionRequestModel.state, itemsCount = basketTransactionRequestModel.itemsCount)
            )
        ) {
            is Result2.Success -> success(selraRioListDataMapper.mapTransactions(response.data))
            is Result2.Failure -> when (response.error) {
                // No transactions found is reported as an empty list, not as an error
                is ApiError.TransferNotFound -> success(emptyList())
                else -> failure(TorneBexError(HttpCode = response.error.errorCode.toString(), error = parseErrorModelFromResponse(response.error)))
            }
        }

    /**
     * Stores per-package errors in the session so that later reads of errors can see them. Each
     * entry's context type is dropped, because the stored DTO holds only the two error codes and
     * the HTTP code.
     */
    override fun reportErrors(errors: Map<Long, PackageErrorWithType>) {
        // mapValues keeps the Long package keys and converts only the values.
        val errorsMap = errors.mapValues {

            DeletePackageErrorDTO(
                errorCode1 = it.value.errorCode1,
                errorCode2 = it.value.errorCode2,
                httpCode = it.value.httpCode
            )
        }
        // putAll merges into the existing map. An id already present is overwritten by the new
        // error, and ids not in this call stay as they were.
        sessionLocalDataSource.updateDorsaVik {
            it.packagesError.putAll(errorsMap)
        }
    }

    /**
     * Looks up one send-money transaction by its number and timestamp. Failures take the
     * statusCode path, unlike the list call above.
     */
    override fun getBasketTransactionDetails(basketTransactionDetailsRequestModel: BasketTransactionDetailsRequestModel): Result2<TransactionItemModel, TorneBexError> =
        when (val response = sendMoneyRemoteDataSource.getTransaction(basketTransactionDetailsRequestModel.transactionNumber, basketTransactionDetailsRequestModel.timestamp)) {
            is Result2.Success -> success(selraRioListDataMapper.mapTransaction(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    override fun getPackageSecurityInfo(batchDate: String, currencyCode: String, batchId: Long, options: String, securityLevel: Int, timestamp: Long): Result2<SignPackage, TorneBexError> =

        when (val response = selraRioDataSource.resignPackage(batchDate, batchId, PackageSignRequestDTO(sessionLocalDataSource.sessionData.authenticate.userId, options, securityLevel, timestamp))) {
            is Result2.Success -> {
                // PackageSignMapper converts the signed result, the same conversion
                // getPackageSecurityInfoWithOptions uses, so both methods return SignPackage.
                success(PackageSignMapper.toSignResponse(response.data))
            }
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * recordDate and id address the package in the call, while mapSendRequest builds the body with
     * the session user id attached.
     */
    override fun sendPackage(packageSendRequest: PackageSendRequest): Result2<PackageSendModel, TorneBexError> =
        when (val response = selraRioDataSource.sendPackage(packageSendRequest.recordDate, packageSendRequest.id, selraRioListDataMapper.mapSendRequest(packageSendRequest, userId = sessionLocalDataSource.sessionData.authenticate.userId))) {
            is Result2.Success -> success(selraRioListDataMapper.mapSendResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * packageKey and itemKey go into the body DTO, while the request's id is passed as a separate
     * argument to getTransactionFee.
     */
    override fun getTransactionFee(packageTransactionFeeRequestModel: PackageTransactionFeeRequestModel): Result2<TransactionFeeList, TorneBexError> =
        when (val response = selraRioDataSource.getTransactionFee(PackageTransactionFeeRequestDTO(packageTransactionFeeRequestModel.packageKey, packageTransactionFeeRequestModel.itemKey), packageTransactionFeeRequestModel.id)) {
            is Result2.Success -> success(PackageFeeMapper.toFeeResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Uses the same request DTO as getPackageSecurityInfo, but the named arguments show where each
     * parameter lands: options becomes securityCode, securityLevel becomes algorithm and timestamp
     * becomes attempts. This method calls signPackage, whereas getPackageSecurityInfo calls
     * resignPackage.
     */
    override fun getPackageSecurityInfoWithOptions(batchDate: String, currencyCode: String, batchId: Long, options: String, securityLevel: Int, timestamp: Long): Result2<SignPackage, TorneBexError> =

        when (
            val response = selraRioDataSource.signPackage(
                batchDate,
                batchId,
                PackageSignRequestDTO(
                    userId = sessionLocalDataSource.sessionData.authenticate.userId,
                    securityCode = options,
                    algorithm = securityLevel,
                    attempts = timestamp
                )
            )
        ) {
            is Result2.Success -> success(PackageSignMapper.toSignResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Rebuilt from the session map on every read, because mapValues returns a new map rather than
     * a live view.
     */
    override val errors: Map<Long, PackageErrorWithType>
        get() = sessionLocalDataSource.dorsaVikData.packagesError
            .mapValues {
                // Every entry is tagged DELETE_PACKAGE, whatever context was passed to
                // reportErrors, because the stored DTO keeps no context. For example,
                // reportErrors(mapOf(7L to e)) followed by a read of errors yields key 7 with e's
                // codes and the DELETE_PACKAGE context.
                PackageErrorWithType(
                    packageErrorContext = PackageErrorTypeModel.DELETE_PACKAGE,
                    errorCode1 = it.value.errorCode1,
                    errorCode2 = it.value.errorCode2,
                    httpCode = it.value.httpCode
                )
            }
    /**
     * toList copies the stored ids at read time, so later calls to discardBatches do not change a
     * list that was already returned.
     */
    override val pendingBatchIds: List<Long>
        get() = sessionLocalDataSource.dorsaVikData.packageTransactionsErrors.toList()

    /**
     * PackageTransactionMapper builds the delete request DTO and maps its response, so both shapes
     * are defined by that mapper.
     */
    override fun deletePackageTransactions(packageTransactionDeleteRequestModel: PackageTransactionDeleteRequest): Result2<PackageDeleteTransactionsResponseModel, TorneBexError> =
        when (val response = selraRioDataSource.deleteTransaction(PackageTransactionMapper.toDeleteRequestDTO(packageTransactionDeleteRequestModel))) {
            is Result2.Success -> success(PackageTransactionMapper.toDeleteResponseModel(response.data))

            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Sends a createPackage request built from packageName (as recordDate), type and state, and
     * maps the returned package with mapPackagesItem.
     */
    override fun getPackageDetails(req: PackageBatch): Result2<SelraRioItemModel, TorneBexError> =
        when (val response = selraRioDataSource.createPackage(CreatePackageRequestDTO(recordDate = req.packageName, type = req.type, state = req.state))) {
            is Result2.Success -> success(selraRioListDataMapper.mapPackagesItem(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }
    override fun discardBatches(errors: List<Long>) {
        sessionLocalDataSource.updateDorsaVik {
            // addAll keeps the earlier ids, so repeated calls accumulate; an empty list leaves the
            // stored ids unchanged.
            it.packageTransactionsErrors.addAll(errors)
        }
    }

    /**
     * Maps the request with PackageCancelMapper and calls cancelTransaction. The success body is
     * discarded and replaced with successUnit.
     */
    override fun confirmPackage(req: PackageTransactionCancelRequest): Result2<Unit, TorneBexError> =
        when (val response = selraRioDataSource.cancelTransaction(PackageCancelMapper.toCancelRequestDTO(req))) {
            is Result2.Success -> successUnit()
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Asks the authorization service for an authorization id, sending the session user id, the
     * notification schema, language as the recipient, the template variables, the challenge, and
     * the amount with its currency. The result type is Int?, so a null authorizationId passes
     * through unchanged. On failure, a null errorCode becomes an empty string through orEmpty, so
     * HttpCode is always a String.
     */
    override fun sendNotification(notificationSchemaId: Int, language: String, variables: List<String>, challenge: String, value: BigDecimal, currencyCode: String): Result2<Int?, TorneBexError> =
        when (
            val response = oapChallengesRemoteDataSource.getAuthorizationId(
                OapRequestAuthorizationIdDTO(
                    userId = sessionLocalDataSource.sessionData.authenticate.userId,
                    notificationSchemaId = notificationSchemaId,
                    notificationRecipient = language,
                    notificationAttributes = variables,
                    authorizationChallenge = challenge,
                    authorizationAmount = OAPNotifyDeviceAmountDTO(
                        amount = value,
                        currency = currencyCode
                    )
                )
            )
        ) {
            is Result2.Success -> success(response.data.authorizationId)
            is Result2.Failure -> failure(
                TorneBexError(
                    HttpCode = response.error.errorCode?.toString().orEmpty(),
                    error = parseErrorModelFromResponse(response.error)
                )
            )
        }

    /**
     * mapSignInfoRequest adds the session user id to the request, and mapSignInfoResponse maps the
     * returned signing info.
     */
    override fun signPackage(packageSignInfoRequest: PackageSignInfoRequest): Result2<PackageSignInfoResponseModel, TorneBexError> =

        when (val response = selraRioDataSource.getSignInfo(selraRioListDataMapper.mapSignInfoRequest(packageSignInfoRequest, userId = sessionLocalDataSource.sessionData.authenticate.userId))) {
            is Result2.Success -> success(selraRioListDataMapper.mapSignInfoResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * packageName and id address the package, and mapSetRequest builds the body from the same
     * request model.
     */
    override fun setPackage(packageSetRequestModel: PackageSetRequestModel): Result2<PackageSetModel, TorneBexError> =
        when (val response = selraRioDataSource.setPackage(packageSetRequestModel.packageName, packageSetRequestModel.id, selraRioListDataMapper.mapSetRequest(packageSetRequestModel))) {
            is Result2.Success -> success(selraRioListDataMapper.mapSetResponse(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Builds the request inline. packageName and id form the package key, recordNumber and
     * recordDate form the transaction key, and pageNumber and pageSize are passed through for
     * paging.
     */
    override fun getPackageTransactions(packageTransactionRequestModel: PackageTransactionRequestModel): Result2<List<TransactionItemModel>, TorneBexError> =

        when (val response = selraRioDataSource.listTransactions(

            PackageTransactionsRequestDTO(
                packageId = PackageBatchKeyDTO(
                    packageName = packageTransactionRequestModel.packageName,
                    id = packageTransactionRequestModel.id
                ),
                transactionKey = PackageTransactionKeyDTO(
                    recordNumber = packageTransactionRequestModel.recordNumber,
                    recordDate = packageTransactionRequestModel.recordDate
                ),
                pageNumber = packageTransactionRequestModel.pageNumber,
                pageSize = packageTransactionRequestModel.pageSize
            )
        )) {
            is Result2.Success -> success(PackageTransactionMapper.toTransactionModels(response.data))
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Calls queryPackage with the package name, id and timestamp, and returns its Unit body as the
     * success value.
     */
    override fun deletePackage(packageDeleteRequestModel: PackageDeleteRequestModel): Result2<Unit, TorneBexError> =
        when (val response = selraRioDataSource.queryPackage(packageDeleteRequestModel.packageName, packageDeleteRequestModel.id, packageDeleteRequestModel.timestamp)) {
            is Result2.Success -> success(response.data)
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }

    /**
     * Confirms a batch in three steps. It first formats hash parameters from the batch date, id
     * and transaction hash, then derives trusted device parameters from them. Finally it makes the
     * confirm call, carrying those parameters, the timestamp and the optional security level.
     */
    override fun confirmBatch(
        batchDate: String,
        batchId: Long,
        timestamp: Long,
        batchConfirmSecurityLevel: Int?,
        transactionHash: String
    ): Result2<Unit, TorneBexError> {

        // getDeviceParameters takes these formatted params as input, so they must be built before
        // device parameters can be requested.
        val params = selraRioParamsFormatter.format(
            packageName = batchDate,
            id = batchId,
            packageHash = transactionHash
        )

        // Without trusted device parameters the package is confirmed with empty device data
        val (deviceParams, tdsUsageIdentifier, lastUsageSimulation) =
            when (val result = trustedDeviceParamsProvider.getDeviceParameters(params)) {
                is DeviceParams.Success ->
                    Triple(result.encryptedParameters, result.encryptionTime, result.appId)

                // Unavailable yields three nulls, which reach the confirm call as null device
                // arguments.
                DeviceParams.Unavailable ->
                    Triple(null, null, null)
            }

        // The Triple's order differs from the call's argument order. encryptedParameters go third,
        // appId (bound to lastUsageSimulation) goes fourth and encryptionTime (bound to
        // tdsUsageIdentifier) goes fifth. batchConfirmSecurityLevel may be null and goes into the
        // DTO unchanged.
        return when (val response = selraRioDataSource.confirmPackage(batchDate, batchId, deviceParams, lastUsageSimulation, tdsUsageIdentifier, PackageConfirmRequestDTO(timestamp, batchConfirmSecurityLevel))) {
            is Result2.Success -> successUnit()
            is Result2.Failure -> failure(TorneBexError(HttpCode = response.error.statusCode.toString(), error = parseErrorModelFromBody(response.error)))
        }
    }
}
