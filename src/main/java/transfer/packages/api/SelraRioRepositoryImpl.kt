/*
 * Adapts PackageApi calls to the SelraRioApi contract, with one override per remote operation.
 * Each method asks BankingGateway for an endpoint URL and passes it, with the caller's arguments,
 * to the matching PackageApi method. It then hands the resulting call to
 * NetworkRequestExecutor.execute, which yields a Result holding either a payload or a PolandError.
 * The success side is mapped to a typed DTO, or to Unit in confirmPackage and queryPackage. Apart
 * from the three injected dependencies the class keeps no state, so it imposes no order of calls
 * itself.
 */
package transfer.packages.api

import kotlin.Unit
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.selrario.dto.packages.confirm.PackageConfirmRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.create.CreatePackageRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.list.SelraRioItemDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.list.SelraRioListDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.send.PackageSendRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.send.PackageSendResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageSetRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.set.PackageSetResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageSignRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageSignResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo.PackageSignInfoRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.signinfo.PackageSignInfoResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel.PackageTransactionCancelRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel.PackageTransactionCancelResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.delete.PackageDeleteTransactionResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.delete.PackageTransactionDeleteRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.fee.PackageTransactionFeeResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionsRequestDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionsResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageMoveResponseItemDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageTransactionMoveTransactionRequestDTO
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the SelraRioApi for AppScope. Every method runs one call through
 * sanServices.execute and casts the success payload's optData to the declared DTO. If optData is
 * null or of another type, the cast throws instead of producing an error result.
 */
@ContributesBinding(AppScope::class)
@AppScope
internal class SelraRioRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val urlProvider: BankingGateway,
    private val selraRioService: PackageApi,
) : SelraRioApi {

    /**
     * Uses signTorneBex with the getVoucherBatch URL. resignPackage takes the same DTOs but
     * uses signPackage and getTransferBatch, so the two are not interchangeable.
     */
    override fun signPackage(batchDate: String, batchId: Long, dto: PackageSignRequestDTO): Result<PackageSignResponseDTO, PolandError> {
        // batchId is turned into its decimal string before it goes into the URL, so 42L becomes
        // "42".
        return sanServices.execute(
            selraRioService.signTorneBex(
                urlProvider.getVoucherBatch(batchDate, batchId.toString()),
                dto,
            )
        ).map { data ->
            data.optData as PackageSignResponseDTO
        }
    }

    /**
     * This is a read with no request body: the batch date and the stringified id only build the
     * URL, and the payload is cast to the same SelraRioItemDTO type that createPackage returns.
     */
    override fun getPackage(batchDate: String, batchId: Long): Result<SelraRioItemDTO, PolandError> {
        return sanServices.execute(
            selraRioService.fetchPackage(
                urlProvider.getBatchResult(batchDate, batchId.toString())
            )
        ).map { data ->
            data.optData as SelraRioItemDTO
        }
    }

    /**
     * getCardActivity takes no arguments, so batchBusinessId, recordsCount and state travel as
     * separate arguments to listPackages. A null recordsCount is passed through unchanged, and
     * PackageApi decides what it means.
     */
    override fun listPackages(batchBusinessId: String, recordsCount: Int?, state: String): Result<SelraRioListDTO, PolandError> {
        return sanServices.execute(
            selraRioService.listPackages(
                urlProvider.getCardActivity(),
                batchBusinessId,
                recordsCount,
                state,
            )
        ).map { data ->
            data.optData as SelraRioListDTO
        }
    }

    /**
     * The parameters, appId and time strings are forwarded untouched next to the dto. The payload
     * is dropped by map { Unit }, so callers learn only success or PolandError, and with no cast a
     * null payload cannot throw here.
     */
    override fun confirmPackage(batchDate: String, batchId: Long, parameters: String, appId: String, time: String, dto: PackageConfirmRequestDTO): Result<Unit, PolandError> {
        return sanServices.execute(
            selraRioService.confirmPackage(
                urlProvider.getHistoryBatch(batchDate, batchId.toString()),
                parameters,
                appId,
                time,
                dto,
            )
        ).map { Unit }
    }

    /**
     * The URL comes from getFundPerformance, the same one deleteTransaction uses. The two requests
     * differ only in the PackageApi method chosen and the DTO sent.
     */
    override fun listTransactions(packageTransactionsRequestDto: PackageTransactionsRequestDTO): Result<PackageTransactionsResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.listTransactions(
                urlProvider.getFundPerformance(),
                packageTransactionsRequestDto
            )
        ).map { data ->
            data.optData as PackageTransactionsResponseDTO
        }
    }

    /**
     * The timestamp reaches calculateFee as a Long placed before the dto, unlike queryPackage,
     * which turns its timestamp into a string inside the URL.
     */
    override fun getTransactionFee(
        dto: PackageTransactionFeeRequestDTO,
        timestamp : Long
    ): Result<PackageTransactionFeeResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.calculateFee(
                urlProvider.getSavingsRates(),
                timestamp,
                dto
            )
        ).map { data ->
            data.optData as PackageTransactionFeeResponseDTO
        }
    }

    /**
     * The !! means that if PackageApi.getSignInfo returns null, a NullPointerException is thrown
     * before execute runs. That case surfaces as an exception, not as a PolandError result.
     */
    override fun getSignInfo(packageSignInfoRequestDto: PackageSignInfoRequestDTO): Result<PackageSignInfoResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.getSignInfo(
                urlProvider.getHolderStatus(),
                packageSignInfoRequestDto
            )!!
        ).map { data ->
            data.optData as PackageSignInfoResponseDTO
        }
    }

    /**
     * The URL from getUserProfile takes no batch arguments, since the batch does not exist yet.
     * The created batch comes back as SelraRioItemDTO, so callers can treat it like a getPackage
     * result.
     */
    override fun createPackage(dto: CreatePackageRequestDTO): Result<SelraRioItemDTO, PolandError> {
        return sanServices.execute(
            selraRioService.createPackage(
                urlProvider.getUserProfile(),
                dto,
            )
        ).map { data ->
            data.optData as SelraRioItemDTO
        }
    }

    /**
     * The request body is the dto alone, posted to the getWalletLimits URL, and the payload is
     * cast to the cancel response type.
     */
    override fun cancelTransaction(dto: PackageTransactionCancelRequestDTO): Result<PackageTransactionCancelResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.cancelTransaction(
                urlProvider.getWalletLimits(),
                dto,
            )
        ).map { data ->
            data.optData as PackageTransactionCancelResponseDTO
        }
    }

    /**
     * The payload is cast to a single PackageMoveResponseItemDTO, not a list, so a response of any
     * other shape throws at the cast.
     */
    override fun moveTransaction(dto: PackageTransactionMoveTransactionRequestDTO): Result<PackageMoveResponseItemDTO, PolandError> {
        return sanServices.execute(
            selraRioService.moveTransaction(
                urlProvider.getAccountHistory(),
                dto,
            )
        ).map { data ->
            data.optData as PackageMoveResponseItemDTO
        }
    }

    /**
     * The URL is built by getUpdateBatch from the batch date and the stringified id, for example
     * batchId 7L gives "7".
     */
    override fun sendPackage(batchDate: String, batchId: Long, dto: PackageSendRequestDTO): Result<PackageSendResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.sendPackage(
                urlProvider.getUpdateBatch(batchDate, batchId.toString()),
                dto
            )
        ).map { data ->
            data.optData as PackageSendResponseDTO
        }
    }

    /**
     * This shares the getFundPerformance URL with listTransactions, and only
     * deletePackageTransaction and its DTO set this call apart.
     */
    override fun deleteTransaction(packageTransactionDeleteRequestDto: PackageTransactionDeleteRequestDTO): Result<PackageDeleteTransactionResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.deletePackageTransaction(
                urlProvider.getFundPerformance(),
                packageTransactionDeleteRequestDto,
            )
        ).map { data ->
            data.optData as PackageDeleteTransactionResponseDTO
        }
    }

    /**
     * The batch is addressed through getStatementByBatch with the date and the stringified id, and
     * the dto is sent as the body.
     */
    override fun setPackage(batchDate: String, batchId: Long, dto: PackageSetRequestDTO): Result<PackageSetResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.setPackage(
                urlProvider.getStatementByBatch(batchDate, batchId.toString()),
                dto,
            )
        ).map { data ->
            data.optData as PackageSetResponseDTO
        }
    }

    /**
     * The sign response is cast exactly as in signPackage, so callers can handle the results of
     * both methods with the same code.
     */
    override fun resignPackage(batchDate: String, batchId: Long, dto: PackageSignRequestDTO): Result<PackageSignResponseDTO, PolandError> {
        return sanServices.execute(
            selraRioService.signPackage(
                urlProvider.getTransferBatch(batchDate, batchId.toString()),
                dto,
            )
        ).map { data ->
            data.optData as PackageSignResponseDTO
        }
    }

    /**
     * All three values become strings in the URL, so timestamp 1700L becomes "1700". No body is
     * sent, and any payload is dropped to Unit.
     */
    override fun queryPackage(batchDate: String, batchId: Long, timestamp: Long): Result<Unit, PolandError> {
        return sanServices.execute(
            selraRioService.deletePackage(
                urlProvider.getBatchTimestampStatus(
                    batchDate,
                    batchId.toString(),
                    timestamp.toString()
                )
            )
        ).map { Unit }
    }

}
