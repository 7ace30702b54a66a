/*
 * Runs the steps of a domestic send-money transfer behind ScaRepository: an accepted-transaction
 * call that needs no SCA, a challenge-plus-authorization flow that returns SCA data, a fee-product
 * lookup and a bank-details check. Each public method turns its request into a remote request,
 * calls SendMoneyApi or ObbeLioRepository, and maps the result in two folds. The first fold shapes
 * the success value and the second turns remote errors into ProcessError. The transfer methods
 * cast their argument to ConfirmNoSepaRequest and read isTrustedTransfer from it. The trust flag
 * picks the challenge mode and feeds the error mapping. Session state supplies the user id and
 * customer, and the language store supplies the language for authorization.
 */
package app.transfers

import injection.config.AppScope
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.flow.ProcessError
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.model.BankDetailsModel
import app.transfer.model.SpecialPricesInfo
import app.transfer.repository.ScaRepository
import app.markers2.BankDetailsRequest
import app.markers2.ConfirmationRequest
import app.markers2.MarkerAlpha
import app.markers2.TransferRequest
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.standingorder.createDebitTransferRequest
import app.standingorder.toAuthorizationRequest
import app.standingorder.toBankDetails
import app.standingorder.toBankDetailsPostRequest
import app.standingorder.toFeeProductListRequest
import app.standingorder.toFeeProducts
import app.standingorder.toPolandError
import app.standingorder.toTransferError
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.oap.OapGetChallengeMode
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider
import poland.transfer.ConfirmNoSepaRequest
import poland.transfer.PolandPreConfirmNoSepaRequest
import poland.transfer.SpecialPricesNoSepaResponse
import poland.transfer.SpecialPricesResolver
import poland.transfer2.PolandTransferReader
import formatting.Formatter2

/**
 * Anvil's ContributesBinding binds this class as the ScaRepository implementation in the AppScope
 * graph, so code that injects ScaRepository gets this class.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SendMoneyScaRepository(
    private val remoteDataSource: SendMoneyApi,
    private val sessionLocalDataSource: PolandSessionState,
    private val languageRepository: LanguageStore,
    private val localDataSource: PolandTransferReader,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val formatter: Formatter2,
    private val timeManager: TimeManager
) : ScaRepository {

    /**
     * Reads appLanguage on every call rather than caching it, so an authorization request uses
     * whatever language is set at that moment.
     */
    private fun currentLanguage() = Language.create(languageRepository.appLanguage)

    /**
     * Null when the reloaded session has no customer. getPrideTraStatus then fails with
     * FatalError.
     */
    private fun sessionCustomer() = sessionLocalDataSource.dorsaVikData.customer

    /**
     * The request must be a ConfirmNoSepaRequest, and any other ConfirmationRequest throws
     * ClassCastException here. The `with` block makes its members, such as isTrustedTransfer,
     * directly readable.
     */
    override fun requestScaScenario(
        request: ConfirmationRequest
    ): Result2<ScaScenarioModel, ProcessError> = with(request as ConfirmNoSepaRequest) {
        // The same builder runs in confirmScaScenario, so both flows send a transfer request built
        // the same way from the request, the stored transfer data and the current time.
        val transferRequest = createDebitTransferRequest(request, localDataSource, timeManager)

        // The signature data combines the transfer request with the authenticated user id as text.
        // It is the input that the device parameters below are computed from.
        val signatureData = formatter.formatSignatureData(
            transferRequest,
            sessionLocalDataSource.authenticate().userId.toString()
        )

        // Destructures the device result into three values. On Success all three come from the
        // result; on Unavailable all three are null.
        val (encryptedParameters, encryptionTime, appId) = when (
            val deviceParameters = trustedDeviceParamsProvider.getDeviceParameters(signatureData)) {
            is DeviceParamsResult.Success ->
                Triple(
                    deviceParameters.encryptedParameters,
                    deviceParameters.encryptionTime,
                    deviceParameters.appId
                )
            // When the device parameters cannot be obtained, the transaction is still sent, with
            // null encryption fields, instead of the method failing here.
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }

        // Any success becomes NoScaValidation and the response body is not read. On failure the
        // second fold maps the error with toTransferError, using the request's trust flag.
        remoteDataSource.createDomesticAcceptedTransaction(
            encryptedParameters = encryptedParameters,
            encryptionTime = encryptionTime,
            appId = appId,
            createDomesticAcceptedTransactionRequest = transferRequest
        ).fold(
            onSuccess = {
                Result2.Success(ScaScenarioModel.NoScaValidation())
            },
            onFailure = {
                Result2.Failure(it)
            }
        ).fold(
            onSuccess = {
                Result2.Success(it)
            },
            onFailure = {
                val transferError = it.toTransferError(isTrustedTransfer)
                Result2.Failure(
                    when (transferError) {
                        // Only GENERIC becomes FatalError. Every other domain error type is kept
                        // inside SummaryError, so callers can show it on the summary step.
                        PolandSendMoneyErrorDomainType.GENERIC -> ProcessError.FatalError
                        else -> ProcessError.SummaryError(transferError)
                    }
                )
            }
        )
    }

    /**
     * Like requestScaScenario, this casts the TransferRequest to ConfirmNoSepaRequest and throws
     * ClassCastException for any other type.
     */
    override fun confirmScaScenario(
        request: TransferRequest
    ): Result2<ScaScenarioModel, ProcessError> = with(request as ConfirmNoSepaRequest) {
        val transferRequest = createDebitTransferRequest(request, localDataSource, timeManager)

        // Makes two calls in sequence. The challenge response feeds the authorization request, and
        // a failure of either call skips straight to the final error fold.
        oapChallengesRemoteDataSource.getChallenge(
            request = transferRequest,
            mode = if (isTrustedTransfer) {
                // A trusted transfer asks for the DEFAULT challenge mode, while an untrusted one
                // forces a challenge.
                OapGetChallengeMode.DEFAULT
            } else {
                OapGetChallengeMode.FORCE_CHALLENGE
            }
        ).fold(
            onSuccess = { obbeLioResponseDTO ->
                oapChallengesRemoteDataSource.getAuthorizationId(
                    request = toAuthorizationRequest(
                        transferRequest,
                        AUT_TYPE,
                        currentLanguage(),
                        obbeLioResponseDTO
                    )
                ).fold(
                    onSuccess = { authorizationResponseDTO ->
                        Result2.Success(
                            ScaScenarioModel.PelmeVo(
                                pelmeVo = PolandPelmeVoModel(
                                    authorizationId = authorizationResponseDTO.authorizationId.toString(),
                                    authorizationCode = SEND_MONEY_AUTHORIZATION_CODE,
                                    highSecurityRequired = if (obbeLioResponseDTO.highSecurityRequired) {
                                        null
                                    } else {
                                        obbeLioResponseDTO.highSecurityRequired
                                    }
                                )
                            )
                        )
                    },
                    onFailure = {
                        Result2.Failure(it)
                    }
                )
            },
            onFailure = {
                Result2.Failure(it)
            }
        ).fold(
            onSuccess = {
                Result2.Success(it)
            },
            onFailure = {
                val transferError = it.toPolandError(isTrustedTransfer)
                Result2.Failure(
                    when (transferError) {
                        // Errors here go through toPolandError, not toTransferError. GENERIC
                        // becomes GeneralError with the numeric error code as text and an empty
                        // description, and every other type becomes CountryError.
                        PolandSendMoneyErrorDomainType.GENERIC -> ProcessError.GeneralError(it.errorCode.toString(), "")
                        else -> ProcessError.CountryError(transferError)
                    }
                )
            }
        )
    }

    /**
     * The fee request needs the session customer for residency and context type. Without a
     * customer, no remote call is made.
     */
    override fun getPrideTraStatus(
        request: MarkerAlpha
    ): Result2<SpecialPricesInfo, ProcessError> = sessionCustomer()?.let { customer ->

        fun resolveSelectedContexType(customerDTO: CustomerDTO): String? {
            // Takes the first context marked as selected and returns its type value, or null if
            // that context has no type.
            return customerDTO.customerContexts?.first {
                it.selected
            }?.type?.value
        }

        // The context type falls back to INDIVIDUAL when the customer has no context list or the
        // selected context has no type. For example, null customerContexts gives INDIVIDUAL.
        val contextType = customer.customerContexts?.let {
            resolveSelectedContexType(customer)
        } ?: CustomerContextTypeDTO.INDIVIDUAL.value

        // The `as PolandPreConfirmNoSepaRequest` cast here also smart-casts `request`, which lets
        // the success branch read specialPricesRequest. Any other MarkerAlpha throws
        // ClassCastException. The success value always uses PRZ_CASE_4 as finalFeeServiceId,
        // whatever fee products come back.
        remoteDataSource.getFeeProducts(
            request = toFeeProductListRequest(
                request as PolandPreConfirmNoSepaRequest,
                customer.resident,
                contextType,
                timeManager
            )
        ).fold(
            onSuccess = { feeProductDTOs ->
                val specialPricesType = SpecialPricesResolver.instance.resolve(request.specialPricesRequest).specialPricesType
                Result2.Success(
                    SpecialPricesNoSepaResponse(
                        feeProducts = feeProductDTOs.toFeeProducts(timeManager),
                        finalFeeServiceId = FinalFeeServiceIdTypeModel.PRZ_CASE_4,
                        specialPricesType = specialPricesType
                    )
                )
            },
            onFailure = {
                Result2.Failure(it)
            }
        ).fold(
            onSuccess = { response -> Result2.Success(response) },
            onFailure = { error ->
                Result2.Failure(
                    ProcessError.GeneralError(
                        error.statusCode.toString(),
                        error.description ?: ""
                    )
                )
            }
        )
    } ?: failure(ProcessError.FatalError)

    /**
     * Checks bank details through a remote call. Remote failures map to GeneralError with the
     * status code as text, and a null description becomes an empty string.
     */
    override fun getBankDetailsValidation(request: BankDetailsRequest): Result2<BankDetailsModel, ProcessError> {
        return remoteDataSource.postBankDetails(request.toBankDetailsPostRequest())
            .fold(
                onSuccess = {
                    if (it.bankDetailsPageDTO.operationCount > 0) {
                        // A response counts as valid only when operationCount is above zero. A
                        // count of 0 or less gives FatalError even though the call succeeded.
                        success(it.toBankDetails())
                    } else {
                        failure(ProcessError.FatalError)
                    }
                },
                onFailure = {
                    failure(ProcessError.GeneralError(it.statusCode.toString(), it.description ?: ""))
                }
            )
    }

    private companion object {
        /**
         * Sent as authorizationCode in the PelmeVo model that confirmScaScenario returns.
         */
        const val SEND_MONEY_AUTHORIZATION_CODE = "sendmoney"
        /**
         * Passed to toAuthorizationRequest as the authorization type for every send-money
         * authorization.
         */
        const val AUT_TYPE = 195
    }
}
