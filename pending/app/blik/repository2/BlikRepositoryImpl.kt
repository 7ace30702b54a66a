package app.blik.repository2

import app.blik.domain.DordeVanRepository
import mappers2.BlikBtsTransactionMappers
import mappers2.EvtaRelMappers
import mappers2.TransactionCommonMappers
import mappers2.TransactionErrorMappers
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
     * True only when the "default" BTS options contain a BLIK_CODE entry. A missing "default" key
     * gives false.
     */
    override val isEnabled: Boolean
        get() = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.btsOptionsMatrix["default"]
            ?.any { it.navigation == BlikNavigation.BLIK_CODE } == true

    /**
     * True only when the "default" send-money options contain a BLIK_PHONE_TRANSFER entry. A
     * missing key gives false.
     */
    override val isRegistered: Boolean
        get() = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.sendMoneyOptionsMatrix["default"]
            ?.any { it.navigation == BlikNavigation.BLIK_PHONE_TRANSFER } == true

    /**
     * Every read makes a new remote call. Any failure is reported as CancelState.Timeout, whatever
     * its cause.
     */
    override val aliasList: Result2<List<BtsMobileAccountModel>, CancelState>
        get() {
            val getMobileAccountResult = evtaRelRemoteDataSource.fetchMobileAccounts()
            return when (getMobileAccountResult) {
                is Result2.Failure -> Result2.Failure(CancelState.Timeout)
                is Result2.Success -> Result2.Success(getMobileAccountResult.data.map(EvtaRelMappers::toBtsMobileAccount))
            }
        }

    /**
     * A fetch failure is reported as BlikBtsResult.Active, not as a separate error value.
     */
    override val scenarioStatus: Result2<BlikBtsCodeModel, BlikBtsResult>
        get() {
            val getBlikBtsCodeResult = evtaRelRemoteDataSource.fetchBlikBtsCode()
            return when (getBlikBtsCodeResult) {
                is Result2.Failure -> Result2.Failure(BlikBtsResult.Active)
                is Result2.Success -> Result2.Success(EvtaRelMappers.toBlikBtsCode(getBlikBtsCodeResult.data))
            }
        }

    /**
     * Failure details are dropped, and every error becomes GenericError.
     */
    override val challengeStatus: Result2<TransactionsPendingModel, BlikBtsError>
        get() = when (val result = evtaRelRemoteDataSource.fetchPendingTransactions()) {
            is Result2.Failure -> Result2.Failure(BlikBtsError.GenericError)
            is Result2.Success -> Result2.Success(BlikBtsTransactionMappers.toPendingTransactions(result.data))
        }

    /**
     * Builds the request with a fixed PLN currency. Any authorization failure collapses to
     * GenericError, and the mapped GeneralError text is discarded.
     */
    override fun createScaScenario(amount: BigDecimal, challenge: String): Result2<ScaScenarioModel, BlikBtsError> {
        val oapRequest = buildOapRequest(amount = amount, obbeLio = challenge)
        return when (val result = oapChallengesRemoteDataSource.getAuthorizationId(oapRequest).mapAuthorizationResult()){
            is Result2.Failure -> Result2.Failure(BlikBtsError.GenericError)
            is Result2.Success -> Result2.Success(result.data)
        }
    }

    /**
     * Errors go through TransactionErrorMappers into BlikLimitError values instead of collapsing
     * to a single value.
     */
    override fun registerAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError> =
        when (val result = evtaRelRemoteDataSource.postCommonTransaction(
            TransactionCommonMappers.toTransactionCommonRequest(request),
        )) {
            is Result2.Failure -> Result2.Failure(TransactionErrorMappers.mapErrorToResult(result.error))
            is Result2.Success -> {
                Result2.Success(TransactionCommonMappers.toTransactionCommon(result.data))
            }
        }

    /**
     * The transaction is still posted when device parameters are unavailable, with all three
     * signing fields null.
     */
    override fun signAndRegisterAlias(
        dataToSign: String,
        request: TransactionCommonRequestModel,
    ): Result2<TransactionCommonModel, BlikLimitError> {
        val (encryptedParams, encryptedTime, appId) = splitSigningResult(dataToSign)

        return when (val result = evtaRelRemoteDataSource.postTrustedDeviceTransaction(
            encryptedParams = encryptedParams,
            encryptedTime = encryptedTime,
            appId = appId,
            body = TransactionCommonMappers.toTransactionCommonRequest(request),
        )) {
            is Result2.Failure -> Result2.Failure(TransactionErrorMappers.mapErrorToResult(result.error))
            is Result2.Success -> {
                Result2.Success(TransactionCommonMappers.toTransactionCommon(result.data))
            }
        }
    }

    /**
     * Same mapping as registerAlias, but sent through postBlikTransaction.
     */
    override fun unregisterAlias(request: TransactionCommonRequestModel): Result2<TransactionCommonModel, BlikLimitError> =
        when (val result = evtaRelRemoteDataSource.postBlikTransaction(
            TransactionCommonMappers.toTransactionCommonRequest(request),
        )) {
            is Result2.Failure -> Result2.Failure(TransactionErrorMappers.mapErrorToResult(result.error))
            is Result2.Success -> {
                Result2.Success(TransactionCommonMappers.toTransactionCommon(result.data))
            }
        }

    /**
     * createScaScenario never passes loginId, so it stays null there. A non-numeric loginId would
     * throw NumberFormatException. Amount 12.50 gives signature attributes ["12.50", "PLN"].
     */
    private fun buildOapRequest(amount: BigDecimal, obbeLio: String, loginId: String? = null) = OapRequestAuthorizationIdDTO(
        loginId?.toLong(),
        authenticationMethodId = AUTHENTICATION_METHOD_ID_ID,
        language = POLISH_LANGUAGE,
        signatureAttributes = listOf(amount.toString(), PLN_CURRENCY),
        challenge = obbeLio,
        notification = OAPNotifyDeviceAmountDTO(amount = amount, currency = PLN_CURRENCY),
    )

    /**
     * Unavailable maps to three nulls, so callers can still destructure the Triple.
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
     * errorCode is turned into a string, and a null description becomes "". syncFlowType is always
     * "sendmoney".
     */
    private fun Result2<OapAuthorizationIdDTO, ApiError>.mapAuthorizationResult(): Result2<ScaScenarioModel.PelmeVo, ProcessError.GeneralError> =
        when (this) {
            is Result2.Failure -> Result2.Failure(ProcessError.GeneralError(
                this.error.errorCode.toString(),
                this.error.description.orEmpty(),
            ))

            is Result2.Success -> Result2.Success<ScaScenarioModel.PelmeVo>(ScaScenarioModel.PelmeVo(
                polandPelmeVo = PolandPelmeVoModel(
                    authorizationId = this.data.authorizationId.toString(),
                    syncFlowType = "sendmoney",
                ),
            ))
        }

    /**
     * Fixed values sent on every OAP authorization request built here.
     */
    private companion object {
        private const val PLN_CURRENCY = "PLN"
        private const val POLISH_LANGUAGE = "pl"
        private const val AUTHENTICATION_METHOD_ID_ID = 466
    }
}
