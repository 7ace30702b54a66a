/*
 * Implements DordeVanRepository using three sources: EvtaRelRepository for BLIK codes, mobile
 * accounts, pending transactions and alias transactions, ObbeLioRepository for SCA authorization
 * ids, and DeviceParamsProvider for trusted-device signing. Each Result2 is mapped into domain
 * models. The two feature checks read the cached session options matrix synchronously instead of
 * calling the network. Fetch and scenario failures collapse to one fixed domain error each, while
 * the three alias calls keep their cause through mapErrorToResult. The class holds no mutable
 * state, and every call makes its own request.
 */
package app.blik.repository2

import app.blik.domain.DordeVanRepository
import mappers2.mapErrorToResult
import mappers2.toBlikBtsCode
import mappers2.toBtsMobileAccount
import mappers2.toPendingTransactions
import mappers2.toTransactionCommon
import mappers2.toTransactionCommonRequest
import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BlikBtsError
import app.domain.blik.BlikBtsResult
import app.domain.blik.BlikLimitError
import app.domain.blik.BtsMobileAccountModel
import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel
import app.domain.blik.TransactionsPendingModel
import app.core.result.Result2
import injection.config.AppScope
import app.errors4.ApiError
import app.flow.ProcessError
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource
import blik2.CancelState
import evtarel.EvtaRelRepository
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider
import java.math.BigDecimal

@ContributesBinding(AppScope::class)
class BlikRepositoryImpl(
    private val evtaRelRemoteDataSource: EvtaRelRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
) : DordeVanRepository {

    /**
     * True only when the "default" key exists and one of its options navigates to BLIK_CODE; a
     * missing key yields null, and null == true is false.
     */
    override fun isEnabled(): Boolean =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.btsOptionsMatrix["default"]
            ?.any { it.navigation == BlikNavigation.BLIK_CODE } == true

    /**
     * Same check as isEnabled, but on sendMoneyOptionsMatrix and BLIK_PHONE_TRANSFER.
     */
    override fun isRegistered(): Boolean =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.sendMoneyOptionsMatrix["default"]
            ?.any { it.navigation == BlikNavigation.BLIK_PHONE_TRANSFER } == true

    /**
     * Any fetch failure, whatever its cause, is returned as CancelState.Timeout; on success each
     * account is mapped with toBtsMobileAccount, keeping order and count.
     */
    override fun getAliasList(): Result2<List<BtsMobileAccountModel>, CancelState> {
            val getMobileAccountResult = evtaRelRemoteDataSource.fetchMobileAccounts()
            return when (getMobileAccountResult) {
                is Result2.Failure -> Result2.Failure(CancelState.Timeout)
                is Result2.Success -> Result2.Success(getMobileAccountResult.data.map { it.toBtsMobileAccount() })
            }
        }

    /**
     * A failed fetch is returned as a Failure carrying BlikBtsResult.Active, and the underlying
     * error is dropped.
     */
    override fun getScenarioStatus(): Result2<BlikBtsCodeModel, BlikBtsResult> {
            val getBlikBtsCodeResult = evtaRelRemoteDataSource.fetchBlikBtsCode()
            return when (getBlikBtsCodeResult) {
                is Result2.Failure -> Result2.Failure(BlikBtsResult.Active)
                is Result2.Success -> Result2.Success(getBlikBtsCodeResult.data.toBlikBtsCode())
            }
        }

    override fun getChallengeStatus(): Result2<TransactionsPendingModel, BlikBtsError> =
        when (val result = evtaRelRemoteDataSource.fetchPendingTransactions()) {
            is Result2.Failure -> Result2.Failure(BlikBtsError.GenericError)
            is Result2.Success -> Result2.Success(result.data.toPendingTransactions())
        }

    /**
     * Requests an authorization id for the amount in PLN with no login id. The code and
     * description that mapAuthorizationResult puts into GeneralError are replaced by GenericError
     * here.
     */
    override fun createScaScenario(amount: BigDecimal, challenge: String): Result2<ScaScenarioModel, BlikBtsError> {
        val oapRequest = buildOapRequest(amount = amount, obbeLio = challenge)
        return when (val result = oapChallengesRemoteDataSource.getAuthorizationId(oapRequest).mapAuthorizationResult()){
            is Result2.Failure -> Result2.Failure(BlikBtsError.GenericError)
            is Result2.Success -> Result2.Success(result.data)
        }
    }

    /**
     * Failures keep their cause: mapErrorToResult translates the API error into a BlikLimitError.
     */
    override fun registerAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError> =
        when (val result = evtaRelRemoteDataSource.postCommonTransaction(
            request.toTransactionCommonRequest(),
        )) {
            is Result2.Failure -> Result2.Failure(result.error.mapErrorToResult())
            is Result2.Success -> {
                Result2.Success(result.data.toTransactionCommon())
            }
        }

    override fun signAndRegisterAlias(
        dataToSign: String,
        request: TransactionCommonRequestModel,
    ): Result2<TransactionCommonModel, BlikLimitError> {
        // When device parameters are Unavailable, all three values are null and the trusted-device
        // request is still sent with null params, time and app id.
        val (encryptedParams, encryptedTime, appId) = splitSigningResult(dataToSign)

        return when (val result = evtaRelRemoteDataSource.postTrustedDeviceTransaction(
            params = encryptedParams,
            deviceTime = encryptedTime,
            appId = appId,
            request = request.toTransactionCommonRequest(),
        )) {
            is Result2.Failure -> Result2.Failure(result.error.mapErrorToResult())
            is Result2.Success -> {
                Result2.Success(result.data.toTransactionCommon())
            }
        }
    }

    /**
     * Same flow as registerAlias but posted through postBlikTransaction.
     */
    override fun unregisterAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError> =
        when (val result = evtaRelRemoteDataSource.postBlikTransaction(
            request.toTransactionCommonRequest(),
        )) {
            is Result2.Failure -> Result2.Failure(result.error.mapErrorToResult())
            is Result2.Success -> {
                Result2.Success(result.data.toTransactionCommon())
            }
        }

    /**
     * loginId defaults to null and createScaScenario never passes one, so the first argument is
     * null; a non-null value must be numeric or toLong throws NumberFormatException. variables
     * holds the amount text and currency, for example an amount of 12.50 gives ["12.50", "PLN"].
     */
    private fun buildOapRequest(amount: BigDecimal, obbeLio: String, loginId: String? = null) = OapRequestAuthorizationIdDTO(
        loginId?.toLong(),
        notificationSchemaId = AUTHENTICATION_METHOD_ID_ID,
        language = POLISH_LANGUAGE,
        variables = listOf(amount.toString(), PLN_CURRENCY),
        challenge = obbeLio,
        amount = OAPNotifyDeviceAmountDTO(value = amount, currencyCode = PLN_CURRENCY),
    )

    /**
     * Turns the provider result into positional values so signAndRegisterAlias can destructure
     * them in the order params, time, app id.
     */
    private fun splitSigningResult(dataToSign: String): Triple<String?, String?, String?> {
        return when (val result = trustedDeviceParamsProvider.getDeviceParameters(dataToSign)) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success ->
                Triple(result.encryptedParameters, result.encryptionTime, result.appId)

            TrustedDeviceParamsDataSource.DeviceParamsResult.Unavailable ->
                Triple(null, null, null)
        }
    }

    /**
     * A failure becomes GeneralError, with the error code as text and a null description turned
     * into an empty string. A success wraps the authorization id, as text, in a PolandPelmeVoModel
     * with the fixed scope "sendmoney".
     */
    private fun Result2<OapAuthorizationIdDTO, ApiError>.mapAuthorizationResult(): Result2<ScaScenarioModel.PelmeVo, ProcessError.GeneralError> =
        when (this) {
            is Result2.Failure -> Result2.Failure(ProcessError.GeneralError(
                this.error.errorCode.toString(),
                this.error.description.orEmpty(),
            ))

            is Result2.Success -> Result2.Success<ScaScenarioModel.PelmeVo>(ScaScenarioModel.PelmeVo(
                pelmeVoModel = PolandPelmeVoModel(
                    authorizationId = this.data.authorizationId.toString(),
                    scope = "sendmoney",
                ),
            ))
        }

    private companion object {
        /**
         * Used both as a template variable and as the amount's currency code, so the two always
         * match.
         */
        private const val PLN_CURRENCY = "PLN"
        private const val POLISH_LANGUAGE = "pl"
        private const val AUTHENTICATION_METHOD_ID_ID = 466
    }
}
