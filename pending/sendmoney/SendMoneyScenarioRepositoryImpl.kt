/*
 * Backs the standing-order edit flow with data and the strong-authentication step. getScenarioFlow
 * builds the edit setup model from the selected standing order, the cached or freshly fetched
 * debit accounts and local country and currency data. getScenarioFor finds the debit account,
 * checks whether the credit account is internal, looks up a matching saved payee and asks the
 * challenge service for an authorization id. It stores the account, payee and internal flag in
 * mutable fields, and getScenario reuses them to build the same transfer request, so
 * getScenarioFor must run first. Every failure path ends in the same general error.
 */
package sendmoney

import app.common.kotlin.PairFactory
import app.common.view.orEmptyAmount
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.oap.ObbeLioRepository
import app.pl.trust.TrustedDeviceParamsDataSource
import app.poland.session.PolandSessionState
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.standingorder.buildFavouriteTransferRequest
import app.standingorder.edit.EditStandingOrderSetUpModel
import app.standingorder.edit.EditStandingOrderTransferSetUpModel
import app.standingorder.edit.SetupAccountModel
import app.standingorder.toAuthorizationRequest
import app.standingorder.toInternalAccount
import app.standingorder.toStandingOrderTransfer
import app.standingorder2.StandingOrderItemModel
import app.standingorder2.StandingOrderPeriodicity
import app.locale2.LanguageStore
import app.transfer.SelectedTransferStorage
import accounts3.AccountsRepository
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.oap.OapGetChallengeMode
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import injection.config.AppScope
import domain.error.DomainError
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import formatting.Formatter2
import javax.inject.Inject
import poland.transfer2.PolandTransferReader
import sca.scenario.ScaScenarioSource

/**
 * The binding replaces the default ScaScenarioSource within AppScope, so a single instance and its
 * mutable fields serve every caller in that scope.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ScaScenarioSource.Default::class]
)
class SendMoneyScenarioRepositoryImpl @Inject constructor(
    private val accountsRemoteDataSource: AccountsRepository,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val selectedSendMoneyTransferDataSource: SelectedTransferStorage,
    private val selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
    private val sendMoneyLocalDataSource: PolandTransferReader,
    private val languageRepository: LanguageStore,
    private val coreConfig: CurrencyFormatOptions,
    private val timeManager: TimeManager,
    private val sessionLocalDataSource: PolandSessionState,
    private val formatter: Formatter2,
    private val trustedDeviceParamsProvider: DeviceParamsProvider
) : ScaScenarioSource {

    /**
     * Set by getScenarioFor and read by getScenario for the request's account details; it stays
     * null until getScenarioFor matches a debit account.
     */
    private var selectedAccount: SendMoneyAccountDTO? = null
    /**
     * Saved payee whose account number equals the credit account, set by getScenarioFor; it stays
     * null when no payee matches, which also forces a challenge.
     */
    private var selectedPayee: PayeeDTO? = null
    /**
     * Outcome of the ownership check in getScenarioFor, which selects the INTERNAL category; it
     * starts true, so getScenario called first also sends INTERNAL.
     */
    private var isInternalTransfer: Boolean = true

    /**
     * Failures return this one general error, and the underlying cause is dropped.
     */
    private val defaultError: DomainError.GeneralError
        get() = DomainError.GeneralError

    /**
     * Joins country code, check digits and BBAN (empty when missing), prefixes the bank country
     * code and compares the result with each account number. For example, country PL, check digits
     * 12 and BBAN 345 with bank code PL give PLPL12345. It returns null when loading fails or
     * nothing matches.
     */
    private fun findAccountByIban(iban: IbanModel): SendMoneyAccountDTO? {
        val givenIban = "${iban.countryCode}${iban.checkDigits}${iban.codBban.orEmpty()}"

        val accountsResult = loadAccounts()
        return if (accountsResult is Result.Success) {
            accountsResult.data.find {
                it.number == "${coreConfig.bankCountryCode}$givenIban"
            }
        } else null
    }

    /**
     * The local cache of debit-transfer accounts wins, and a cached empty list still counts as
     * success. Only on a cache miss is the remote source called, and its list is cached only when
     * non-empty. An empty remote list or a remote failure gives the general error.
     */
    private fun loadAccounts(): Result<List<SendMoneyAccountDTO>, DomainError.GeneralError> {
        val accounts = sendMoneyLocalDataSource.getSendMoneyAccounts(SendMoneyOperativeAccountModelType.DEBIT_TRANSFER)

        if (accounts != null) return success(accounts)

        return when (val accountsResult = accountsRemoteDataSource.getSendMoneyAccounts()) {
            is Result.Success -> accountsResult.data.let { result ->
                if (result.isEmpty()) failure(defaultError) else {
                    sendMoneyLocalDataSource.setSendMoneyAccounts(
                        result,
                        SendMoneyOperativeAccountModelType.DEBIT_TRANSFER
                    )

                    Result.Success(result)
                }
            }

            is Result.Failure -> {
                Result.Failure(defaultError)
            }
        }
    }

    /**
     * Wraps the stored app language, which the setup model and the authorization request both use.
     */
    private fun getLanguage(): Language {
        val languageStore = languageRepository.appLanguage
        return Language.create(languageStore)
    }

    /**
     * Collects the session's per-account payee lists; getScenarioFor then flattens them into
     * single payees.
     */
    private fun getAllPayees(): List<PayeeListDTO> =
        sessionLocalDataSource.getDorsaVikData().accountPayees.values.toList()

    private fun getSelectedAccountNumber(): String? =
        selectedSendMoneyAccountDataSource.loadSelectedAccountId()

    private fun getSelectedTransferId(): String? =
        selectedSendMoneyTransferDataSource.getSelectedTransfer()

    /**
     * Needs both the selected account id and the selected transfer id; without either one, or
     * without a matching regular transfer, it returns null. Otherwise the transfer is mapped using
     * the time manager and the configured currency.
     */
    private fun getStandingOrder(): StandingOrderItemModel? {
        val accountId = getSelectedAccountNumber()
        val transferId = getSelectedTransferId()
        if (accountId == null || transferId == null) return null
        return sendMoneyLocalDataSource.findRegularTransfer(accountId, transferId)?.let {
            toStandingOrderTransfer(it, timeManager, coreConfig.currencyModel)
        }
    }

    /**
     * Answers true when the account belongs to this bank's customers, reading an owner that is not
     * external as internal. A country code other than the bank's returns false without a network
     * call.
     */
    private fun checkAccountOwnership(account: String, countryCode: String): Result<Boolean, DomainError> {
        // Accounts outside the bank's country are never treated as internal transfers
        if (countryCode != coreConfig.bankCountryCode) return success(false)

        val iban = IbanModel.createFromString(countryCode + account)
        val ibanWithoutCountry = "${iban.checkDigits}${iban.codBban}"
        // The first eight BBAN characters are sent as the bank code, or an empty string when the
        // BBAN is null. The remote query gets check digits plus BBAN, without the country code.
        val bankCode = iban.codBban?.take(8) ?: ""

        return when (val result = sendMoneyRemoteDataSource.getInternalBankAccountOwner(ibanWithoutCountry, bankCode)) {
            is Result.Success -> {
                Result.Success(!result.data.toInternalAccount().owner.isExternal)
            }

            is Result.Failure -> {
                Result.Failure(defaultError)
            }
        }
    }

    /**
     * Fails when no standing order is selected, the accounts cannot be loaded, or local country or
     * currency info is missing. A missing matching debit account is not a failure: funds then
     * become an empty amount and the name is empty.
     */
    override fun getScenarioFlow(): Result<EditStandingOrderSetUpModel, DomainError> {
        val standingOrder = getStandingOrder() ?: return failure(defaultError)

        val accountsResult = loadAccounts()
        if (accountsResult is Result.Success) {
            val matchingAccount = accountsResult.data.find {
                val givenIban = standingOrder.debtorData.iban.run { "$countryCode$checkDigits${codBban.orEmpty()}" }
                it.number == "${coreConfig.bankCountryCode}$givenIban" }
            // The name uses the user-defined name when it is non-empty and falls back to the
            // description. Funds take the account's available balance with its currency code.
            val firstPair = matchingAccount?.let {
                PairFactory.create(
                    AmountModel(it.availableFunds.value, CurrencyModel.of(it.availableFunds.currencyCode, "")),
                    it.name.userDefined.takeIf { it.isNotEmpty() } ?: it.name.description
                ) ?: PairFactory.create(null, "")
            } ?: PairFactory.create(null, "")

            val (availableFunds, accountName) = firstPair

            // Country and currency details come only from the local source, keyed by the bank
            // country code and the configured currency code.
            val countryInfo =
                sendMoneyLocalDataSource.findCountryInfo(coreConfig.bankCountryCode)
                    ?: return failure(defaultError)
            val currencyInfo =
                sendMoneyLocalDataSource.findCurrencyInfo(coreConfig.currencyModel.code)
                    ?: return failure(defaultError)

            return success(
                EditStandingOrderTransferSetUpModel(
                    item = standingOrder,
                    countryInfo = countryInfo,
                    currencyInfo = currencyInfo,
                    language = getLanguage(),
                    accountMode = SetupAccountModel(availableFunds.orEmptyAmount(coreConfig), accountName)
                )
            )
        }
        return failure(defaultError)
    }

    /**
     * Builds the request from the fields set by getScenarioFor, formats it with the session user
     * id, and asks for encrypted device parameters, sending all three as null when they are
     * unavailable. A successful submission yields a scenario with no SCA validation step.
     */
    @Suppress("TOO_LONG_FUNCTION")
    override fun getScenario(request: EditStandingOrderTransactionConfirmRequestModel): Result<ScaScenarioModel, DomainError> {
        val requestId = sessionLocalDataSource.getSessionData().userId.toString()

        val transactionRequest = buildFavouriteTransferRequest(
            editStandingOrderRequestModel = request,
            timeManager = timeManager,
            currentAccountDetails = selectedAccount?.accountDetails,
            selectedPayee = selectedPayee,
            transferCategory = if (isInternalTransfer) "INTERNAL" else "ELIXIR"
        )

        val dataParams =
            trustedDeviceParamsProvider.getDeviceParameters(formatter.formatRequest(transactionRequest, requestId))

        // The app id is sent as the public key, and the encryption time as the timestamp.
        val (encryptedData, timestamp, publicKey) = when (dataParams) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success -> {
                Triple(
                    dataParams.encryptedParameters,
                    dataParams.encryptionTime,
                    dataParams.appId
                )
            }

            TrustedDeviceParamsDataSource.DeviceParamsResult.Unavailable -> {
                Triple(null, null, null)
            }
        }

        // Only success or failure of the submission matters; the returned payload is ignored.
        return when (sendMoneyRemoteDataSource.createDomesticAcceptedTransactionWithAuth(
            encryptedData = encryptedData,
            timestamp = timestamp,
            publicKey = publicKey,
            body = transactionRequest
        )) {
            is Result.Success -> {
                Result.Success(ScaScenarioModel.NoScaValidation())
            }

            is Result.Failure -> {
                Result.Failure(defaultError)
            }
        }
    }

    /**
     * When no standing order can be found, this reports true.
     */
    override fun isScaRequired(): Boolean = getStandingOrder()?.isInternalTransfer ?: true

    /**
     * Fills the fields that getScenario reuses. It fails when the debit account is not among the
     * loaded accounts, or when the ownership check fails; selectedAccount keeps its new value in
     * the second case.
     */
    override fun getScenarioFor(
        request: EditStandingOrderTransactionConfirmRequestModel
    ): Result<ScaScenarioModel, DomainError> {
        selectedAccount =
            findAccountByIban(request.debitAccount) ?: return failure(defaultError)

        val ownershipResult = checkAccountOwnership(
            "${request.creditAccount.run { "$countryCode$checkDigits${codBban ?: ""}" }}",
            coreConfig.bankCountryCode
        )
        if (ownershipResult !is Result.Success) return failure(defaultError)
        isInternalTransfer = ownershipResult.data

        // Payee numbers are compared with the bank country code prefixed to the full credit IBAN
        // string, the same shape findAccountByIban uses.
        val creditAccount = "${coreConfig.bankCountryCode}${
            request.creditAccount.run { "$countryCode$checkDigits${codBban ?: ""}" }
        }"

        selectedPayee = getAllPayees()
            .flatMap { payeeListDTO -> payeeListDTO.payeeList }
            .find { payeeDTO -> payeeDTO.account.accountNumber == creditAccount }

        val transactionRequest = buildFavouriteTransferRequest(
            editStandingOrderRequestModel = request,
            timeManager = timeManager,
            currentAccountDetails = selectedAccount?.accountDetails,
            selectedPayee = selectedPayee,
            transferCategory = if (isInternalTransfer) "INTERNAL" else "ELIXIR"
        )

        // Only a payee marked trusted gets the default mode; a missing or untrusted payee forces a
        // challenge.
        return when (val challengeResult = oapChallengesRemoteDataSource.getChallenge(
            body = transactionRequest,
            mode = OapGetChallengeMode.DEFAULT.takeIf { selectedPayee?.isTrusted == true } ?: OapGetChallengeMode.FORCE_CHALLENGE
        )) {
            is Result.Success -> {
                val challenge = challengeResult.data
                // The authorization id request reuses the transfer request, the current language
                // and the challenge just received.
                when (val authorizationResult = oapChallengesRemoteDataSource.getAuthorizationId(
                    body = toAuthorizationRequest(transactionRequest, 398, getLanguage(), challenge)
                )) {
                    is Result.Success -> {
                        // requiresChallenge is false when high security is not required, and null
                        // when it is.
                        Result.Success(
                            ScaScenarioModel.PelmeVo(
                                scenarioConfig = PolandPelmeVoModel(
                                    authorizationId = authorizationResult.data.authorizationId.toString(),
                                    publicKey = "sendmoney",
                                    requiresChallenge = challenge.highSecurityRequired.takeIf {
                                        it.not()
                                    }
                                )
                            )
                        )
                    }

                    is Result.Failure -> {
                        Result.Failure(defaultError)
                    }
                }
            }

            is Result.Failure -> {
                Result.Failure(defaultError)
            }
        }
    }

    /**
     * AVAILABLE only when a transfer is selected, its standing order is found, and the periodicity
     * is Regular with a start date different from the parsed literal. Every other case gives
     * NOT_ENABLED.
     */
    override fun getAvailabilityType(): AvailabilityType {

        return getSelectedTransferId()?.let {
            getStandingOrder()?.let { standingOrder ->
                AvailabilityType.AVAILABLE.takeIf {
                    standingOrder.periodicityData is StandingOrderPeriodicity.Regular &&
                            (standingOrder.periodicityData as StandingOrderPeriodicity.Regular).startDate !=
                            timeManager.parseDate("31-12-9999", TimeManager.TimeFormat.DDMMYYYY)
                }
            }
        } ?: AvailabilityType.NOT_ENABLED
    }
}
