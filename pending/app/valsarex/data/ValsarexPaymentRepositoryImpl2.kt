/*
 * Carries out the valsarex payment repository on top of a remote PaymentRepository and a
 * device-parameters provider. Each method turns domain data into a DTO with the mapper functions,
 * calls one remote operation, and maps a successful payload back into domain types. Any
 * ServiceError failure is then converted into an Outcome by toOutcome. The two payment-sending
 * methods first ask the device provider for encrypted parameters and pass nulls when none are
 * available. The class holds no mutable state, so the calls do not depend on one another.
 */
package app.valsarex.data

import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentResponse
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.pl.valsarex.domain.data.ShopInfoData
import com.calnono.pl.valsarex.domain.data.ValidateShopRequestData
import com.squareup.anvil.annotations.ContributesBinding
import app.valsarex.PaymentRepository
import gartavo.DeviceParamsProvider
import error.mapping.ServiceError
import javax.inject.Singleton
import mapper.mapServiceError
import app.agreement.Outcome
import valsarex.repository.ValsarexPaymentRepository
import app.core.result.Result2
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
@Singleton
@ContributesBinding(Singleton::class)
class ValsarexPaymentRepositoryImpl2(
    private val valsarexPaymentDataSource: PaymentRepository,
    private val trustedDeviceParamsProvider: DeviceParamsProvider
) : ValsarexPaymentRepository {

    /**
     * Requests an authorization id for a logged-in user and keeps only the id and expiration time
     * from the response. A failure is rewrapped with its ServiceError unchanged so that toOutcome
     * can translate it.
     */
    override fun authorizePayment(
        authorizedPaymentData: AuthorizedPaymentData
    ): Result2<AuthorizedPaymentResponse, Outcome> =
        when (val result = valsarexPaymentDataSource.getOapAuthorizationId(toOapRequestDTO(authorizedPaymentData))) {
            is Result2.Success -> Result2.Success(
                AuthorizedPaymentResponse(
                    authorizationId = result.data.authorizationId,
                    expirationTime = result.data.expirationTime,
                )
            )

            is Result2.Failure -> Result2.Failure(result.error)
        }.toOutcome()

    /**
     * Same mapping as authorizePayment, but it calls the before-login endpoint.
     */
    override fun confirmAuthorizedPayment(
        authorizedPaymentData: AuthorizedPaymentData
    ): Result2<AuthorizedPaymentResponse, Outcome> =
        when (val result = valsarexPaymentDataSource.getOapAuthorizationIdBeforeLogin(toOapRequestDTO(authorizedPaymentData))) {
            is Result2.Success -> Result2.Success(
                AuthorizedPaymentResponse(
                    authorizationId = result.data.authorizationId,
                    expirationTime = result.data.expirationTime,
                )
            )

            is Result2.Failure -> Result2.Failure(result.error)
        }.toOutcome()

    /**
     * Keeps only AVISTA and PERSONAL accounts. The product name prefers the user-defined name,
     * then the description, then an empty string, so userDefined "" with description null gives
     * "". Missing account details give a null sequence number and an empty account type.
     */
    override fun getValsarexAccounts(
        transactionType: Int
    ): Result2<List<ValsarexAccountModel>, Outcome> =
        when (val result = valsarexPaymentDataSource.getPolandTransactionAccounts(transactionType)) {
            is Result2.Success -> Result2.Success(
                result.data
                    .filter { it.type == AccountType.AVISTA || it.type == AccountType.PERSONAL }
                    .map { account ->
                        ValsarexAccountModel(
                            id = account.id,
                            productName = account.name.userDefined.ifEmpty { account.name.description ?: "" },
                            accountNumber = account.number,
                            availableFunds = account.availableFunds.value,
                            defaultAccount = account.defaultForPayments,
                            sequenceNumber = account.accountDetails?.sequenceNumber,
                            accountType = account.accountDetails?.accountType?.toString() ?: ""
                        )
                    }
            )

            is Result2.Failure -> Result2.Failure(result.error)
        }.toOutcome()

    /**
     * Sends the payment as a signed domestic transaction. On success the remote payload is dropped
     * and only Unit is returned.
     */
    override fun createPayment(
        createPaymentData: CreatePaymentData
    ): Result2<Unit, Outcome> {
        val (encryptedParams, encryptionTime, appId) =
            when (val parameters = trustedDeviceParamsProvider.getDeviceParameters(createPaymentData.paymentParameters)) {
                is DeviceParamsResult.Success -> Triple(
                    parameters.encryptedParameters,
                    parameters.encryptionTime,
                    parameters.appId,
                )

                // Without device parameters the transaction is still sent, with all three values
                // null.
                DeviceParamsResult.Unavailable -> Triple(null, null, null)
            }
        return when (val result = valsarexPaymentDataSource.executeDomesticTransaction(
            encryptedParams,
            encryptionTime,
            appId,
            toSignedTransactionDTO(createPaymentData),
        )) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(result.error)
        }.toOutcome()
    }

    /**
     * Posts the payment as a CreatePaymentDTO instead of a signed transaction, using the same
     * device parameters.
     */
    override fun sendPayment(
        createPaymentData: CreatePaymentData
    ): Result2<Unit, Outcome> {
        val (encryptedParams, encryptionTime, appId) =
            when (val parameters = trustedDeviceParamsProvider.getDeviceParameters(createPaymentData.paymentParameters)) {
                is DeviceParamsResult.Success -> Triple(
                    parameters.encryptedParameters,
                    parameters.encryptionTime,
                    parameters.appId,
                )

                DeviceParamsResult.Unavailable -> Triple(null, null, null)
            }

        // The argument order here is DTO, params, appId, then encryptionTime, whereas
        // executeDomesticTransaction takes encryptionTime before appId, so keep this order when
        // editing. The remote result goes straight to toOutcome without being rebuilt.
        return valsarexPaymentDataSource.createPayment(
            toCreatePaymentDTO(createPaymentData),
            encryptedParams,
            appId,
            encryptionTime
        ).toOutcome()
    }

    /**
     * The shop id is sent both as its own argument and inside the request DTO. On success only the
     * shopInfo part of the response is mapped to domain data.
     */
    override fun validateShop(
        validateShopRequestData: ValidateShopRequestData
    ): Result2<ShopInfoData, Outcome> =
        when (val result = valsarexPaymentDataSource.validateShop(
            shopId = validateShopRequestData.shopId,
            validateShopRequestData = toValidateShopRequestDTO(validateShopRequestData)
        )) {
            is Result2.Success -> Result2.Success(toShopInfoData(result.data.shopInfo))
            is Result2.Failure -> Result2.Failure(result.error)
        }.toOutcome()

    // Passes successes through and maps a data-layer failure to the domain error type.
    private fun <T> Result2<T, ServiceError>.toOutcome(): Result2<T, Outcome> =
        when (this) {
            is Result2.Success -> Result2.Success(data)
            is Result2.Failure -> Result2.Failure(mapServiceError(error))
        }
}
