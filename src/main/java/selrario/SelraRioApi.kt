/*
 * Declares the operations on packages and batches: setting, listing, reading, moving, deleting,
 * signing, confirming and sending them. It also covers basket and package transaction queries, fee
 * lookup and notification sending. Most calls wrap their result in Result2 with a TorneBexError.
 * The pending batch ids and the error map are instead read and reported as plain values in
 * matching get/report pairs. Batches are addressed either by a request object or by a batch date
 * string together with a Long batch id.
 */
package selrario

import app.basket4.BasketTransactionRequestModel
import basketdetails.BasketTransactionDetailsRequestModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioListModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.delete.PackageDeleteTransactionsResponseModel
import app.batch.PackageDeleteRequestModel
import details.PackageBatch
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import packages.model2.TorneBexErrorModel as TorneBexError
import fee.verified.TransactionFeeList
import fee.TransactionFeeRequestModel
import java.math.BigDecimal
import packages.move.model.PackageMoveRequestModel as PackageMoveRequest
import packages.move.model.PackageMoveResponseItemModel as PackageMoveResponseItem
import packageaction.PackageActionRequest
import batch2.PackageSetModel
import batch2.PackageSetRequestModel
import app.core.result.Result2
import transfer.packages5.SignPackageModel as SignPackage
import transfer.send.PackageSendModel
import transfer.send.PackageSendRequest
import app.pellatia.PackageSignInfoRequest
import app.pellatia.PackageSignInfoResponseModel
import app.packages.model.PackageTransactionDeleteRequest
import packages.model.PackageTransactionRequestModel
import packages.model.TransactionItemModel

/**
 * Every remote operation returns a Result2 holding either its model or a TorneBexError, so
 * failures come back as values the caller must check.
 */
interface SelraRioApi {
    fun setPackage(
        packageSetRequestModel: PackageSetRequestModel,
    ): Result2<PackageSetModel, TorneBexError>

    /**
     * These three return plain values rather than Result2, so no TorneBexError is reported
     * through them.
     */
    fun getLastBatchId(): Long
    /**
     * Read side of the pending batch id list; reportPendingBatchIds below writes the same kind of
     * list.
     */
    fun getPendingBatchIds(): List<Long>
    fun reportPendingBatchIds(errors: List<Long>)
    /**
     * All three filters default to null, so a bare call passes no batch business id, record count
     * or state.
     */
    fun getSelraRioList(
        batchBusinessId: String? = null,
        recordsCount: Int? = null,
        state: String? = null,
    ): Result2<SelraRioListModel, TorneBexError>

    /**
     * Picks one item by its date string plus numeric id, the same pair that getPackageSecurityInfo
     * and confirmBatch take.
     */
    fun getTorneBex(
        batchDate: String,
        batchId: Long,
    ): Result2<SelraRioItemModel, TorneBexError>

    fun movePackage(
        packageMoveRequestModel: PackageMoveRequest,
    ): Result2<PackageMoveResponseItem, TorneBexError>

    fun deletePackageTransactions(
        packageTransactionDeleteRequestModel: PackageTransactionDeleteRequest,
    ): Result2<PackageDeleteTransactionsResponseModel, TorneBexError>

    /**
     * Success carries only Unit, so the caller learns nothing beyond the failure case.
     */
    fun deletePackage(
        packageDeleteRequestModel: PackageDeleteRequestModel,
    ): Result2<Unit, TorneBexError>

    fun getBasketTransactions(
        basketTransactionRequestModel: BasketTransactionRequestModel,
    ): Result2<List<TransactionItemModel>, TorneBexError>

    /**
     * Errors are keyed by a Long id and exchanged as plain maps with no TorneBexError path;
     * reportErrors takes a map of the same shape.
     */
    fun getErrors(): Map<Long, PackageErrorWithType>
    fun reportErrors(errors: Map<Long, PackageErrorWithType>)
    fun getBasketTransactionDetails(
        basketTransactionDetailsRequestModel: BasketTransactionDetailsRequestModel,
    ): Result2<TransactionItemModel, TorneBexError>

    /**
     * Has exactly the same parameters and result type as getPackageSecurityInfoWithOptions below,
     * so only the chosen name tells the two calls apart.
     */
    fun getPackageSecurityInfo(
        batchDate: String,
        currencyCode: String,
        batchId: Long,
        options: String,
        securityLevel: Int,
        timestamp: Long,
    ): Result2<SignPackage, TorneBexError>

    fun getPackageSecurityInfoWithOptions(
        batchDate: String,
        currencyCode: String,
        batchId: Long,
        options: String,
        securityLevel: Int,
        timestamp: Long,
    ): Result2<SignPackage, TorneBexError>

    /**
     * batchConfirmSecurityLevel and transactionHash are nullable, so a confirmation may be sent
     * without them, unlike the non-null securityLevel of the security-info calls.
     */
    fun confirmBatch(
        batchDate: String,
        batchId: Long,
        timestamp: Long,
        batchConfirmSecurityLevel: Int?,
        transactionHash: String?,
    ): Result2<Unit, TorneBexError>

    fun sendPackage(packageSendRequest: PackageSendRequest): Result2<PackageSendModel, TorneBexError>
    /**
     * Returns the same list of TransactionItemModel as getBasketTransactions, but selected by a
     * package request instead of a basket one.
     */
    fun getPackageTransactions(
        packageTransactionRequestModel: PackageTransactionRequestModel,
    ): Result2<List<TransactionItemModel>, TorneBexError>

    /**
     * Yields the same SelraRioItemModel as getTorneBex, but from a PackageBatch rather than a date
     * and id pair.
     */
    fun getPackageDetails(req: PackageBatch): Result2<SelraRioItemModel, TorneBexError>
    fun performPackageAction(req: PackageActionRequest): Result2<Unit, TorneBexError>
    fun getTransactionFee(
        packageTransactionFeeRequestModel: TransactionFeeRequestModel,
    ): Result2<TransactionFeeList, TorneBexError>

    /**
     * The BigDecimal value is paired with currencyCode, variables is an ordered list of strings,
     * and success yields an Int.
     */
    fun sendNotification(
        notificationSchemaId: Int,
        language: String,
        variables: List<String>,
        challenge: String,
        value: BigDecimal,
        currencyCode: String,
    ): Result2<Int, TorneBexError>

    /**
     * Takes a single request object, unlike the security-info calls with loose parameters.
     */
    fun signPackage(packageSignInfoRequest: PackageSignInfoRequest): Result2<PackageSignInfoResponseModel, TorneBexError>
}
