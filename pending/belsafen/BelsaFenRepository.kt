/*
 * Backs a charity transfer flow behind ScaTransactionPort. getScaScenarioResult combines transfer
 * settings with a fetched account list into the form's init model. requestScaScenario sends an
 * accepted-transaction request to get a challenge, exchanges that challenge for an authorization
 * id, and wraps it as a PelmeVo scenario. confirmTransfer maps the transaction to a request,
 * builds a reference from it, asks the device provider for encrypted parameters and sends the
 * transfer. Apart from its injected collaborators the class holds no state, and each public method
 * folds its remote result into Result2 with a failure value of its own.
 */
package belsafen

import account.tax.remote.ElriDorRepository
import app.charity.reference.CharityReferenceBuilder
import app.common.kotlin.Unit
import app.core.result.Result2
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.port.ScaTransactionPort
import app.transfer.mapping.BelsaFenRequestMapper
import app.transfer.mapping.TransactionAccountMapper
import app.transfer.mapping.mapToGroup
import charity.BelsaFenDataSource
import elrara.CharityMobileAuthorizationDataModel
import elrara.BelsaFenAction
import elrara.BelsaFenInitModel
import elrara.BelsaFenResult
import elrara.BelsaFenSettings
import elrara.BelsaFenStep
import elrara.BelsaFenTransactionModel
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.feature.transfersettings.dto.TransferSettingsDTO
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.common.dto.TypeTransactionDTO
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider
import injection.config.AppScope
import transfersettings.TransferSettingsRepository

@ContributesBinding(AppScope::class)
@AppScope
class BelsaFenRepository(
    private val belsaFenDataSource: BelsaFenDataSource,
    private val transactionAccountsDataSource: ElriDorRepository,
    private val belsaFenBankAccountDtoMapper: TransactionAccountMapper,
    private val belsaFenConfirmRequestMapper: BelsaFenRequestMapper,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val belsaFenParamsFormatter: CharityReferenceBuilder,
    private val sessionLocalDataSource: PolandSessionState,
    private val transferSettingsRepository: TransferSettingsRepository,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val timeManager: TimeManager,
) : ScaTransactionPort {

    /**
     * Settings are read before the account fetch, so they are loaded even when that fetch fails.
     * Only the fetch decides Success or Failure, and on failure its cause is dropped in favour of
     * a fixed BelsaFenResult value.
     */
    override fun getScaScenarioResult(): Result2<BelsaFenInitModel, BelsaFenResult> {
        val belsaFenSettings = createFormParams()
        // The number 63 is passed as is as the type argument of the account fetch. Each returned
        // account is mapped one by one, which keeps the order and count, so an empty list still
        // gives Success with no available accounts.
        return transactionAccountsDataSource.fetchTransactionAccountsByType(63)
            .map { bankAccounts ->
                BelsaFenInitModel(
                    belsaFenSettings = belsaFenSettings,
                    availableAccounts = bankAccounts.map(belsaFenBankAccountDtoMapper::mapAccount),
                )
            }.fold(
                onSuccess = { result -> Result2.Success(result) },
                onFailure = { result -> Result2.Failure(BelsaFenResult.Success) },
            )
    }

    /**
     * Reads the username from the session data each time the method is called, so the value
     * follows whatever the session holds at that moment.
     */
    override fun getAccountNumber(): String = sessionLocalDataSource.sessionData.username

    override fun confirmTransfer(data: BelsaFenTransactionModel): Result2<Unit, BelsaFenStep> {
        // The request is built once. The same object feeds both the reference string and the final
        // send, so the reference always describes the request that is actually sent.
        val request = belsaFenConfirmRequestMapper.createRequest(data)
        val formattedParams = belsaFenParamsFormatter.buildReference(request, data.username)

        // The destructuring needs a Triple from every branch. Success unpacks the three values the
        // provider returned.
        val (encryptedParams, encryptionTime, appId) = when (val encryptedParamsResult = trustedDeviceParamsProvider.getDeviceParameters(formattedParams)) {
            is DeviceParamsResult.Success -> Triple(
                encryptedParamsResult.encryptedParameters,
                encryptedParamsResult.encryptionTime,
                encryptedParamsResult.appId,
            )

            // When device parameters are unavailable, all three values become null and the
            // transfer is still sent, so this branch does not abort confirmation.
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }

        // A success value passes through unchanged. A failure is reduced by mapToGroup to a
        // BelsaFenStep.
        return belsaFenDataSource.sendTransfer(
            encryptedParams,
            encryptionTime,
            appId,
            request,
            data.username,
        ).fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Failure(it.mapToGroup()) },
        )
    }

    /**
     * Starting SCA takes two calls: first a challenge for the accepted-transaction request, then
     * an authorization id bound to that challenge. flatMap runs the second call only if the first
     * succeeded. A failure at either step becomes BelsaFenAction.Idle and its cause is
     * dropped.
     */
    override fun requestScaScenario(data: CharityMobileAuthorizationDataModel): Result2<ScaScenarioModel, BelsaFenAction> =
        oapChallengesRemoteDataSource
            .getChallenge(buildAcceptedTransactionRequest(data))
            .flatMap { challengeData ->
                val request = OapRequestAuthorizationIdDTO(
                    operationType = 195,
                    operationLanguage = AppLanguage.POLISH.language,
                    operationData = listOf(
                        data.creditAmount.value.toString(),
                        data.creditAmount.currency.code,
                        data.creditAccount.accountNumber,
                        data.creditAccount.name,
                    ),
                    challenge = challengeData.challenge,
                    notificationAmount = OAPNotifyDeviceAmountDTO(
                        amount = data.creditAmount.value,
                        currency = data.creditAmount.currency.code,
                    ),
                )
                // This runs only when getChallenge succeeded, and challengeData.challenge ties the
                // authorization request to it. operationData always holds the credit amount as
                // text, its currency code, the credit account number and the account name, in that
                // order. The operation type 195 and the Polish language are fixed for every call.
                oapChallengesRemoteDataSource.getAuthorizationId(
                    request = request,
                )
            }.map { response ->
                ScaScenarioModel.PelmeVo(
                    data = PolandPelmeVoModel(
                        identifier = response.authorizationId.toString(),
                        operationScope = DOMESTIC_SCOPE,
                    ),
                )
            }.fold(
                onSuccess = { sideEffect -> Result2.Success(sideEffect) },
                onFailure = { Result2.Failure(BelsaFenAction.Idle) },
            )

    /**
     * Every account and amount field is copied from data without checks. The address type, sign
     * data and the two type codes are fixed. Each type code is nullable: if fromCode finds no
     * match, the safe call leaves that field null. transactionDate stays null when data.date is
     * null. Otherwise it is formatted with the YYYYMMDD pattern by formatDateOrEmpty.
     */
    private fun buildAcceptedTransactionRequest(data: CharityMobileAuthorizationDataModel): CreateDomesticAcceptedTransactionRequest =
        CreateDomesticAcceptedTransactionRequest(
            customerAddressData = CustomerAddressDataRequestDTO(
                type = "charity",
            ),
            debitAccountData = DebitAccountDataDTO(
                accountNumber = data.debitAccount.accountNumber,
                name = data.debitAccount.name,
                sequenceNumber = data.debitAccount.sequenceNumber,
                type = data.debitAccount.accountType,
            ),
            creditAccountData = CreditAccountDataDTO(
                accountNumber = data.creditAccount.accountNumber,
                sequenceNumber = data.creditAccount.sequenceNumber,
                type = data.creditAccount.accountType,
                name = data.creditAccount.name,
            ),
            debitAmountData = AmountDataDTO(
                currency = data.debitAmount.currency.code,
                value = data.debitAmount.value,
            ),
            creditAmountData = AmountDataDTO(
                currency = data.creditAmount.currency.code,
                value = data.creditAmount.value,
            ),
            title = data.title,
            transferTypeCode = TransferTypeDTO.fromCode("INTERNAL")?.code,
            transactionTypeCode = TypeTransactionDTO.fromCode("ONEAPP_MOBILE_TRANSACTION")?.code,
            signData = SignDataDTO(2048, null),
            transactionDate = data.date?.let { date ->
                timeManager.formatDateOrEmpty(
                    date,
                    TimeManager.TimeFormat.YYYYMMDD,
                )
            },
        )

    /**
     * Every field falls back to an empty string. A null settings object or a missing
     * belsaFen section therefore yields an all-empty BelsaFenSettings rather than an
     * exception.
     */
    fun createFormParams() = transferSettingsRepository.getTransferSettings().let { settings: TransferSettingsDTO? ->
        BelsaFenSettings(
            transferRecipientName = settings?.belsaFen?.transferRecipientName.orEmpty(),
            transferAccountNumber = settings?.belsaFen?.transferAccountNumber.orEmpty(),
            transferTitle = settings?.belsaFen?.transferTitle.orEmpty(),
            windowTitle = settings?.belsaFen?.windowTitle.orEmpty(),
            infoMessage = settings?.belsaFen?.infoText.orEmpty(),
        )
    }

    /**
     * Holds the fixed scope string that requestScaScenario places in every PolandPelmeVoModel it
     * builds.
     */
    companion object {
        private const val DOMESTIC_SCOPE = "DOMESTIC_SCOPE"
    }
}
