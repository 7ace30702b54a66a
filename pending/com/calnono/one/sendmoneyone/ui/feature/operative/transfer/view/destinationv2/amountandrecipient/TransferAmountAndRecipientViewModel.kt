/*
 * Runs the amount-and-recipient step of a money transfer: it keeps one state flow per recipient
 * sub-form (name and alias, IBAN, mobile phone, custom input) and the selected recipient, and
 * merges them with the origin account, amount state, view configuration and a continue-enabled
 * flag into one screen state. Public callbacks first write the shared transfer model returned by
 * getTransferState or transferState, then mirror the value into one of these flows. Validation,
 * bank-detail, favourites and pre-confirm calls run as flows from safePrepare, launched in
 * viewModelScope; they toggle loading flags as they start and report results as one-shot events on
 * eventFlow. loadInitialState fills every form from the transfer model, and the continue paths
 * validate the recipient before a SEPA or non-SEPA pre-confirm request is built.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.detail.GetBankDetailsTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetPreConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferPhoneCountriesInfoUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateCountryAndCurrencyByStringUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientByCustomInputUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientMobilePhoneUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FavouritesState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.config.SettingsStore
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import operation.OperationData
import injection.config.AppScope
import app.transfer.sendoption.TransferSendOptionProvider
import app.store.Store
import app.store.StoreHolder
import app.sendmoney.tracking.TransferTracker
import transferconfig.TransferFormConfig
import ui.state.FeatureToggle
import ui.state.PhoneModelState
import ui.state.RecipientNameFormatter
import ui.state.ResponseCallback
import ui.state.TextInputState
import app.transfer.steps.TransferRequestFactory
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import transfer.state.ViewConfigurationState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.ProcessError
import app.core.result.Result2 as Result
import sendmoney.model.CountryInfoModel
import sendmoney.model.SendMoneyAccountModel
import app.transfer.model.TransferInfoMarker
import sendmoney.utils.isRegularSendDate
import view.maskedLastFour
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.extension.toExchangeRateTypeModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2
import app.transfer.model.TransferTypeResponse
import app.summary.model.toContactListFavouriteItem
import bankdetails.BankDetailsInput
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.BankDetailsModel
import kotlinx.coroutines.flow.onCompletion
import res.TransferTexts
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.InputFailed
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.SendFailed
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.AmountRecipientEvent.SpecialPricesLoaded
import app.transfer.model.TransferAdditionalAddressModel as TransferAdditionalAddress
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationErrorType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientModel
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import preferences.UserPreferences
import validation.RecipientValidation
import sendmoney.model.CurrencyInfoModel
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.ChevronState
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.common.compose.RecipientDataComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import kotlinx.coroutines.flow.asStateFlow
import app.common.view.iconUrlForBank
import java.math.BigDecimal
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import sendmoney.model.TransferPhoneCountryModel
import java.util.Calendar
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import kotlinx.coroutines.Dispatchers

/**
 * Contributed to the AppScope ViewModel multibinding by Anvil; the SafeFlowUseCaseDelegate
 * interface is implemented by delegation to the injected delegate, which is where safePrepare
 * comes from.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferAmountAndRecipientViewModel(
    sharedDataInterface: Store,
    sendMoneyConfig: TransferFormConfig,
    operativeDecorator: SendMoneyViewHelper,
    transferDateOptionsDelegate: TransferSendOptionProvider,
    accountDecorator: AccountTextFormatter,
    transferNoSepaValidationManager: FeatureToggle,
    transferRequestProvider: TransferRequestFactory,
    getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase,
    validateCountryAndCurrencyByStringUseCase: ValidateCountryAndCurrencyByStringUseCase,
    preValidateRecipientTransferUseCase: PreValidateRecipientTransferUseCase,
    preValidateNewRecipientTransferUseCase: PreValidateNewRecipientTransferUseCase,
    validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    validateNewRecipientByCustomInputUseCase: ValidateNewRecipientByCustomInputUseCase,
    validateNewRecipientMobilePhoneUseCase: ValidateNewRecipientMobilePhoneUseCase,
    getPreConfirmTransferUseCase: GetPreConfirmTransferUseCase,
    preConfirmNoSepaTransferUseCase: PreConfirmNoSepaTransferUseCase,
    getTransferPhoneCountriesInfoUseCase: GetTransferPhoneCountriesInfoUseCase,
    transferResponseManager: ResponseCallback,
    transferMobilePhoneManager: PhoneModelState,
    transferRecipientCustomInputManager: TextInputState,
    loadingViewModelManager: LoadingViewModelManager,
    getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    getBankDetailsUseCase: GetBankDetailsTransferUseCase,
    transferAmountAndRecipientTracker: TransferTracker,
    transferRecipientNormalizerManager: RecipientNameFormatter,
    staticConfig: SettingsStore,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder,
    TransferViewConfigurationHost,
    TransferFormStore,
    RecipientValidator,
    ExchangeAmountCalculator,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Each field below only holds a constructor parameter under another name, so one object can
    // sit behind several fields: transferRequestProvider is recipientMapper2,
    // transferRequestFactory and transferRequestMapper, and operativeDecorator is both
    // analyticsTracker and transferConfig. Changing how one field is used affects every alias of
    // the same instance.
    private val amountFormatter = sharedDataInterface
    private val accountRepository = sendMoneyConfig
    private val analyticsTracker = operativeDecorator
    private val featureFlagsProvider = transferDateOptionsDelegate
    private val recipientMapper = accountDecorator
    private val mapper = transferNoSepaValidationManager
    private val recipientMapper2 = transferRequestProvider
    private val favouritesUseCase = getListFavouritesSendMoneyUseCase
    private val validateCountryAndCurrencyUseCase = validateCountryAndCurrencyByStringUseCase
    private val preValidateRecipientUseCase = preValidateRecipientTransferUseCase
    private val preValidateNewRecipientUseCase = preValidateNewRecipientTransferUseCase
    private val validateIbanOrCccUseCase = validateIbanOrCccUseCase
    private val validateNewRecipientByCustomInputUseCase = validateNewRecipientByCustomInputUseCase
    private val validateMobilePhoneUseCase = validateNewRecipientMobilePhoneUseCase
    private val getPreConfirmTransferUseCase = getPreConfirmTransferUseCase
    private val preConfirmNoSepaUseCase = preConfirmNoSepaTransferUseCase
    private val phoneCountriesInfoUseCase = getTransferPhoneCountriesInfoUseCase
    private val detailsRepository = transferResponseManager
    private val bankInfoProvider = transferMobilePhoneManager
    private val currencyRepository = transferRecipientCustomInputManager
    private val loadingManager = loadingViewModelManager
    private val getTransferSepaTypeUseCase = getTransferSepaTypeUseCase
    private val bankDetailsUseCase = getBankDetailsUseCase
    private val tracker = transferAmountAndRecipientTracker
    private val holderSanitizer = transferRecipientNormalizerManager
    private val remoteConfig = staticConfig
    // Same Store instance as amountFormatter, exposed through the StoreHolder contract.
    override val store = sharedDataInterface
    // Same object as analyticsTracker, which getTransferConfig also returns, so the regex patterns
    // and IBAN visual transformations read here and there come from one source.
    override val transferConfig = operativeDecorator
    val ibanFormatter = accountDecorator
    private val transferRequestFactory = transferRequestProvider
    private val transferRequestMapper = transferRequestProvider
    private val transferTypeUseCase = getTransferSepaTypeUseCase
    private val responseCallback = transferResponseManager

    private var operationData: OperationData? = null

    // Reads and writes of this property go through StoredValueDelegate instead of a backing field.
    private var infoWrapper: TransferOneInfoWrapper by StoredValueDelegate()

    // Origin account card data; updateOriginAccount is its only writer here.
    private val originAccountFlow = MutableStateFlow(SelectedOriginAccountData())

    // By their element types, formState holds the name and alias sub-form, countryStateFlow the
    // IBAN sub-form, amountFlow the mobile phone sub-form and currencyFlow the custom input
    // sub-form; all four feed recipientInfoState.
    private val formState = MutableStateFlow(NewRecipientNameAliasState())
    private val countryStateFlow = MutableStateFlow(NewRecipientIbanState())
    private val amountFlow = MutableStateFlow(NewRecipientMobilePhoneState())
    private val currencyFlow = MutableStateFlow(NewRecipientCustomInputState())
    private val uiState = MutableStateFlow(AmountRecipientState())
    private val recipientStateFlow = MutableStateFlow(ViewConfigurationState())
    // Starts as loading; onRecipientNameChanged and selectContactById only act once it holds
    // FavouritesData, which loadFavourites sets on every outcome.
    private val contactsBottomSheetState = MutableStateFlow<FavouritesState>(FavouritesState.FavouritesLoading)
    // The recipient chosen on screen: NewRecipient while the user types a recipient,
    // SelectedRecipient after updateSelectedRecipient resolves a favourite or recent one.
    private val recipientState = MutableStateFlow<RecipientState>(RecipientState.NewRecipient())

    // Only a NewRecipient receives the four sub-form states; a SelectedRecipient passes through
    // unchanged, so typing in sub-forms never alters a chosen favourite or recent. Because init
    // collects flagEvents, which collects this flow, it stays subscribed for the ViewModel's life
    // and reads of its value elsewhere see computed data rather than the initial NewRecipient.
    private val recipientInfoState = combine(
        recipientState,
        formState,
        countryStateFlow,
        amountFlow,
        currencyFlow
    ) { state, nameAlias, iban, mobile, customInput ->
        when (state) {
            is RecipientState.NewRecipient -> state.copy(
                nameAliasState = nameAlias,
                ibanState = iban,
                mobilePhoneState = mobile,
                customInputState = customInput
            )
            else -> state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RecipientState.NewRecipient())

    // Calls onIbanCountryValueChanged once per distinct non-null countryValue: nulls are dropped
    // and a repeated value, such as the same two letters while the rest of the IBAN is typed, does
    // not call it again. It only runs because init collects it.
    private val events2 = countryStateFlow
        .map { it.countryValue }
        .distinctUntilChanged()
        .filterNotNull()
        .onEach { onIbanCountryValueChanged(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // Has no replay, so a value emitted with no collector is lost; loadingFlow is collected from
    // init so the pre-confirm calls' true and false emissions reach the loader.
    private val isValidFlow = MutableSharedFlow<Boolean>()

    // Shows the loader with a translucent background while true, hides it otherwise
    private val loadingFlow = isValidFlow.distinctUntilChanged().onEach {
        // distinctUntilChanged means two consecutive true values show the loader once.
        if (it) {
            loadingManager.showWithOpacity(withBackground = true, opacity = 0.8f)
        } else {
            // false hands the loader to showDelay rather than calling a hide method.
            loadingManager.showDelay()
        }
    }

    // Mirrors the IBAN field's focus (set in onIbanFocusChanged), so the continue button stays off
    // while that field is focused.
    private val enabledState = MutableStateFlow(false)

    // The continue button stays disabled while loading, while enabledState is set or while any input is invalid
    private val flagEvents = combine(
        recipientInfoState,
        amountRecipientStateFlow(),
        loadingFlow,
        enabledState
    ) { recipient, amountRecipient, isLoading, isBlocked ->
        when {
            isLoading -> false
            isBlocked -> false
            // Only when neither the amount state nor the recipient is invalid does
            // isRecipientValid decide, using the SEPA type held in the amount state.
            isAmountRecipientInvalid(amountRecipient) -> false
            isRecipientInvalid(recipient) -> false
            else -> isRecipientValid(recipient, amountRecipient.transferSepaTypeModel)
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // A MutableSharedFlow with no replay or buffer: an event emitted while the screen is not
    // collecting is dropped.
    private val eventFlow = MutableSharedFlow<TransferAmountAndRecipientEvent>()
    val events = eventFlow.asSharedFlow()

    // The five flows are passed by position to the TransferAmountAndRecipientViewState
    // constructor, so their order must match its parameters. Until the first subscriber arrives,
    // value is DEFAULT.
    private val screenStateFlow = combine(
        originAccountFlow,
        recipientInfoState,
        amountRecipientStateFlow(),
        viewConfigurationStateFlow(),
        flagEvents,
        ::TransferAmountAndRecipientViewState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TransferAmountAndRecipientViewState.DEFAULT)

    // Starts the three flows whose side effects (loader, country handler, continue flag) must run
    // even when no UI observes them.
    init {
        loadingFlow.launchIn(viewModelScope)
        events2.launchIn(viewModelScope)
        flagEvents.launchIn(viewModelScope)
    }

    // A missing destination country is tracked as an empty code.
    private fun trackContinue() {
        tracker.trackContinue(
            screenStateFlow.value.amountRecipient.country?.code ?: "",
            TransferOneSendType.from(screenStateFlow.value.amountRecipient.transferType)
        )
    }

    // Result of the last successful recipient validation; loadInitialState replays it and
    // resetState drops it.
    private var pendingTransferInfo: TransferInfoMarker? = null

    // Returns the current transfer model, or null without one, and starts the country and currency
    // lookup asynchronously, so the result of that lookup is not in the returned model. A blank
    // code falls back to the model's default country, a code of at least two characters is used as
    // is, and a single character returns at once with no lookup; for example "E" returns early, ""
    // uses the default and "ES" continues. A code equal to the destination country's code also
    // returns without a lookup.
    private fun extractIbanCountryAndCurrency(ibanCountryCode: String): TransferOperativeModel? {
        val sendMoneyAccountModel = transferState ?: return null
        val countryCode = when {
            ibanCountryCode.isBlank() -> sendMoneyAccountModel.defaultCountry.code
            ibanCountryCode.length >= 2 -> ibanCountryCode
            else -> null
        } ?: return sendMoneyAccountModel
        if (countryCode == transferState?.destinationCountry?.code) return sendMoneyAccountModel
        // The raw ibanCountryCode goes into the request, not the resolved countryCode, so a blank
        // input sends a blank string even though the comparison above used the default country.
        safePrepare(
            validateCountryAndCurrencyUseCase,
            ValidateCountryAndCurrencyByStringUseCase.Params(
                ibanCountryCode = ibanCountryCode,
                isDomesticFlow = sendMoneyAccountModel.isNationalTransfer,
                isInternationalTransferAvailable = sendMoneyAccountModel.isNationalCountry,
                hasSepaFlag = sendMoneyAccountModel.isRegularSendDate()
            )
        ).onEach {
            (it as? Result.Success)?.data?.let { success ->
                setRecipientCurrencyInfo(
                    recipientCurrencyInfoModel = success.currencyInfoModel,
                    invalidateTransferType = false
                )
                // Currency is applied with invalidateTransferType false so that step does not
                // clear the recipient; setCountryInfo then either revalidates the entered IBAN or
                // clears the recipient selection.
                setCountryInfo(success.countryInfoModel)
                // After the country and currency come from the IBAN, isCurrencyForced on the model
                // is reset to false.
                updateCurrencyForced(false)
            }
            (it as? Result.Failure)?.error?.let { error ->
                viewModelScope.launch {
                    // Error reporting runs in its own coroutine, so the lookup flow continues
                    // without waiting for it.
                    reportIbanCountryError(error)
                }
            }
        }.launchIn(viewModelScope)
        // Returned before the launched lookup has produced anything.
        return sendMoneyAccountModel
    }

    // Failure becomes a ShowProcessError event and success stores the data, passes it to
    // detailsRepository and then runs onSuccessAct; any other result does nothing.
    private suspend fun handleValidateRecipientResponse(
        validationResponse: Result<TransferInfoMarker, ProcessError>,
        onSuccessAct: () -> Unit
    ) {
        if (validationResponse is Result.Failure) {
            eventFlow.emit(AmountRecipientEvent.ShowProcessError(validationResponse.error))
        }
        if (validationResponse is Result.Success) {
            // Kept so loadInitialState can hand the same data to responseCallback when the screen
            // is rebuilt.
            pendingTransferInfo = validationResponse.data
            detailsRepository.onUpdate(validationResponse.data)
            onSuccessAct()
        }
    }

    // A null isMainItem counts as not main, and the IBAN is shown only as maskedLastFour's output.
    private fun updateOriginAccount(originAccountSelected: SendMoneyAccountModel) {
        originAccountFlow.update {
            it.copy(
                accountName = ibanFormatter.formatText(originAccountSelected.alias),
                accountNumber = maskedLastFour(originAccountSelected.iban),
                isMain = originAccountSelected.isMainItem ?: false,
                amount = originAccountSelected.availableBalance
            )
        }
    }

    // Rebuilds the IBAN text as country code, check digits and BBAN with a null BBAN as empty, so
    // "ES", "91" and a BBAN give "ES91" followed by the BBAN; with no recipient IBAN the field
    // becomes null. The validator is reset to Idle and the visual transformation follows the
    // destination country's SEPA flag.
    private fun updateRecipientInfo(infoWrapper: TransferOperativeModel) {
        countryStateFlow.update {
            it.copy(
                ibanOrCcc = infoWrapper.recipientIban?.run {
                    "${countryCode}${checkDigits}${codBban.orEmpty()}"
                },
                validatorState = IbanValidationState.Idle,
                ibanCountryValue = infoWrapper.recipientIban?.countryCode,
                visualTransformation = transferConfig.getIbanVisualTransformation(infoWrapper.destinationCountry.isSepa)
            )
        }
        // Alias and holder regexes are compiled here from the config patterns; later inputs are
        // checked against these compiled values.
        formState.update {
            it.copy(
                showSaveFavouriteRecipient = infoWrapper.isSameDayAllowed,
                saveFavouriteRecipient = infoWrapper.isSaveFavourite,
                recipientAlias = infoWrapper.favouriteAlias,
                aliasMaxLength = infoWrapper.recentLimit,
                aliasRegex = transferConfig.getRegexPattern(SendMoneyRegexInputType.ALIAS).toRegex(),
                recipientRegex = transferConfig.getRegexPattern(SendMoneyRegexInputType.HOLDER).toRegex(),
                recipientName = infoWrapper.displayName,
                recipientNameMaxLength = infoWrapper.maxMessageLength
            )
        }
        // Length limit and visual transformation come from the injected TextInputState, not from
        // _currencyRepository.
        currencyFlow.update {
            it.copy(
                maxAvailableLength = currencyRepository.maxLength,
                visualTransformation = currencyRepository.value
            )
        }
        // Phone prefix and country are filled only when a phone model is already held; otherwise
        // amountFlow keeps what it had.
        bankInfoProvider.model?.also { bankInfo ->
            amountFlow.update {
                it.copy(
                    phonePrefix = bankInfo.prefix.orEmpty(),
                    phoneCountry = bankInfo.countryCode.orEmpty()
                )
            }
        }
    }

    // The pattern is matched against one character at a time, so every character the CONCEPT
    // pattern rejects is removed, then the result is trimmed and written back. If the pattern
    // accepted letters, digits and spaces, "Rent #5 " would become "Rent 5". With no model or no
    // text the description state becomes null and the model is untouched.
    private fun updateConcept() {
        val regex = transferConfig.getRegexPattern(SendMoneyRegexInputType.CONCEPT).toRegex()
        val sanitizedDescription = transferState?.amountText?.filter {
            regex.matches(it.toString())
        }?.trim()
        sanitizedDescription?.let { transferState?.amountText = it }
        viewConfigurationFlow.update { it.copy(descriptionRegex = regex) }
        stateFlow.update { it.copy(description = sanitizedDescription) }
    }

    private fun updateRecipientCountry(recipientCountryInfoModel: CountryInfoModel) {
        countryStateFlow.update {
            it.copy(
                visualTransformation = transferConfig.getIbanVisualTransformation(
                    recipientCountryInfoModel.isSepa
                )
            )
        }
    }

    // The holder name passes through holderSanitizer.formatName and then the same per-character
    // HOLDER filter; a null result leaves the model's name alone but sets the form's recipientName
    // to null.
    private fun updateHolder() {
        val regex = transferConfig.getRegexPattern(SendMoneyRegexInputType.HOLDER).toRegex()
        val sanitizedRecipient = holderSanitizer
            .formatName(transferState?.displayName)?.filter {
                regex.matches(it.toString())
            }
        sanitizedRecipient?.let { transferState?.displayName = it }
        formState.update { it.copy(recipientRegex = regex, recipientName = sanitizedRecipient) }
    }

    private val state = MutableStateFlow(AmountRecipientState())
    private val maintenanceState = MutableSharedFlow<Boolean>()
    // Typed as a read-only StateFlow; invalidateTransferDataSuccess reads its value when it
    // resolves the send option and view configuration.
    private val _transferTypes: StateFlow<RecipientState> = MutableStateFlow(RecipientState())
    private val recipientErrors =
        MutableStateFlow<NewRecipientMobilePhoneState>(NewRecipientMobilePhoneState())
    // Needs a transfer model; it builds a summary request and runs the transfer-type lookup.
    // isLoading is set when the flow starts and cleared in catch when it throws; a success goes to
    // invalidateTransferDataSuccess and a failure becomes a ShowError event.
    private fun invalidateTransferData() {
        val transfer = getTransferState() ?: return
        transferTypeUseCase.safePrepare(transferRequestFactory.buildSummaryRequest(transfer))
            .onStart {
                getStateFlow().update {
                    it.copy(isLoading = true)
                }
            }
            .catch {
                getStateFlow().update {
                    it.copy(isLoading = false)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        invalidateTransferDataSuccess(transfer, result.data)
                    }

                    is Result2.Failure -> {
                        eventFlow.emit(AmountAndRecipientEvent.ShowError(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Applies a transfer-type response to the model and the amount state: proceed event, decimal
    // scales, rates, exchanged amounts, send type, then view configuration and BIC check, in that
    // order.
    private suspend fun invalidateTransferDataSuccess(
        transferOperativeModel: TransferOperativeModel,
        transferTypeResponse: TransferTypeResponse
    ) {
        // The proceed event goes out before any rate or scale is written; national and
        // international SEPA share ProceedWithSepaTransfer carrying hasFastPayment, while no-SEPA
        // gets ProceedWithInternational.
        when (transferTypeResponse.sepaType) {
            TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
            TransferSepaTypeModel.NATIONAL_TRANSFER -> {
                eventFlow.emit(
                    AmountAndRecipientEvent.ProceedWithSepaTransfer(
                        hasFastPayment = transferTypeResponse.hasFastPayment
                    )
                )
            }

            TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> eventFlow.emit(
                AmountAndRecipientEvent.ProceedWithInternational
            )
        }

        // With no quote info the rate list is empty, every lookup below finds nothing and both
        // scales fall back to 2.
        val quoteInfo = transferTypeResponse.quoteInfo
        val foreignRates = quoteInfo?.rates.orEmpty()
        val (buyRate, sellRate) = transferOperativeModel.findRatesForTransfer(foreignRates)
        val rateType = transferOperativeModel.resolveExchangeRateType()

        val exchangeRateBuyDecimals =
            foreignRates.find { it.currency == transferOperativeModel.countryDetail?.currency }
                ?.decimals

        // The origin scale uses the decimals of the rate whose currency equals the destination
        // country's currency, unless there is no exchange. A matching rate with 0 decimals gives
        // scale 0, NO_EXCHANGE or no match gives 2.
        val decimalScale =
            if (rateType == OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE) {
                null
            } else {
                exchangeRateBuyDecimals
            }

        // Two decimals unless the currency defines its own scale
        transferOperativeModel.decimalScale = decimalScale ?: 2

        // The rate scale is resolved the same way but matched on the transfer's own currencyInfo
        // currency.
        val exchangeRateSellDecimals =
            foreignRates.find { it.currency == transferOperativeModel.currencyInfo.currency }
                ?.decimals

        transferOperativeModel.setRateScale(
            (if (rateType == OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE) {
                null
            } else {
                exchangeRateSellDecimals
            }) ?: 2
        )

        // The model takes the response's SEPA type, transfer type and quote before rates and
        // amounts are derived from it.
        transferOperativeModel.currentSepaType = transferTypeResponse.sepaType
        transferOperativeModel.transferSepaType = transferTypeResponse.transferType
        transferOperativeModel.quoteInfo = transferTypeResponse.quoteInfo

        transferOperativeModel.setRates(
            exchangeType = rateType.toExchangeRateTypeModel(),
            buyRate = buyRate?.toExchangeAmount(),
            sellRate = sellRate?.toExchangeAmount()
        )

        // The send option is resolved from the model and the current _transferTypes value.
        val transferSend =
            getSendOptionProvider().resolveSendTypeSelection(getTransferState(), _transferTypes.value)
        val isExchangeRateRequired = isExchangeRateRequired(
            transferOperativeModel.currentSepaType,
            rateType
        )

        // The pair is buy then sell; the sell result becomes the model's amount and the buy result
        // its parsed amount, which applyInfoWrapper later shows as sellRate and buyRate.
        val (buyExchanged, sellExchanged) = calculateFeeAmounts(
            transferOperative = transferOperativeModel,
            buyRate = buyRate,
            sellRate = sellRate,
            exchangeRateType = rateType
        )

        transferOperativeModel.setAmount(sellExchanged)
        transferOperativeModel.setParsedAmount(buyExchanged)

        // The previously selected send type takes part in the resolution, and the result is
        // written back to the model as a send date type.
        val sendDateType = resolveSendType(transferSend, getStateFlow().value.selectedSendType)
        getTransferState()?.sendDateType = TransferOneSendType.toSendDateType(sendDateType)
        getStateFlow().update {
            it.copy(
                recipientCountry = transferOperativeModel.countryDetail?.currency,
                currencyInfo = transferOperativeModel.currencyInfo,
                sepaType = transferTypeResponse.sepaType,
                sharedRates = transferTypeResponse.quoteInfo,
                buyRate = buyRate?.value,
                sellRate = sellRate?.value,
                isExchangeRateEnabled = isExchangeRateRequired,
                exchangeRateType = rateType,
                originDecimalScale = transferOperativeModel.decimalScale,
                rateDecimalScale = transferOperativeModel.rateScale,
                buyExchanged = buyExchanged,
                sellExchanged = sellExchanged,
                selectedSendType = sendDateType
            )
        }
        updateViewConfiguration(
            transferTypeResponse.sepaType,
            rateType,
            _transferTypes.value,
            transferSend
        )

        // Runs after updateViewConfiguration and puts the exchanged amounts back with the model's
        // amount text, empty when the text is null.
        getStateFlow().update {
            val amount = getTransferState()?.amountText.orEmpty()
            it.copy(
                buyExchanged = buyExchanged,
                sellExchanged = sellExchanged,
                inputAmount = amount
            )
        }

        // Only starts a check when the model has a BIC or SWIFT code; validateBicOrSwift adds its
        // own conditions.
        transferOperativeModel.getBicOrSwift()?.let { validateBicOrSwift(it) }
    }

    // Starts in the Loading state.
    private val _phoneCountriesState = MutableStateFlow<NewRecipientMobilePhoneState>(NewRecipientMobilePhoneState.Loading)

    // Request parameters depend on the model's current SEPA type. Loading is set at start, a
    // success maps each payee with toContactListFavouriteItem, and the loader, fallback and
    // failure paths all leave an empty FavouritesData, so the contact sheet shows no entries
    // instead of an error.
    private fun loadFavourites(infoWrapper: TransferOperativeModel) {
        val params = recipientMapper2.getPayeeTransferRequest(infoWrapper.currentSepaType)

        safePrepare(
            useCase = favouritesUseCase,
            params = params,
            loader = {
                _contactsState.value = FavouritesState.FavouritesData()
            },
            fallbackResult = {
                _contactsState.value = FavouritesState.FavouritesData()
            }
        )
            .onStart {
                _contactsState.value = FavouritesState.FavouritesLoading
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        _contactsState.value = FavouritesState.FavouritesData(
                            favourites = result.data.map { it.toContactListFavouriteItem(getTransferConfig(), false) }
                        )
                    }

                    is Result.Failure -> {
                        _contactsState.value = FavouritesState.FavouritesData()
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Stores the returned countries in detailsRepository and preselects the first one; an empty
    // list selects nothing. A failure becomes a ProcessErrorEvent.
    private fun loadPhoneCountries() {
        safePrepare(phoneCountriesInfoUseCase)
            .onStart {
                _isLoadingState.emit(true)
            }
            .catch {
                _isLoadingState.emit(false)
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val countries = result.data
                        detailsRepository.setPhoneCountries(countries)

                        // Without this check first() would throw on an empty list.
                        if (countries.isNotEmpty()) {
                            setPhoneCountry(phoneCountryModel = countries.first())
                        }
                    }

                    is Result.Failure -> {
                        _eventUiState.emit(AmountAndRecipientEvent.ProcessErrorEvent(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Does nothing without a transfer model; a missing raw IBAN is sent as an empty string, and a
    // success runs onSuccessAct through handleValidationResponse.
    private fun loadValidateNewRecipient(onSuccessAct: () -> Unit) {
        getTransferState()?.let { op ->
            val country = recipientMapper2.mapCountry(op)
            val sepaType = recipientMapper2.mapSepaType(op.currentSepaType)
            safePrepare(
                preValidateNewRecipientUseCase,
                PreValidateNewRecipientTransferUseCase.PreValidateNewRecipientTransferInput(
                    isSaveFavourite = op.isSaveFavourite,
                    alias = op.favouriteAlias,
                    iban = op.rawIban ?: "",
                    country = country,
                    sepaType = sepaType
                )
            ).onEach { result ->
                handleValidationResponse(result) {
                    onSuccessAct()
                }
            }.onStart {
                getStateFlow().update { it.copy(isExternalLoading = true) }
            }.catch {
                getStateFlow().update { it.copy(isExternalLoading = false) }
            }.launchIn(viewModelScope)
        }
    }

    // Only runs for an international no-SEPA transfer with BIC/SWIFT validation enabled in
    // recipientRules; the lookup uses the destination country code, currency code and the entered
    // code. Success fills bank details, failure shows the account error for that code.
    private fun validateBicOrSwift(bicOrSwift: String) {
        getTransferState()?.let { model ->
            if (model.currentSepaType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER &&
                recipientRules.bicSwiftValidation.isEnabled
            ) {
                safePrepare(
                    bankDetailsUseCase, BankDetailsInput(
                        model.destinationCountry.code,
                        model.currencyInfo.code,
                        bicOrSwift
                    )
                ).onStart {
                    getStateFlow().update { it.copy(isValidationLoading = true) }
                }.catch {
                    getStateFlow().update { it.copy(isValidationLoading = false) }
                }.onEach { result ->
                    if (result is Result2.Success) applyBankDetails(model, result.data)
                    if (result is Result2.Failure) {
                        showAccountError(model, result.error, bicOrSwift)
                    }
                }.launchIn(viewModelScope)
            }
        }

    }

    // Copies every value already present in the info wrapper into the screen states.
    private fun applyInfoWrapper(infoWrapper: TransferOneInfoWrapper) {
        // The display name is written into the alias field of the name sub-form.
        infoWrapper.displayName?.let { newRecipient ->
            formState.update { it.copy(recipientAlias = newRecipient) }
        }
        // The rebuilt IBAN replaces whatever updateRecipientInfo put in the field when it is
        // non-null.
        infoWrapper.buildIban()?.let { recipientIban ->
            countryStateFlow.update { it.copy(ibanOrCcc = recipientIban) }
        }
        infoWrapper.amountText?.let { shortDescription ->
            amountRecipientFlow.update { it.copy(description = shortDescription) }
        }
        infoWrapper.recipientNote?.let { rawBicSwift ->
            amountRecipientFlow.update { it.copy(bicOrSwift = rawBicSwift) }
        }
        // The parsed amount's value goes to buyRate and the amount's value to sellRate, matching
        // how invalidateTransferDataSuccess stores the buy and sell results.
        infoWrapper.parsedAmount?.let { parsedAmount ->
            amountRecipientFlow.update { it.copy(buyRate = parsedAmount.value) }
        }
        infoWrapper.amount?.let { amount ->
            amountRecipientFlow.update { it.copy(sellRate = amount.value) }
        }
        // The stored send date option is converted back to the screen's send type.
        infoWrapper.sendDateOption?.let { sendDateType ->
            amountRecipientFlow.update {
                it.copy(selectedSendType = TransferOneSendType.fromSendDateType(sendDateType))
            }
        }
    }

    // Bank data is reset to an empty BankDataModel first, so no earlier lookup's bank data stays
    // on the model, and the entered code is kept in the field in both branches.
    private fun TransferOneInfoWrapper.showSendError(error: ProcessError, bicSwift: String) {
        validationState = BankDataModel()
        when (error) {
            // An input error also clears the bank name shown for the previous code.
            is ProcessError.InputError -> {
                amountRecipientFlow.update {
                    it.copy(
                        bicOrSwiftError = TransferTexts.bicOrSwiftFormatError,
                        bicOrSwift = bicSwift,
                        bankName = null
                    )
                }
            }

            else -> {
                // Other errors show the generic text and leave the bank name field as it was.
                amountRecipientFlow.update {
                    it.copy(
                        bicOrSwiftError = TransferTexts.bicOrSwiftGenericError,
                        bicOrSwift = bicSwift
                    )
                }
            }
        }
    }

    // Emits a fatal error when the request cannot be built from the info wrapper.
    private fun preConfirmNoSepaTransfer() {
        // The request is built inside runCatching, so a mapper exception yields null and takes the
        // fatal branch below.
        infoWrapper?.let { state ->
            val transfer = runCatching { transferRequestMapper.toPreConfirmNoSepaRequest(state) }.getOrNull()
            // isValidFlow drives the loader: true when the call starts and false in onCompletion,
            // which runs on normal, failed or cancelled completion.
            transfer?.let { request ->
                preConfirmNoSepaUseCase.safePrepare(request)
                    .onStart { isValidFlow.emit(true) }
                    .onCompletion { isValidFlow.emit(false) }
                    .onEach { response ->
                        when (response) {
                            is Result2.Success -> {
                                // A success hands the response to loadingManager.showLoading and
                                // then emits Loading(false).
                                loadingManager.showLoading(response.data)
                                eventFlow.emit(TransferOneState.Loading(false))
                            }

                            is Result2.Failure -> {
                                eventFlow.emit(TransferOneState.Error(response.error))
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            } ?: run {
                viewModelScope.launch { eventFlow.emit(TransferOneState.Error(ProcessError.FatalError)) }
            }
        }
    }

    // A null result resets bank data and the note; the address shown joins country name, locality,
    // address and short name, skipping nulls, one per line. For example a country "Country", a
    // null locality, address "Street 1" and short name "BNK" give "Country\nStreet 1\nBNK". The
    // error is cleared and a null code shows as empty.
    private fun TransferOneInfoWrapper.applyBankDetails(bankDetails: BankDetailsModel?) {
        validationState = bankDetails?.bankDataModel ?: BankDataModel()
        recipientNote = bankDetails?.bicSwift
        amountRecipientFlow.update {
            val bankAddressLines = listOfNotNull(
                validationState.bankCountryName,
                validationState.bankLocality,
                validationState.bankAddress,
                validationState.shortName
            ).joinToString("\n")
            it.copy(
                bicOrSwiftError = null,
                bicOrSwift = recipientNote.orEmpty(),
                bankName = bankAddressLines
            )
        }
    }

    // Needs a transfer model; the primary request is built from it. The loader turns on at start
    // and off in catch. A success passes the data to getLimitsRepository().onFailure and emits
    // SpecialPricesLoaded with its special-prices flag; a failure emits SendFailed.
    private fun preConfirmSepaTransfer() {
        val operativeModel = getTransferState() ?: return
        val request = recipientMapper2.buildPrimaryRequest(operativeModel)

        safePrepare(getPreConfirmTransferUseCase, request).onStart {
            getIsValidFlow().emit(true)
        }.catch {
            getIsValidFlow().emit(false)
        }.onEach { result ->
            if (result is Result2.Success) {
                val data = result.data
                getLimitsRepository().onFailure(data)
                getEventFlow().emit(SpecialPricesLoaded(data.showSpecialPrices))
            }
            if (result is Result2.Failure) {
                getEventFlow().emit(SendFailed(result.error))
            }
        }.launchIn(viewModelScope)
    }

    // cta is set at start and cleared in catch. A success updates limits, stores the recipient and
    // refreshes; an input error only sets the iban flag through getCurrencyFlow, while any other
    // error resets the recipient to a NewRecipient with an empty IbanSourceModel and emits
    // InputFailed.
    private fun validateCustomInput() {
        val operativeModel = getTransferState() ?: return
        val request = recipientMapper2.buildSecondaryRequest(operativeModel)
        safePrepare(validateNewRecipientByCustomInputUseCase, request).onStart {
            getStateFlow().update { it.copy(cta = true) }
        }.catch {
            getStateFlow().update { it.copy(cta = false) }
        }.onEach { result ->
            when (result) {
                is Result2.Success -> {
                    val info = result.data
                    getLimitsRepository().onUpdate(info)
                    setRecipient(info)
                    refreshState()
                }

                is Result2.Failure -> {
                    when (val error = result.error) {
                        is ProcessError.InputError -> {
                            getCurrencyFlow().update { it.copy(iban = true) }
                        }

                        else -> {
                            getRecipientListFlow().update {
                                RecipientState.NewRecipient(
                                    recipientAccount = IbanSourceModel()
                                )
                            }
                            getEventFlow().emit(InputFailed(error))
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Resets the route info and sets the ISO 20022 options from the remote flag and the destination account.
    private fun applyTransferDefaults() {
        getTransferState()?.routeInfo = TransferAdditionalAddress()
        // A missing destination account or addressRequired counts as false.
        getTransferState()?.setIsoInfoSave(
            remoteConfig.getBoolean("enabledISO20022"),
            getTransferState()?.destinationAcc?.addressRequired ?: false
        )
    }

    // Limit handling used after a mobile phone validation succeeds.
    private val stateDelegate = AmountRecipientStateHandlerImpl()

    // Feature toggles are read once, when the ViewModel is constructed.
    private val featureToggleZero = featureFlagsProvider.fetchFeatureToggles<FeatureToggleZero>()



    // Needs a transfer model; the IBAN is rebuilt from its parts and a missing IBAN is sent as an
    // empty string. isLoading is set at start and cleared in catch.
    private fun validateIbanOrCcc() {
        val model = transferState ?: return

        safePrepare(
            validateIbanOrCccUseCase,
            ValidateIbanOrCccForTransfersUseCase.ValidateInput(
                countryInfoDTO = model.destinationCountry,
                iban = model.recipientIban?.let {
                    "${it.countryCode}${it.checkDigits}${it.codBban ?: ""}"
                }.orEmpty()
            )
        ).onStart {
            uiState.update {
                it.copy(
                    isLoading = true
                )
            }

        }.catch {
            uiState.update {
                it.copy(
                    isLoading = false
                )
            }

        }.onEach { result ->
            if (result is Result.Success) {
                when (val data = result.data) {
                    // A no-SEPA success leaves the entered text as typed and only resets the
                    // validation state.
                    ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.NoSepa -> {
                        getRecipientFlow().update {
                            it.copy(
                                ibanValidationState = IbanValidationState.Idle
                            )
                        }
                    }
                    is ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.SepaSuccess -> {
                        // A SEPA success rewrites the model and the field with the normalized
                        // IBAN, so spaces or a lower-case entry are replaced by the use case's
                        // parts.
                        val ibanModel = data.ibanModel
                        val normalizedIban =
                            "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban ?: ""}"

                        model.setRecipientIbanText(normalizedIban)

                        getRecipientFlow().update {
                            it.copy(
                                iban = normalizedIban,
                                ibanValidationState = IbanValidationState.Idle,
                                mobilePhone = normalizedIban.take(2)
                            )
                        }
                    }
                }

                // Both success kinds refresh through handleSuccess.
                handleSuccess { refreshAfterValidation() }
            }

            // The failure is mapped to an IbanValidationErrorType and shown on the IBAN field.
            if (result is Result.Failure) {
                getRecipientFlow().update {
                    it.copy(
                        ibanValidationState = IbanValidationState.Error(
                            IbanValidationErrorType.fromError(result.error)
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)
    }


    // Needs a transfer model; the request comes from buildFeeRequest. A success updates limits
    // through stateDelegate, stores the recipient and refreshes; an input error marks the phone
    // input ERROR, and any other error resets the recipient to an empty NewRecipientModel and
    // emits ProcessErrorEvent.
    private fun validateMobilePhone() {
        val model = transferState ?: return
        val requestingModel = recipientMapper2.buildFeeRequest(model)

        safePrepare(validateMobilePhoneUseCase, requestingModel)
            .onStart {
                uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }

            }.catch {
                uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }

            }.onEach { result ->
                if (result is Result.Success) {
                    val data = result.data
                    stateDelegate.updateLimits(data)
                    setRecipient(data)
                    refreshAfterValidation()

                }

                if (result is Result.Failure) {
                    val error = result.error
                    if (error is ProcessError.InputError) {
                        getAmountFlow().update { it.copy(mobilePhoneState = FlamePhoneInputState.ERROR) }
                    } else {

                        getRecipientListFlow().update { RecipientState.NewRecipient(NewRecipientModel()) }
                        getEventFlow().emit(TransferAmountAndRecipientEvent.ProcessErrorEvent(error))
                    }
                }
            }.launchIn(viewModelScope)
    }

    private val messages: SharedFlow<String>
    private val enabledFlow: Flow<Boolean>
    private val _confirmEnabled: MutableStateFlow<Boolean>
    private val confirmEnabled: SharedFlow<Boolean>
    val viewState: StateFlow<AmountAndRecipientViewState>
    // Cleared by removeRecipient and addNewRecipient.
    private var recipientValidation: RecipientValidation? = null

    // IBAN and MobilePhone sources have their own checks; every other source type goes through
    // custom-input validation.
    private fun validateNewRecipient(infoWrapper: TransferOneInfoWrapper) {
        when (infoWrapper.newRecipientSourceType) {
            CoreNewRecipientSourceType.IBAN -> validateIbanOrCcc()
            CoreNewRecipientSourceType.MobilePhone -> validateMobilePhone()
            else -> validateCustomInput()
        }
    }

    // Favourites and recents share one pre-validation; new recipients are checked according to
    // their source type.
    private fun validateRecipient() {
        val wrapper = infoWrapper ?: return
        when (wrapper.recipientGroupType) {
            TransferRecipientGroupType.FAVOURITE,
            TransferRecipientGroupType.RECENT -> validateSelectedRecipient()
            TransferRecipientGroupType.NEW_RECIPIENT -> validateNewRecipient(wrapper)
        }
    }

    // The UI state takes the current country from recipientRules even when there is no wrapper;
    // the wrapper, or null, is returned.
    private fun updateCurrentCountry(): TransferOneInfoWrapper? {
        val wrapper = infoWrapper?.apply {
            currentCountry = getRecipientRules().currentCountry
        }
        uiState.update { it.copy(currentCountry = getRecipientRules().currentCountry) }
        return wrapper
    }

    // Does nothing without a wrapper; a successful pre-validation refreshes the screen through
    // handleValidationResponse.
    private fun validateSelectedRecipient() {
        infoWrapper?.let { wrapper ->
            // Loading is shown while the pre-validation flow runs
            safePrepare(preValidateRecipientUseCase, preValidateInputMapper.map(wrapper))
                .onStart { uiState.update { it.copy(isLoading = true) } }
                .onCompletion { uiState.update { it.copy(isLoading = false) } }
                .onEach { result -> handleValidationResponse(result) { refreshAfterValidation() } }
                .launchIn(viewModelScope)
        }
    }

    private fun clearSelectedRecipient() {
        infoWrapper?.clearRecipient()
    }

    // Clears the wrapper's recipient and the stored recipient validation.
    fun removeRecipient() {
        clearSelectedRecipient()
        recipientValidation = null
    }

    // emit suspends, so it runs in a coroutine launched on viewModelScope.
    fun showRegexHelpDialog(descriptionRes: Int) {
        viewModelScope.launch {
            _events.emit(AmountAndRecipientEvent.ShowRegexHelpDialog(descriptionRes))
        }
    }

    // New-recipient data and the selected recipient are both cleared before the group becomes
    // NEW_RECIPIENT, then the IBAN section is made visible and the change is announced.
    fun addNewRecipient() {
        infoWrapper?.let {
            it.clearNewRecipient()
            it.clearRecipient()
            it.recipientGroupType = TransferRecipientGroupType.NEW_RECIPIENT
        }
        recipientValidation = null
        countryStateFlow.update { it.copy(visible = true) }
        notifyStateChange()
    }

    // Route info and ISO 20022 options are reset before either pre-confirm request is built; SEPA
    // and national transfers share one path, no-SEPA uses the other.
    fun continueClicked() {
        applyTransferDefaults()
        infoWrapper?.let {
            when (it.sepaType) {
                TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
                TransferSepaTypeModel.NATIONAL_TRANSFER -> preConfirmSepaTransfer()
                TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> preConfirmNoSepaTransfer()
            }
        }
    }

    // The click is tracked before the event is emitted.
    fun contactListClicked() {
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CLICK_CONTACT_LIST)
        viewModelScope.launch {
            _events.emit(AmountAndRecipientEvent.OpenContactList)
        }
    }

    fun trackChangeRecipient() {
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CHANGE_RECIPIENT)
    }

    // A missing preference or metric sets an empty metric; the metric is set before trackScreen is
    // called.
    fun trackScreen(userPrefs: UserPreferences?) {
        val metric = userPrefs?.prinoMex?.metric
        tracker.setPgMetric(metric ?: "")
        tracker.trackScreen()
    }

    // Starts as Idle; setRecipientModel and updateConcept update it.
    override val viewConfigurationFlow: MutableStateFlow<ViewConfigurationState> =
        MutableStateFlow(ViewConfigurationState.Idle())
    private val amountRecipientState: StateFlow<AmountRecipientState> =
        MutableStateFlow(AmountRecipientState()).asStateFlow()

    // Order matters: origin account, recipient sub-forms, amount info and validation rules come
    // first, then applyInfoWrapper overwrites fields with values stored on the model (for example
    // the IBAN field), and only then are favourites and phone countries loaded. Nothing happens
    // without a transfer model.
    fun loadInitialState() {
        getTransferState()?.let { infoWrapper ->
            infoWrapper.countryDetail?.let { updateOriginAccount(it) }
            updateRecipientInfo(infoWrapper)
            initAmountInfo(infoWrapper)
            updateRecipientValidation(infoWrapper.isForeign(), infoWrapper.toSepaType(), recipientInfoState.value)
            applyInfoWrapper(infoWrapper)
            loadFavourites(infoWrapper)
            loadPhoneCountries()
            // A result kept from an earlier successful validation is handed to responseCallback
            // and the selection cleared; otherwise the selected recipient is resolved again.
            val pendingInfo = pendingTransferInfo
            if (pendingInfo != null) {
                responseCallback.handle(pendingInfo)
                clearRecipientSelection()
            } else {
                updateSelectedRecipient()
            }
        }
    }

    fun setDescription(description: String) {
        applyDescription(description, getTransferState())
    }

    fun setChevronState(chevronState: ChevronState) {
        amountFlow.update { it.copy(chevronState = chevronState) }
    }

    fun onBicOrSwiftHelp() {
        getTransferState()?.let { state ->
            viewModelScope.launch {
                eventFlow.emit(TransferAmountAndRecipientEvent.BicOrSwiftHelp(state.language))
            }
        }
    }

    // Only stores the code; validateCurrentBicOrSwift is what checks it.
    fun setBicOrSwift(bicOrSwift: String) {
        getTransferState()?.recipientNote = bicOrSwift
    }

    // Suggestions come from the loaded favourites that match the name; a blank name gives none.
    // saveFavouriteRecipient is true only when there are suggestions and the field is focused, so
    // typing "Ann" with two matches while focused sets it, and the same text unfocused clears it.
    fun onRecipientNameChanged(
        recipientName: String,
        isFocused: Boolean,
    ) {
        getTransferState()?.displayName = recipientName
        val currentState = contactsBottomSheetState.value
        val fullContacts = (currentState as? FavouritesState.FavouritesData)?.filteredFavourites.orEmpty()
        val filteredContacts =
            if (recipientName.isNotBlank()) {
                fullContacts.filter { it.matches(recipientName) }
            } else {
                emptyList()
            }
        formState.update { state ->
            state.copy(
                recipientAlias = recipientName,
                favourites = filteredContacts,
                saveFavouriteRecipient = filteredContacts.isNotEmpty() && isFocused,
            )
        }
        // Only an empty name resets the recipient; a name of spaces clears the suggestions but
        // keeps the current recipient state.
        if (recipientName.isEmpty()) {
            recipientState.update { RecipientState.NewRecipient() }
        }
    }

    fun setAmount(amount: BigDecimal) {
        applyAmount(amount, getTransferState())
    }

    fun setRecipientAmount(recipientAmount: BigDecimal) {
        applyRecipientAmount(recipientAmount, getTransferState())
    }

    // Each setter in this group writes the transfer model first and then the matching state flow;
    // without a model only the model write is skipped and the flow is still updated.
    fun setPeriodicDayType(periodicDayType: PeriodicDayType) {
        getTransferState()?.periodicDay = periodicDayType
        getStateFlow().update { it.copy(periodicDayType = periodicDayType) }
    }

    fun setPeriodicity(periodicityType: PeriodicityType) {
        getTransferState()?.periodicity = periodicityType
        getStateFlow().update { it.copy(periodicity = periodicityType) }
    }

    fun setPaymentCostOption(paymentCostOption: TransferOneNoSepaPaymentType) {
        getTransferState()?.paymentType = paymentCostOption
        getStateFlow().update { it.copy(paymentOption = paymentCostOption) }
    }

    fun setBankName(bankName: String) {
        getTransferState()?.validationState?.updateBankName(bankName)
        getStateFlow().update { it.copy(bankName = bankName) }
    }

    fun setCity(city: String) {
        getTransferState()?.validationState?.updateCity(city)
        getStateFlow().update { it.copy(bankLocality = city) }
    }

    fun setAlias(alias: String) {
        getTransferState()?.favouriteAlias = alias
        formState.update { it.copy(favouriteAlias = alias) }
    }

    // Changing the country clears the bank address and BIC shown, switches the IBAN visual
    // transformation, and re-filters the holder and concept against the patterns. Without a model
    // or a built IBAN the recipient selection is cleared instead of revalidated.
    fun setCountryInfo(countryInfo: CountryInfoModel) {
        getTransferState()?.updateCountryInfo(countryInfo)
        getStateFlow().update {
            it.copy(recipientCountryInfo = countryInfo, bankFullAddress = "", bicSwiftCode = null)
        }
        updateRecipientCountry(countryInfo)
        updateHolder()
        updateConcept()
        // An IBAN already entered is revalidated against the new country
        getTransferState()
            ?.takeIf { !it.buildIban().isNullOrEmpty() }
            ?.let {
                validateSelectedGroup()
            } ?: run {
            clearRecipientSelection()
        }
    }

    // Rate and exchange rate type are cleared so no rate for the previous currency is shown; only
    // invalidateTransferType true also clears the recipient selection, and
    // extractIbanCountryAndCurrency passes false.
    fun setRecipientCurrencyInfo(
        recipientCurrencyInfoModel: CurrencyInfoModel,
        invalidateTransferType: Boolean,
    ) {
        getTransferState()?.updateCurrencyInfo(recipientCurrencyInfoModel)
        getStateFlow().update {
            it.copy(
                recipientCurrencyInfoModel = recipientCurrencyInfoModel,
                rate = null,
                exchangeRateType = null,
            )
        }
        if (invalidateTransferType) {
            clearRecipientSelection()
        }
    }

    // The model's countryDetail is the account shown as origin; when it is null nothing is updated
    // and the selection is kept.
    fun applyOriginAccount() {
        val updatedState = getTransferState() ?: return
        updatedState.countryDetail?.let { originAccountSelected ->
            updateOriginAccount(originAccountSelected)
            clearRecipientSelection()
        }
    }

    fun onAliasHelpInfo() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.AliasHelp)
        }
    }

    fun resetFormState() {
        formState.update { it.copy(saveFavouriteRecipient = false) }
    }

    // Resolves the recipient shown from the model's group. Favourites and recents build their
    // display data and start validation whether or not a payee or recent entry exists; a new
    // recipient is validated only when its IBAN is non-empty, otherwise the selection is cleared.
    // A missing favourite or recent falls back to NewRecipient.
    fun updateSelectedRecipient() {
        val transferState = getTransferState()

        transferState?.let {
            val selectedRecipient = when (it.recipientGroup) {
                TransferRecipientGroupType.FAVOURITE -> {
                    val data = it.selectedPayee?.let { payee -> buildRecipientInfo(payee) }
                    validateSelectedGroup()
                    data
                }
                TransferRecipientGroupType.RECENT -> {
                    val data = it.selectedRecent?.let { recent ->
                        val recipientData = RecipientDataComposeModel(
                            name = getTransferConfig().getCurrencyCode(recent.creditorName),
                            iban = getIbanFormatter().maskIban(
                                recent.iban.countryCode +
                                    recent.iban.checkDigits +
                                    (recent.iban.codBban ?: ""),
                            ),
                            iconUrl = recent.iban.iconUrlForBank,
                            logoDescription = BankLogoModel.fromBankCode(recent.iban.codBban).logoDescription,
                            isTrusted = recent.isTrusted,
                        )

                        RecipientState.SelectedRecipient(recipientData)
                    }
                    validateSelectedGroup()
                    data
                }
                TransferRecipientGroupType.NEW_RECIPIENT -> {
                    val amountText = it.buildIban().orEmpty()
                    if (amountText.isNotEmpty()) {
                        validateSelectedGroup()
                    } else {
                        clearRecipientSelection()
                    }
                    RecipientState.NewRecipient()
                }
            }

            recipientState.update {
                selectedRecipient ?: RecipientState.NewRecipient()
            }
        }
    }

    // A separate TextInputState from the injected one behind currencyRepository;
    // onCustomInputChanged writes only to this instance.
    private val _currencyRepository = TextInputState()


    // Without a model or a stored code nothing is validated.
    fun validateCurrentBicOrSwift() {
        transferState?.bicOrSwift?.let { validateBicOrSwift(it) }
    }

    fun onStartDateChanged(fromDate: Calendar) {
        this.applyStartDate(fromDate, transferState)
    }

    fun onEndDateChanged(toDate: Calendar) {
        transferState?.cachedEnd = toDate
        stateFlow.update { it.copy(regularDateTo = toDate) }
    }

    // The bottom sheet opens with the model's current currency preselected; without a model no
    // event is sent.
    fun onOpenCurrencyChangeBottomSheet() {
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.OpenCurrencyChangeBottomSheet(
                    selectedCurrencyId = transferModel.currencyInfo.countryCode
                )
            )
        }
    }

    fun onDeadlineFlagChanged(deadlineFlagChecked: Boolean) {
        this.applyEndDateEnabled(deadlineFlagChecked, transferState)
    }

    fun onScheduledDateChanged(date: Calendar) {
        transferState?.sendStart = date
        stateFlow.update { it.copy(scheduledDate = date) }
    }

    fun onOpenCountryChangeBottomSheet() {
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.OpenCountryChangeBottomSheet(
                    selectedCountryCode = transferModel.destinationCountry.countryCode
                )
            )
        }
    }

    fun onIbanHelpInfo() {
        val transferModel = transferState ?: return
        viewModelScope.launch {
            events.emit(
                TransferAmountAndRecipientEvent.IbanHelpInfo(
                    language = transferModel.language,
                    countryCode = transferModel.destinationCountry.countryCode
                )
            )
        }
    }

    fun onSaveFavouriteChanged(saveAsFavourite: Boolean) {
        transferState?.saveFavourite = saveAsFavourite
        formState.update { it.copy(saveFavouriteRecipient = saveAsFavourite) }
    }

    // A missing input length is stored as 0.
    fun onPhoneCountryChanged(phoneCountryModel: TransferPhoneCountryModel) {
        bankInfoProvider.setModel(phoneCountryModel)
        amountFlow.update { currentState ->
            currentState.copy(
                phonePrefix = phoneCountryModel.prefix.orEmpty(),
                phoneCountry = phoneCountryModel.countryCode.orEmpty(),
                phoneInputLength = phoneCountryModel.inputLength ?: 0
            )
        }
    }

    // Any earlier input error is cleared, and the prefix passed on is the one in amountFlow, so
    // the phone country must be set before the number for the right prefix.
    fun onPhoneNumberChanged(unformatted: String, formatted: String) {
        amountFlow.update {
            it.copy(
                phoneNumber = unformatted,
                phoneFormattedNumber = formatted,
                phoneInputState = FlamePhoneInputState.DEFAULT
            )
        }
        bankInfoProvider.setPhoneNumber(
            prefix = amountFlow.value.phonePrefix,
            phone = unformatted,
            formattedPhone = formatted
        )
    }

    // NOW recalculates the recipient amount and REGULAR revalidates when an IBAN exists; other
    // send types only change the model and the state. The state is updated even without a model.
    fun onSendTypeChanged(transferOneSendType: TransferOneSendType) {
        transferState?.let { transfer ->
            transfer.sendDateType = TransferOneSendType.toSendDateType(transferOneSendType)
            if (transfer.sendDateType == TransferSendDateType.NOW) {
                updateRecipientAmount()
            }
            if (transfer.sendDateType == TransferSendDateType.REGULAR) {
                val iban = transfer.buildIban()
                if (!iban.isNullOrEmpty()) {
                    validateSelectedGroup()
                }
            }
        }
        stateFlow.update { currentState -> currentState.copy(selectedSendType = transferOneSendType) }
    }

    // The pasted flag survives edits but drops once the field is emptied: paste, then clear, gives
    // false. Any edit resets validation to Idle.
    fun onIbanChanged(iban: String) {
        transferState?.recipientIbanText = iban
        countryStateFlow.update { currentState ->
            currentState.copy(
                ibanOrCcc = iban,
                isPastedIBAN = (currentState.isPastedIBAN && iban.isNotEmpty()),
                validatorState = IbanValidationState.Idle,
                // The first two characters of an IBAN are its country code
                ibanCountryValue = iban.take(2)
            )
        }
    }

    fun onIbanPasted() {
        countryStateFlow.update { it.copy(isPastedIBAN = true) }
    }

    // Only for a new recipient: gaining focus resets validation to Idle, and moving from focused
    // to unfocused with a non-empty IBAN starts validation. Losing focus when it was not focused,
    // or with an empty field, keeps the previous validation state and starts nothing.
    fun onIbanFocusChanged(hasFocus: Boolean) {
        enabledState.update { hasFocus }
        if (recipientInfoState.value is RecipientState.NewRecipient) {
            val hadFocus = countryStateFlow.value.hasFocus
            countryStateFlow.update { currentState ->
                currentState.copy(
                    hasFocus = hasFocus,
                    validatorState = if (hasFocus) IbanValidationState.Idle else currentState.validatorState
                )
            }
            if (hadFocus && !hasFocus) {
                val iban = countryStateFlow.value.ibanOrCcc
                if (!iban.isNullOrEmpty()) {
                    validateSelectedGroup()
                }
            }
        }
    }

    // Editing the value clears the not-enough-symbols error.
    fun onCustomInputChanged(value: String) {
        currencyFlow.update { it.copy(value = value, notEnoughSymbols = false) }
        _currencyRepository.setText(value = value)
    }

    // Recipient state is cleared first, even when there is no model. A new recipient entered by
    // IBAN always goes straight to checkTransferType; otherwise isMelmeRen chooses between a
    // ContinueClicked event and checkTransferType.
    fun onContinueClicked() {
        clearRecipientState()
        val transfer = transferState ?: return
        val isNewIbanRecipient =
            transfer.recipientGroup == TransferRecipientGroupType.NEW_RECIPIENT && transfer.newRecipientSource == CoreNewRecipientSourceType.IBAN
        if (isNewIbanRecipient) {
            checkTransferType()
            return
        }
        viewModelScope.launch {
            if (transferConfig.isMelmeRen) {
                events.emit(TransferAmountAndRecipientEvent.ContinueClicked)
            } else {
                checkTransferType()
            }
        }
    }

    // The TransferFormConfig passed to the constructor, read through its accountRepository alias.
    override val recipientRules: TransferFormConfig
        get() = accountRepository

    fun selectContactById(
        contactId: String
    ) {
        val state = contactsBottomSheetState.value
        // Only a loaded favourites list can be searched; otherwise nothing changes.
        val favouritesData = (state as? FavouritesState.FavouritesData) ?: return
        // An id not in the list selects a null payee before the recipient is resolved again and
        // the selected details are cleared.
        val contact = favouritesData.getAllFavourites()
            .find { it.itemId == contactId }
        getTransferState()?.selectPayee(contact?.payeeModel)
        updateSelectedRecipient()
        clearSelectedDetails()
    }

    // The payment costs sheet opens only when there is a transfer model.
    fun openPaymentsCostsBottomSheet() {
        if (getTransferState() != null) {
            viewModelScope.launch {
                eventFlow.emit(TransferAmountAndRecipientEvent.OpenPaymentsCosts)
            }
        }
    }

    fun originAccountChangeClicked() {
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CHANGE_ACCOUNT)
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.OriginAccountChange)
        }
    }

    fun showPeriodicityTypeBottomSheet() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.PeriodicityType)
        }
    }

    fun showPeriodicityDayTypeBottomSheet() {
        viewModelScope.launch {
            eventFlow.emit(TransferAmountAndRecipientEvent.PeriodicityDayType)
        }
    }

    // Without a model the new contact is requested as non-national.
    fun requestToCreateNewContact() {
        viewModelScope.launch {
            val isNational = getTransferState()?.isNationalTransfer() ?: false
            eventFlow.emit(TransferAmountAndRecipientEvent.CreateNewContact(isNational))
        }
    }

    // The recipient state changes first, then the model's source type is derived from the same
    // display model, and the send option is rebuilt from the model and the current recipient
    // state.
    fun setRecipientModel(model: TransferStepDisplay) {
        recipientState.update { RecipientState.NewRecipient(model) }
        getTransferState()?.newRecipientSource =
            getTransferConfig().toSourceType(model)
        viewConfigurationFlow.update {
            it.copy(
                sendOption = getSendOptionProvider().buildSendOption(
                    transferState = getTransferState(),
                    recipientState = recipientInfoState.value
                )
            )
        }
    }

    // Returns the same object as transferConfig.
    override fun getTransferConfig(): SendMoneyViewHelper = analyticsTracker

    fun updateStreetAndNumber(streetAndNumber: String) {
        getTransferState()?.validationState.updateStreetAndNumber(streetAndNumber)
        stateFlow.update { it.copy(bankStreetAndNumber = streetAndNumber) }
    }

    // Dropping pendingTransferInfo means the next loadInitialState resolves the recipient again
    // instead of replaying an earlier validation.
    fun resetState() {
        getTransferState()?.resetRecipientState()
        pendingTransferInfo = null
        countryStateFlow.update { it.copy(isSplitPhoneInputSelected = true) }
        notifyStateChange()
    }

    fun updateCurrencyForced(currencyForced: Boolean) {
        getTransferState()?.isCurrencyForced = currencyForced
    }

    // The model is switched to international SEPA and its send date option cleared before the
    // transfer runs on Dispatchers.IO.
    fun proceedWithInternationalTransfer(validateRecipientResponse: TransferInfoMarker) {
        getTransferState()?.let {
            it.selectedSepaType = TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER
            it.selectedSendDateOption = null
        }
        viewModelScope.launch(Dispatchers.IO) {
            runInternationalTransfer(validateRecipientResponse)
        }
    }
}
