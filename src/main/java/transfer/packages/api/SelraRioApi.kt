/*
 * Declares the remote operations on packages and their transactions, each returning Result2 with
 * either its response DTO or a PolandError. Package-level calls address a package by the pair
 * batchDate and batchId, while transaction calls carry everything in one request DTO. The fee and
 * query calls add a caller-supplied Long timestamp. None of the functions is suspending, so each
 * call returns its Result2 directly.
 */
package transfer.packages.api

import app.core.result.Result2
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

/**
 * Internal, so only code in the same module can depend on this contract or implement it.
 */
internal interface SelraRioApi {

    /**
     * Lists packages matching a state string for one batchBusinessId; recordsCount is nullable and
     * may be passed as null.
     */
    fun listPackages(
        batchBusinessId: String,
        recordsCount: Int?,
        state: String
    ): Result2<SelraRioListDTO, PolandError>

    fun listTransactions(
        packageTransactionsRequestDto: PackageTransactionsRequestDTO
    ): Result2<PackageTransactionsResponseDTO, PolandError>

    /**
     * Reads one package by its batchDate and batchId pair, the same key that set, sign, resign,
     * confirm, query and send take.
     */
    fun getPackage(
        batchDate: String,
        batchId: Long
    ): Result2<SelraRioItemDTO, PolandError>

    fun setPackage(
        batchDate: String,
        batchId: Long,
        packageSetRequestDto: PackageSetRequestDTO
    ): Result2<PackageSetResponseDTO, PolandError>

    fun deleteTransaction(
        packageTransactionDeleteRequestDto: PackageTransactionDeleteRequestDTO
    ): Result2<PackageDeleteTransactionResponseDTO, PolandError>

    fun getSignInfo(
        packageSignInfoRequestDto: PackageSignInfoRequestDTO
    ): Result2<PackageSignInfoResponseDTO, PolandError>

    /**
     * Besides the request DTO, it takes a Long timestamp supplied by the caller.
     */
    fun getTransactionFee(
        packageTransactionFeeRequestDto: PackageTransactionFeeRequestDTO,
        timestamp: Long
    ): Result2<PackageTransactionFeeResponseDTO, PolandError>

    /**
     * Yields the same SelraRioItemDTO type as getPackage, so a new package reads like a
     * fetched one.
     */
    fun createPackage(
        createPackageRequestDto: CreatePackageRequestDTO
    ): Result2<SelraRioItemDTO, PolandError>

    fun signPackage(
        batchDate: String,
        batchId: Long,
        packageSignRequestDto: PackageSignRequestDTO
    ): Result2<PackageSignResponseDTO, PolandError>

    /**
     * Takes the same PackageSignRequestDTO and returns the same PackageSignResponseDTO as
     * signPackage, so both signing paths share request and response shapes.
     */
    fun resignPackage(
        batchDate: String,
        batchId: Long,
        packageResignRequestDTO: PackageSignRequestDTO
    ) : Result2<PackageSignResponseDTO, PolandError>

    /**
     * The three signature session strings travel as separate arguments next to the DTO; success
     * yields Unit, so a confirmed package returns no body.
     */
    fun confirmPackage(
        batchDate: String,
        batchId: Long,
        signatureSessionSignature: String,
        signatureSessionTransactionId: String,
        signatureSessionTimestamp: String,
        packageConfirmRequestDto: PackageConfirmRequestDTO,
    ): Result2<Unit, PolandError>

    /**
     * Success carries only Unit, so callers learn the outcome from whether Result2 holds a value
     * or a PolandError.
     */
    fun queryPackage(
        batchDate: String,
        batchId: Long,
        timestamp: Long
    ): Result2<Unit, PolandError>

    fun cancelTransaction(
        packageTransactionCancelRequestDTO: PackageTransactionCancelRequestDTO
    ): Result2<PackageTransactionCancelResponseDTO, PolandError>

    /**
     * The result type is the item DTO PackageMoveResponseItemDTO, where the other transaction
     * calls use a type ending in ResponseDTO.
     */
    fun moveTransaction(
        moveRequestDto: PackageTransactionMoveTransactionRequestDTO
    ): Result2<PackageMoveResponseItemDTO, PolandError>

    /**
     * Sends the package addressed by batchDate and batchId; the outcome comes back as
     * PackageSendResponseDTO or a PolandError.
     */
    fun sendPackage(
        batchDate: String,
        batchId: Long,
        packageSendRequestDTO: PackageSendRequestDTO
    ): Result2<PackageSendResponseDTO, PolandError>
}
