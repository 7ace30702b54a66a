/*
 * Backs the confirm step of a transfer between the user's own accounts and acts as the app's
 * ScaRequestSource. getSecondaryScenarioFlow reads the selected origin and selected transfer from
 * local storage and finds the saved regular transfer between them. It wraps that transfer with
 * country, currency, language and each account's balance and alias for display.
 * getSecondaryScenario resolves the debtor and creditor accounts from cached lists, falling back
 * to the accounts API, then builds the request, adds trusted-device parameters and posts it. The
 * two resolved accounts live in mutable fields, and the debtor must be resolved first because its
 * type picks the creditor list.
 */
package app.sendmoney.ownaccount

import accounts3.AccountsRepository
import app.common.view.orEmptyAmount
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.format.Formatter2
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.mapper.mapAmount
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.standingorder.buildInternalTransferRequest
import app.standingorder.toPolandAccountType
import app.standingorder.toStandingOrderTransfer
import app.standingorder.edit.EditStandingOrderSwitchesSetUpModel
import app.standingorder.edit.SetupAccountModel
import app.standingorder2.StandingOrderItemModel
import app.locale2.LanguageStore
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import gartavo.DeviceParamsProvider
import domain.error.DomainError
import domain.standingorder.model.EditStandingOrderSwitchesConfirmRequestModel
import javax.inject.Inject
import javax.inject.Singleton
import poland.transfer2.PolandTransferReader
import pl.norrivio.mapper.PolandAccountMapper
import sca.scenario.ScaRequestSource

/**
 * Anvil binds this singleton as the ScaRequestSource in the Singleton scope, in place of
 * ScaRequestSource.Default, so one instance and its account fields persist across calls.
 */
@Singleton
@ContributesBinding(Singleton::class, replaces = [ScaRequestSource.Default::class])
class OwnAccountTransferRepository @Inject constructor(
    private val accountsRemoteDataSource: AccountsRepository,
    private val selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
    private val selectedSendMoneyTransferDataSource: SelectedTransferStorage,
    private val sendMoneyLocalDataSource: PolandTransferReader,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val languageRepository: LanguageStore,
    private val coreConfig: CurrencyFormatOptions,
    private val timeManager: TimeManager,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val formatter: Formatter2,
    private val sessionLocalDataSource: PolandSessionState
) : ScaRequestSource {

    /**
     * Set by getSecondaryScenario from the debtor lookup. getAccountForCreditor then reads its
     * type to choose the credit list. Since the class is a singleton, the value from an earlier
     * call stays until it is overwritten.
     */
    private var originAccount: SendMoneyAccountDTO? = null
    /**
     * Set from the creditor lookup; only its accountDetails reach the transfer request.
     */
    private var destinationAccount: SendMoneyAccountDTO? = null

    /**
     * Fails with GeneralError when the origin or destination selection is missing or no regular
     * transfer is saved between them. It also fails when the configured country or currency has no
     * entry. An account summary that is not found does not fail: it falls back to an empty amount,
     * an empty alias and false.
     */
    override fun getSecondaryScenarioFlow(): Result2<EditStandingOrderSwitchesSetUpModel, DomainError> {
        val standingOrderTransfer = buildTransferDetails()
            ?: return failure(genericFailure())
        // Both lookups run before one shared null check below.
        val (countryModel, currencyModel) =
            sendMoneyLocalDataSource.findCountryInfo(coreConfig.countryCode) to
                sendMoneyLocalDataSource.findCurrencyInfo(coreConfig.currency.code)
        if (countryModel == null || currencyModel == null) {
            return failure(genericFailure())
        }
        // Rebuilds each full IBAN from country code, check digits and BBAN, with a null BBAN
        // becoming empty, because summaries are matched on the whole string. For example, "PL" +
        // "12" + "3456" gives "PL123456".
        val origin = findAccountSummary(standingOrderTransfer.debtorData.iban.countryCode + standingOrderTransfer.debtorData.iban.checkDigits + standingOrderTransfer.debtorData.iban.codBban.orEmpty())
        val destination = findAccountSummary(standingOrderTransfer.creditorData.iban.countryCode + standingOrderTransfer.creditorData.iban.checkDigits + standingOrderTransfer.creditorData.iban.codBban.orEmpty())
        return success(
            EditStandingOrderSwitchesSetUpModel(
                standingOrderTransfer,
                countryModel,
                currencyModel,
                getCurrentLanguage(),
                SetupAccountModel(
                    amountModel = orEmptyAmount(origin?.amountModel, coreConfig),
                    alias = origin?.alias.orEmpty(),
                    isBenefit = origin?.isMainItem ?: false
                ),
                SetupAccountModel(
                    amountModel = orEmptyAmount(destination?.amountModel, coreConfig),
                    alias = destination?.alias.orEmpty(),
                    isBenefit = destination?.isMainItem ?: false
                )
            )
        )
    }

    /**
     * Delegates unchanged to getSecondaryScenario.
     */
    override fun getSecondaryScenarioFor(
        confirmRequestModel: EditStandingOrderSwitchesConfirmRequestModel
    ): Result2<ScaScenarioModel, DomainError> = getSecondaryScenario(confirmRequestModel)

    /**
     * Any failing step returns GeneralError at once. On success the transfer has already been
     * posted, and NoScaValidation tells the caller that no further SCA step follows.
     */
    override fun getSecondaryScenario(
        confirmRequestModel: EditStandingOrderSwitchesConfirmRequestModel
    ): Result2<ScaScenarioModel, DomainError> {
        // The debtor is resolved first because getAccountForCreditor reads originAccount's type.
        // The configured country code is prefixed because the lookups compare account numbers in
        // that prefixed form.
        when (
            val originAccountResult = getAccountForDebtor(
                coreConfig.countryCode +
                    confirmRequestModel.debitDataModel.iban.noFormattedIban
            )
        ) {
            is Result2.Success -> originAccount = originAccountResult.data
            is Result2.Failure -> return failure(genericFailure())
        }
        when (
            val destinationAccountResult = getAccountForCreditor(
                coreConfig.countryCode +
                    confirmRequestModel.creditDataModel.iban.noFormattedIban
            )
        ) {
            is Result2.Success -> destinationAccount = destinationAccountResult.data
            is Result2.Failure -> return failure(genericFailure())
        }
        // An unresolved account reaches the builder as null accountDetails. The fixed type string
        // marks this as an own-account transaction.
        val internalTransferRequest = confirmRequestModel.buildInternalTransferRequest(
            timeManager = timeManager,
            originAccount = originAccount?.accountDetails,
            destinationAccount = destinationAccount?.accountDetails,
            transferType = "ONEAPP_OWN_TRANSACTION"
        )
        // The payload for the device parameters combines the request with the authenticated user's
        // id. The body posted below is still the plain internalTransferRequest.
        val finalRequestModel = formatter.buildRequestPayload(
            internalTransferRequest,
            sessionLocalDataSource.authenticate().userId.toString()
        )
        val trustedDeviceParameters = when (
            val trustedDevice =
                trustedDeviceParamsProvider.getDeviceParameters(finalRequestModel)
        ) {
            is DeviceParamsResult.Success ->
                Triple(
                    trustedDevice.encryptedParameters,
                    trustedDevice.encryptionTime,
                    trustedDevice.appId
                )

            // Without device parameters the transfer is still posted, with all three fields null.
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }
        val result = sendMoneyRemoteDataSource.createDomesticAcceptedTransactionWithAuth(
            deviceParameters = trustedDeviceParameters.first,
            encryptionTime = trustedDeviceParameters.second,
            appId = trustedDeviceParameters.third,
            internalTransferRequest
        )
        return when (result) {
            is Result2.Success -> success(ScaScenarioModel.NoScaValidation())
            is Result2.Failure -> failure(genericFailure())
        }
    }

    /**
     * Depends on originAccount already being set, since its account type selects both the cached
     * and the remote list. Success may carry null when the fetched list lacks the IBAN. An empty
     * fetched list or a failed call gives GeneralError.
     */
    private fun getAccountForCreditor(iban: String): Result2<SendMoneyAccountDTO?, DomainError> {
        val listModelType = originAccount?.type?.toPolandAccountType()
        // Cached accounts first; otherwise fetch them, cache them and search again.
        sendMoneyLocalDataSource.getSendMoneyForCredit(listModelType)?.firstOrNull { it.number == iban }
            ?.let {
                return success(it)
            }

        when (val result =
            accountsRemoteDataSource.getSendMoneyAccounts(listModelType!!.name)) {
            is Result2.Success -> {
                if (result.data.isEmpty()) {
                    return failure(genericFailure())
                }
                sendMoneyLocalDataSource.setSendMoneyForCredit(
                    result.data,
                    listModelType
                )
                return success(result.data.firstOrNull { it.number == iban })
            }

            is Result2.Failure -> return failure(genericFailure())
        }
    }

    /**
     * Same cache-then-fetch flow as the creditor lookup, but it always uses the DEBIT_SWITCHES
     * list and reads no earlier state.
     */
    private fun getAccountForDebtor(iban: String): Result2<SendMoneyAccountDTO?, DomainError> {
        val listModelType = SendMoneyOperativeAccountModelType.DEBIT_SWITCHES
        sendMoneyLocalDataSource.getSendMoneyAccounts(listModelType)?.firstOrNull { it.number == iban }
            ?.let {
                return success(it)
            }

        when (val result =
            accountsRemoteDataSource.getAccountsForDebit(
                listModelType.value
            )
        ) {
            is Result2.Success -> {
                if (result.data.isEmpty()) {
                    return failure(genericFailure())
                }
                sendMoneyLocalDataSource.setSendMoneyAccounts(
                    result.data,
                    listModelType
                )
                return success(result.data.firstOrNull { it.number == iban })
            }

            is Result2.Failure -> return failure(genericFailure())
        }
    }

    private fun getCurrentLanguage(): Language {
        return Language.create(languageRepository.appLanguage)
    }

    /**
     * Returns null when either selection is missing or nothing is stored for that exact origin and
     * destination pair; the caller turns this into GeneralError.
     */
    private fun buildTransferDetails(): StandingOrderItemModel? {
        val originIban = getOriginIban()
        val destinationIban = getDestinationIban()
        if (originIban == null || destinationIban == null) return null
        val savedTransfer =
            sendMoneyLocalDataSource.findRegularTransfer(originIban, destinationIban)
                ?: return null

        return savedTransfer.toStandingOrderTransfer(
            timeManager = timeManager,
            currency = coreConfig.currency
        )
    }

    private fun getOriginIban(): String? {
        return selectedSendMoneyAccountDataSource.loadSelectedAccountId()
    }

    private fun getDestinationIban(): String? {
        return selectedSendMoneyTransferDataSource.getSelectedTransfer()
    }

    private fun genericFailure() = DomainError.GeneralError

    /**
     * Regular accounts are searched before savings, so a regular match wins. Regular accounts use
     * available funds and the mapper's main-item flag. Savings use current balance and are never
     * main.
     */
    private fun findAccountSummary(iban: String): Account? {
        val account = sendMoneyLocalDataSource.accounts
            .firstOrNull { it.productId.id == iban }
        val savingAccount = sendMoneyLocalDataSource.rallaTix
            .firstOrNull { it.productId.id == iban }
        val isMainItem = account?.let(PolandAccountMapper::toAccountModel)?.isMainItem ?: false
        return when {
            account != null -> Account(
                amountModel = orEmptyAmount(account.availableFunds?.mapAmount(), coreConfig),
                alias = account.name.userDefined,
                isMainItem = isMainItem
            )

            savingAccount != null -> Account(
                amountModel = orEmptyAmount(savingAccount.currentBalance.mapAmount(), coreConfig),
                alias = savingAccount.name.userDefined,
                isMainItem = false
            )

            else -> null
        }
    }

    /**
     * Display summary that fills the two SetupAccountModel entries.
     */
    private data class Account(
        val amountModel: AmountModel,
        val alias: String,
        val isMainItem: Boolean
    )
}
