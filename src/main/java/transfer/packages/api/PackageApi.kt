/*
 * Declares Retrofit endpoints for transfer packages and their transactions: creating, listing,
 * fetching, setting, signing, confirming, sending and deleting packages, and moving, cancelling,
 * deleting, listing and pricing transactions. Every method takes the full address through @Url, so
 * callers build each endpoint. Each method returns an unexecuted Call, which the caller must run
 * with execute or enqueue.
 */
package transfer.packages.api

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Being internal, the interface is visible only inside its module, and Retrofit builds its
 * implementation at runtime from these annotations.
 */
internal interface PackageApi {

    @POST
    fun sendPackage(@Url url: String,
                    @Body request: PackageSendRequestDTO?): Call<PackageSendResponseDTO?>

    @POST
    fun moveTransaction(@Url url: String,
                        @Body request: PackageTransactionMoveTransactionRequestDTO?): Call<PackageMoveResponseItemDTO?>

    @POST
    fun signPackage(@Url url: String,
                    @Body request: PackageSignRequestDTO?): Call<PackageSignResponseDTO?>

    @POST
    fun createPackage(@Url url: String,
                      @Body request: CreatePackageRequestDTO?): Call<SelraRioItemDTO?>

    /**
     * Retrofit drops query parameters whose value is null, so any of the three filters may be left
     * out. For example, recordsCount 20 with the other two null yields only ?recordsCount=20.
     */
    @GET
    fun listPackages(@Url url: String,
                     @Query("batchBusinessId") batchBusinessId: String?,
                     @Query("recordsCount") recordsCount: Int?,
                     @Query("state") state: String?): Call<SelraRioListDTO?>

    /**
     * The three trusted-device headers go with the confirm body, and Retrofit omits any header
     * whose value is null. Call<Unit?> means no response DTO is read.
     */
    @POST
    fun confirmPackage(@Url url: String,
                       @Header("X-Trusted-Device-Parameters") a2FParameter: String?,
                       @Header("X-Trusted-Device-App-Id") appId: String?,
                       @Header("X-Trusted-Device-Time") deviceTime: String?,
                       @Body request: PackageConfirmRequestDTO?): Call<Unit?>

    @HTTP(hasBody = true, method = "DELETE")
    fun deletePackageTransaction(@Url url: String,
                                 @Body request: PackageTransactionDeleteRequestDTO?): Call<PackageDeleteTransactionResponseDTO?>

    @POST
    fun getSignInfo(@Url url: String,
                    @Body request: PackageSignInfoRequestDTO?): Call<PackageSignInfoResponseDTO?>?

    @POST
    fun cancelTransaction(@Url url: String,
                          @Body packageTransactionCancelRequestDTO: PackageTransactionCancelRequestDTO?): Call<PackageTransactionCancelResponseDTO?>

    @POST
    fun setPackage(@Url url: String,
                   @Body request: PackageSetRequestDTO?): Call<PackageSetResponseDTO?>

    /**
     * This DELETE sends no body, so the package is identified only by the url.
     */
    @DELETE
    fun deletePackage(@Url url: String): Call<Unit?>

    /**
     * The Long timestamp is sent as the X-Execution-Timestamp header in its decimal string form.
     */
    @POST
    fun calculateFee(@Url url: String,
                     @Header("X-Execution-Timestamp") timestamp: Long,
                     @Body request: PackageTransactionFeeRequestDTO?): Call<PackageTransactionFeeResponseDTO?>

    @POST
    fun listTransactions(@Url url: String,
                         @Body request: PackageTransactionsRequestDTO?): Call<PackageTransactionsResponseDTO?>

    /**
     * Returns the same item DTO type that createPackage returns.
     */
    @GET
    fun fetchPackage(@Url url: String): Call<SelraRioItemDTO?>

    /**
     * Uses the same request and response DTOs as signPackage and differs only in the url the
     * caller passes.
     */
    @POST
    fun signTorneBex(@Url url: String,
                            @Body requestBody: PackageSignRequestDTO?): Call<PackageSignResponseDTO?>

}
