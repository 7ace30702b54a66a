/*
 * Serves the internal transfer ("switches") flow. It loads and caches the debit accounts,
 * destination accounts, exchange rates and the set-up model for the selection step, then submits
 * the confirmed transfer along with trusted-device parameters. Account lists are cached in
 * PolandTransferReader and exchange rates in session data; each lookup returns the cached value
 * first, otherwise it fetches remotely, stores the result and maps network errors into ErrorState.
 * createSelectionStep reads the predefined SwitchesData from the shared Store, clears it on exit,
 * and sets isRegularTransfer, which getAvailableAccounts later uses to filter. So the predefined
 * data has to be in the store before createSelectionStep runs, and createSelectionStep has to run
 * before getAvailableAccounts for the regular-transfer filter to apply.
 */
package app.transfers

import injection.config.AppScope
import app.core.result.Result2
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success
import app.customer.context.CustomerContextProvider
import app.faqs.FaqsRepository
import app.text11.MarkerC
import app.markers.MarkerE
import app.pl.trust.TrustedDeviceParamsDataSource
import app.poland.session.PolandSessionState
import app.poland.switches.PolandSwitchesConfirmRequest
import app.poland.switches.PolandSwitchesSimulateResponse
import app.qrcode.validation.SendMoneyAccountValidator
import app.sca.errors.ErrorState
import app.sendmoney.api.SendMoneyApi
import app.standingorder.createSwitchesRequest
import app.standingorder.toAccountModel
import app.standingorder.toExchangeRateListModel
import app.standingorder.toFaqs
import app.standingorder.toPolandError
import app.store.Store
import app.store.StoreHolder
import accounts3.AccountsRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.SwitchesData
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.squareup.anvil.annotations.ContributesBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Because the instance is scoped to AppScope, isRegularTransfer keeps its last value across flows
 * until the next createSelectionStep call overwrites it.
 */
@AppScope
@ContributesBinding(boundType = SwitchesRepository::class, scope = AppScope::class)
class InternalTransferOperativeRepositoryImpl(
    private val sharedData: Store,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val localDataSource: PolandTransferReader,
    private val accountsRemoteDataSource: AccountsRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val faqsRepository: FaqsRepository,
    private val coreConfig: CurrencyFormatOptions,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val formatter: Formatter2,
    private val timeManager: TimeManager,
    private val originAccountRegularTransferValidator: SendMoneyAccountValidator,
    private val customerRepository: CustomerContextProvider
) : SwitchesRepository, StoreHolder {

    /**
     * The value is read and written through the shared Store instead of a backing field, so every
     * holder of the same Store sees the same value. createSelectionStep consumes it once and then
     * clears it.
     */
    private var predefinedData by PredefinedDataDelegate()
    /**
     * Only createSelectionStep sets this. getAvailableAccounts reads it, so the filter there
     * follows the most recent selection step.
     */
    private var isRegularTransfer = false

    override fun getStore(): Store = sharedData
    /**
     * Writes null through the delegate, which overwrites the store entry under the SwitchesData
     * key with null.
     */
    private fun clearPredefinedData() {
        predefinedData = null
    }

    /**
     * The marker is ignored: the result always succeeds and carries only the customer context name
     * from the local reader.
     */
    override fun getSwitchState(marker: MarkerE): Result2<SwitchesSetUpMarker, ErrorState> {
        return success(
            PolandSwitchesSimulateResponse(
                contextName = localDataSource.getCustomerContextName()
            )
        )
    }

    /**
     * Only a PolandSwitchesConfirmRequest can be confirmed. Any other marker fails with EmptyError
     * and no network call is made.
     */
    override fun resumeScenario(marker: MarkerC): Result2<ScaScenarioModel, ErrorState> {
        return if (marker is PolandSwitchesConfirmRequest) {
            confirmInternalTransfer(marker, timeManager)
        } else {
            failure(ErrorState.EmptyError)
        }
    }

    override fun getAvailableAccounts(accountModel: SendMoneyAccountModel): Result2<List<SendMoneyAccountModel>, ErrorState> {
        // This is an unchecked cast: a model type that is not a PolandAccountModelType throws
        // ClassCastException here.
        val accountModelType = accountModel.accountModelType as PolandAccountModelType

        // A cached list for this type skips the remote call, and the non-local return exits the
        // method with the filtered cache.
        localDataSource
            .getSendMoneyForCredit(accountModelType)
            ?.let {
                return success(filterAvailableAccounts(it, this, accountModel))
            }

        return accountsRemoteDataSource
            .getSendMoneyAccounts(accountModelType.name)
            .map {
                // An empty remote list is reported as TimeoutError and is not cached, so the next
                // call tries the remote source again.
                if (it.isEmpty()) {
                    return failure(ErrorState.TimeoutError)
                }
                // The raw list is cached before filtering, so later calls filter it again using
                // the isRegularTransfer value current at that time.
                localDataSource.setSendMoneyForCredit(it, accountModelType)
                filterAvailableAccounts(it, this, accountModel)
            }
            .map2(success = { it }) {
                // Network errors become GeneralError with the status code as text; a missing
                // description becomes an empty string.
                ErrorState.GeneralError(
                    it.statusCode.toString(),
                    it.description.orEmpty()
                )
            }
    }

    override fun getAvailability(): AvailabilityType = AvailabilityType.AVAILABLE

    override fun getSwitchConfig(): Result2<ExchangeRate, ErrorState> {
        // Exchange rates cached in session data are returned without a fetch. createSelectionStep
        // clears this cache, so the first call after a selection step fetches again.
        sessionLocalDataSource.dorsaVikData.exchangeRateListDTO?.let {
            return success(it.toExchangeRateListModel())
        }

        return sendMoneyRemoteDataSource.getExchangeRates()
            .map { dto ->
                sessionLocalDataSource.updateDorsaVik {
                    it.storeExchangeRateList(dto)
                }
                dto.toExchangeRateListModel()
            }
            .map2(success = { it }) {
                ErrorState.GeneralError(
                    it.statusCode.toString(),
                    it.description.orEmpty()
                )
            }
    }

    override fun createSelectionStep(selectionStepCondition: Boolean): Result2<SwitchesSetUpModel, ErrorState> {
        // The finally block runs on every exit, including the non-local failure returns inside the
        // lambda and thrown exceptions, so predefined data applies to exactly one selection step.
        try {
            return loadOperativeAccounts()
                .map { accountsResult ->
                    val accountModelList = accountsResult.toAccountModels()
                    // If country or currency info is missing for the configured codes, the whole
                    // step ends with EmptyError and no model is built.
                    val country = localDataSource
                        .findCountryInfo(coreConfig.countryCode)
                        ?: return failure(ErrorState.EmptyError)
                    val currencyInfo = localDataSource
                        .findCurrencyInfo(coreConfig.currencyModel.code)
                        ?: return failure(ErrorState.EmptyError)
                    val restrictedTransferSendDateType = predefinedData
                        ?.restrictedTransferSendDateType
                    // Null predefined data, or any send-date type other than REGULAR, counts as a
                    // non-regular transfer.
                    isRegularTransfer = restrictedTransferSendDateType == TransferSendDateType.REGULAR
                    // Regular transfers only offer origin accounts accepted by the validator
                    val originAccountModelList = if (!isRegularTransfer) {
                        accountModelList
                    } else {
                        // The null here passes control to the elvis operator below, which is the
                        // only branch that applies the validator.
                        null
                    } ?: accountModelList.filter {
                        originAccountRegularTransferValidator.validate(it)
                    }

                    val customerList = customerRepository.fetchContextList().getOrNull()
                    val countryType =
                        customerList?.firstOrNull { it.isSelected }?.type

                    // Only COMPANY is non-private, so having no selected context (a null type)
                    // also counts as private.
                    val isPrivate = countryType != ContextTypeModel.COMPANY

                    val defaultAccount = selectDefaultAccount(selectionStepCondition, originAccountModelList)

                    val faqWrapper = faqsRepository.getFaqsWrapper()
                    // A null FAQ wrapper produces an empty FAQ list. The key is looked up exactly
                    // as written.
                    val faqDTOList = faqWrapper?.getFaqs("internalTrasnferOperative").orEmpty()

                    val switchesSetUpModel = SwitchesSetUpModel(
                        defaultAccount, originAccountModelList, faqDTOList.toFaqs(), currencyInfo,
                        country = country,
                        restrictedTransferSendDateType = predefinedData?.restrictedTransferSendDateType,
                        isPrivate = isPrivate
                    )

                    // Clearing happens only after a successful build, so the next getSwitchConfig
                    // refetches rates; on the early failure returns the cache stays as it was.
                    sessionLocalDataSource.updateDorsaVik { it.clearExchangeRateList() }
                    switchesSetUpModel
                }
        } finally {
            clearPredefinedData()
        }
    }

    /**
     * For example, a single account is always returned. With three accounts and none marked main,
     * a true condition gives null and a false condition falls back to the stored preferred debit
     * account.
     */
    private fun selectDefaultAccount(
        selectionStepCondition: Boolean,
        originAccountModelList: List<SendMoneyAccountModel>
    ): SendMoneyAccountModel? {
        if (originAccountModelList.size == 1) {
            return originAccountModelList.first()
        }

        return originAccountModelList
            .firstOrNull { it.isMainItem }
            ?: if (!selectionStepCondition) {
                // This looks up the cached DEBIT_SWITCHES list by the stored account id,
                // independently of originAccountModelList.
                findDefaultDebitAccount()
            } else {
                null
            }
    }

    /**
     * Drops every account whose IBAN equals accountModel's IBAN, then keeps only the accounts the
     * validator accepts when the repository's isRegularTransfer is set.
     */
    private fun filterAvailableAccounts(
        dtoList: List<SendMoneyAccountDTO>,
        repository: InternalTransferOperativeRepositoryImpl,
        accountModel: SendMoneyAccountModel
    ): List<SendMoneyAccountModel> {
        val filteredList = dtoList
            .toAccountModels()
            .filter { it.iban != accountModel.iban }
        return if (repository.isRegularTransfer) {
            filteredList.filter { repository.originAccountRegularTransferValidator.validate(it) }
        } else {
            filteredList
        }
    }

    private fun List<SendMoneyAccountDTO>.toAccountModels(): List<SendMoneyAccountModel> {
        // The conversion from DTOs to account models is delegated to the local reader.
        return localDataSource.mapAccounts(this)
    }

    private fun PolandDorsaVikData.clearExchangeRateList() {
        exchangeRateListDTO = null
    }

    private fun PolandDorsaVikData.storeExchangeRateList(dto: ExchangeRateListDTO) {
        exchangeRateListDTO = dto
    }

    private fun confirmInternalTransfer(
        internalTransferConfirmRequest: PolandSwitchesConfirmRequest,
        timeManager: TimeManager
    ): Result2<ScaScenarioModel, ErrorState> {
        // The special-price type is resolved first so that createSwitchesRequest receives the
        // confirm request with the type already set. A resolved type that is not a
        // SpecialPricesTransactionType throws ClassCastException.
        internalTransferConfirmRequest.confirmRequest
            .transactionType = SpecialPricesResolver
            .resolve(internalTransferConfirmRequest.preConfirmRequest.transactionInfo)
            .transactionType as SpecialPricesTransactionType

        val request = createSwitchesRequest(
            internalTransferConfirmRequest.confirmRequest,
            localDataSource,
            timeManager,
        )

        // The user id and formatted request are used only for the device-parameter encryption; the
        // unformatted request is what gets sent.
        val userId = sessionLocalDataSource.authenticate().userId.toString()
        val formattedRequest = formatter.formatRequest(request, userId)

        val (encryptedParameters, encryptionTime, userAppId) = when (
            val result = trustedDeviceParamsProvider.getDeviceParameters(formattedRequest)
        ) {
            is TrustedDeviceParamsDataSource.DeviceParamsResult.Success -> Triple(
                result.encryptedParameters,
                result.encryptionTime,
                result.appId
            )

            // When trusted-device parameters are unavailable, all three values are passed as null
            // and the transaction is still sent.
            TrustedDeviceParamsDataSource.DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }

        // Every success maps to NoScaValidation, so no further SCA step follows. GENERIC errors
        // become EmptyError; any other error becomes SummaryError carrying the domain error.
        return sendMoneyRemoteDataSource
            .createDomesticAcceptedTransactionWithAuth(
                encryptedParameters,
                encryptionTime,
                userAppId,
                request
            )
            .map { ScaScenarioModel.NoScaValidation() }
            .map2(success = { it }) { error ->
                when (val polandError = error.toPolandError()) {
                    PolandSendMoneyErrorDomainType.GENERIC -> ErrorState.EmptyError
                    else -> ErrorState.SummaryError(error = polandError)
                }
            }
    }

    /**
     * Follows the same cache-first pattern as getAvailableAccounts for the DEBIT_SWITCHES type,
     * but here an empty remote list maps to ServerError.
     */
    private fun loadOperativeAccounts(): Result2<List<SendMoneyAccountDTO>, ErrorState> {
        val operativeAccountType = SendMoneyOperativeAccountModelType.DEBIT_SWITCHES
        localDataSource.getSendMoneyAccounts(operativeAccountType)?.let {
            return success(it)
        }

        return accountsRemoteDataSource.getAccountsForDebit(operativeAccountType.value)
            .map {
                if (it.isEmpty()) {
                    return failure(ErrorState.ServerError)
                }
                // Caching the list here is what lets findDefaultDebitAccount find it later without
                // a network call.
                localDataSource.setSendMoneyAccounts(it, operativeAccountType)
                it
            }
            .map2(success = { it }) { error ->
                val description = error.description ?: ""
                ErrorState.GeneralError(
                    type = error.statusCode.toString(),
                    message = description
                )
            }
    }

    /**
     * Returns null when the cached list, the stored account info or an account with a matching id
     * is missing.
     */
    private fun findDefaultDebitAccount(): SendMoneyAccountModel? {
        val operativeAccountType = SendMoneyOperativeAccountModelType.DEBIT_SWITCHES
        val accountList = localDataSource.getSendMoneyAccounts(operativeAccountType)
            ?: return null
        val accountInfo = localDataSource.getAccountInfo2() ?: return null
        val preferredAccount = accountList.firstOrNull { it.id == accountInfo.accountId.id }
            ?: return null

        return preferredAccount.toAccountModel()
    }

    // Keeps the predefined switches data in the shared store, keyed by its class name
    private class PredefinedDataDelegate : ReadWriteProperty<StoreHolder, SwitchesData?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): SwitchesData? {
            // canonicalName is null for local or anonymous classes, so the binary name serves as
            // the fallback key. The getter and setter use the same expression, so both reach the
            // same store entry.
            return thisRef.store.get(SwitchesData::class.java.canonicalName ?: SwitchesData::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: SwitchesData?) {
            thisRef.store.put(SwitchesData::class.java.canonicalName ?: SwitchesData::class.java.name, value)
        }
    }
}
