/*
 * Drives the transfer recipient screen by keeping six partial states in MutableStateFlows,
 * combining them into one uiState, and sending one-off outcomes (errors, navigation) through a
 * separate effects flow. UI callbacks write into the shared TransferOperativeModel exposed as
 * infoWrapper and copy the same values into the matching form state, so the wrapper and the screen
 * stay in step. Validation runs as a chain: validateIbanOrCcc checks the typed IBAN or CCC and, on
 * success, calls loadValidateNewRecipient. Both that method and loadValidateRecipientTransfer pass
 * their result to handleValidateRecipientResponse, which either emits ShowError or hands the data
 * to the response callback and emits NavigateNext. Most methods do nothing when infoWrapper is
 * null.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import beneficiary.Beneficiary
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.FindCountryAndCurrencyByStringUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationErrorType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientIbanState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientNameAliasState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.ScreenState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferLoadingState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferState
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import injection.config.AppScope
import app.flow.ProcessError
import events.BusEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import sendmoney.transfer.operative.TransferOperativeState
import app.transfer.steps.TransferRequestFactory
import ui.state.ResponseCallback
import app.core.result.Result2 as Result
import strings.SendMoneyOneStrings2
import app.transfer.model.TransferInfoMarker

/**
 * Anvil contributes this class into the AppScope ViewModel multibinding. safePrepare comes from
 * the delegated SafeFlowUseCaseDelegate, and infoWrapper and the other TransferOperativeState
 * members come from recipientDelegate, so both behave as those constructor arguments define.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferRecipientViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getListFavouritesSendMoneyUseCase: GetListFavouritesSendMoneyUseCase,
    private val preValidateNewRecipientTransferUseCase: PreValidateNewRecipientTransferUseCase,
    private val preValidateRecipientTransferUseCase: PreValidateRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val findCountryAndCurrencyByStringUseCase: FindCountryAndCurrencyByStringUseCase,
    private val transferRequestProvider: TransferRequestFactory,
    private val transferResponseManager: ResponseCallback,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val recipientDelegate: TransferOperativeState,
    private val coreConfig: CurrencyFormatOptions,
    private val coreEventBus: CoreEventBus,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    TransferOperativeState by recipientDelegate {
    /**
     * These six flows feed combine in uiState in this exact order, and uiState casts by index
     * (states[0] to states[5]), so adding, removing or reordering a flow here means changing those
     * casts too.
     */
    private val payeeState = MutableStateFlow(OriginAccountComposeModel())
    private val recipientFormState = MutableStateFlow(NewRecipientNameAliasState())
    /**
     * Starts as Idle and becomes Loading and then Success through loadFavourites and
     * selectFavourite; clearFavouritesSelection casts it to Success.
     */
    private val favouritesState = MutableStateFlow<TransferState>(TransferState.Idle)
    /**
     * Holds the garvaRen list shown on screen; it is rebuilt from wrapper.garvaRen by
     * selectFavourite and set directly by setGarvaRen and clearGarvaRen.
     */
    private val garvaRenState = MutableStateFlow<TransferLoadingState>(TransferLoadingState.IdleState)
    private val ibanFormState = MutableStateFlow(NewRecipientIbanState())
    /**
     * Holds screen-level flags: toolbar title, pelmeTor button colours and loading, accordion
     * group and the perceived security label switch.
     */
    private val screenState = MutableStateFlow(ScreenState())

    // Merges every partial screen state into the single state rendered by the UI
    val uiState: StateFlow<TransferRecipientViewState> =
        combine(
            payeeState,
            recipientFormState,
            favouritesState,
            garvaRenState,
            ibanFormState,
            screenState
        ) { states ->
            TransferRecipientViewState(
                states[0] as OriginAccountComposeModel,
                states[1] as NewRecipientNameAliasState,
                states[2] as TransferState,
                states[3] as TransferLoadingState,
                states[4] as NewRecipientIbanState,
                states[5] as ScreenState
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TransferRecipientViewState.empty)

    /**
     * With the default MutableSharedFlow settings there is no replay or buffer, so an effect
     * emitted while nothing collects effects is dropped rather than delivered later.
     */
    private val effectChannel = MutableSharedFlow<TransferRecipientEffect>()
    val effects = effectChannel.asSharedFlow()

    /**
     * Seeds every state before any UI event arrives; loadFavourites and updateValidationState
     * return early when infoWrapper is null, leaving those states at their defaults.
     */
    init {
        resetPayeeState()
        resetForms()
        loadFavourites()
        updateValidationState()

        // Any BusEvent.Event on the core bus switches the toolbar to the structure header;
        // clearValidationError switches it back to the destination header. The collection lives as
        // long as viewModelScope.
        coreEventBus.sharedEventFlow
            .filterIsInstance<BusEvent.Event>()
            .onEach {
                screenState.update { current ->
                    current.copy(
                        toolbarTitle = SendMoneyOneStrings2.sendmoney_one_feat_screen_destination_structure_header
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Failure emits ShowError with the process error. Success first passes the data to
     * transferResponseManager.onUpdate and only then emits NavigateNext, so the callback already
     * holds the response when the next screen starts.
     */
    private suspend fun handleValidateRecipientResponse(response: Result<TransferInfoMarker, ProcessError>) {
        if (response is Result.Failure) effectChannel.emit(TransferRecipientEffect.ShowError(response.error))
        if (response is Result.Success) {
            transferResponseManager.onUpdate(response.data)
            effectChannel.emit(TransferRecipientEffect.NavigateNext)
        }
    }

    /**
     * onStart sets the list to Loading. A generic or network error resolves it to an empty Success
     * so the list never stays in Loading. For every emitted result, selectFavourite rebuilds the
     * list from wrapper.payees, so a result that is not Success still shows the payees already
     * stored on the wrapper.
     */
    private fun loadFavourites() {
        val wrapper = infoWrapper ?: return
        getListFavouritesSendMoneyUseCase.safePrepare(
            input = transferRequestProvider.getPayeeTransferRequest(),
            onGenericError = { favouritesState.update { TransferState.Success() } },
            onNetworkUnavailable = { favouritesState.update { TransferState.Success() } }
        ).onEach { result ->
            if (result is Result.Success) {
                wrapper.payees = result.data
            }
            selectFavourite()
        }.onStart {
            favouritesState.update { TransferState.Loading }
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces both form states wholesale, so any text typed earlier is discarded.
     */
    private fun resetForms() {
        recipientFormState.update { summaryItem }
        ibanFormState.update { headerState }
    }

    private fun resetPayeeState() = payeeState.update { buildOriginItem() }
    /**
     * The button style follows isValidRecipient on the full IBAN built by the wrapper, using an
     * empty string when none is built: a valid IBAN gives SecondaryColors and anything else gives
     * PrimaryColors. The accordion opens on the wrapper's current recipient group.
     */
    private fun updateValidationState() {
        val wrapper = infoWrapper ?: return
        screenState.update { current ->
            val isValidState = isValidRecipient(wrapper.buildIban().orEmpty())
            current.copy(
                enablePerceivedSecurityLabel = coreConfig.isPerceivedSecurityLabelEnabled(),
                pelmeTorState = if (isValidState) ButtonColors.SecondaryColors else ButtonColors.PrimaryColors,
                accordionState = wrapper.recipientGroup
            )
        }
    }

    /**
     * This has no onStart, so it relies on the loader and button loading already started by
     * validateIbanOrCcc. catch only handles thrown exceptions, while Failure results reach
     * handleValidateRecipientResponse. A null rawIban is sent as an empty string.
     */
    private fun loadValidateNewRecipient() {
        val wrapper = infoWrapper ?: return
        val amountRequest = transferRequestProvider.buildAmountRequest(wrapper)
        val payeeRequest = transferRequestProvider.getPayeeTransferRequest()
        val rawIbanText = wrapper.rawIban.orEmpty()
        preValidateNewRecipientTransferUseCase.safePrepare(
            input = PreValidateNewRecipientTransferUseCase.PreValidateNewRecipientTransferInput(
                isPreferred = wrapper.isSaveFavourite,
                alias = wrapper.favouriteAlias,
                recipientIban = rawIbanText,
                amountRequest = amountRequest,
                payeeRequest = payeeRequest
            )
        ).onEach { response ->
            handleValidateRecipientResponse(response)
        }.catch {
            loadingViewModelManager.showDelay()
            setPelmeTorLoading(isPelmeTorLoading = false)
        }.launchIn(viewModelScope)
    }

    /**
     * Only the NEW_RECIPIENT group has these fields. The name, save flag and IBAN text are cleared
     * in the UI states before another payee or recent transfer is picked, so stale input does not
     * show; the wrapper's own values are not touched here.
     */
    private fun clearNewRecipientFields() {
        if (infoWrapper?.recipientGroup == TransferRecipientGroupType.NEW_RECIPIENT) {
            recipientFormState.update { it.copy(saveFavouriteRecipient = false, recipientName = "") }
            ibanFormState.update { it.copy(ibanOrCcc = "") }
        }
    }

    fun setPelmeTorLoading(isPelmeTorLoading: Boolean) {
        screenState.update { current ->
            current.copy(isPelmeTorLoading = isPelmeTorLoading)
        }
    }

    /**
     * Throws ClassCastException unless favourites are already in Success, so call it only after
     * loadFavourites or selectFavourite has run; -1 is the same no-position value that
     * selectFavourite uses by default.
     */
    fun clearFavouritesSelection() {
        favouritesState.update { (it as TransferState.Success).copy(scrollToItemPosition = -1) }
    }

    /**
     * This is a getter, so every access reads the delegate's current model instead of a value
     * cached at construction.
     */
    override val infoWrapper: TransferOperativeModel? get() = recipientDelegate.infoWrapper

    fun selectPayee(payeeModel: Beneficiary) {
        clearNewRecipientFields()
        infoWrapper?.selectPayee(payeeModel)
        selectFavourite()
    }

    /**
     * Strings of length two or more store their first two characters (e.g. "AB12345" gives "AB").
     * An empty string clears the value, and a single character leaves the previous value
     * unchanged.
     */
    fun updateIbanPrefix(iban: String) {
        when {
            iban.length > 1 -> ibanFormState.update { it.copy(ibanCountryValue = iban.substring(0, 2)) }
            iban.isEmpty() -> ibanFormState.update { it.copy(ibanCountryValue = "") }
        }
    }

    fun showIbanError() {
        ibanFormState.update { it.copy(isPastedIban = true) }
    }

    /**
     * Resets the validator to Idle, which replaces any error shown on the IBAN field.
     */
    fun showIbanInfo() {
        ibanFormState.update { it.copy(validatorState = IbanValidationState.Idle()) }
    }

    fun updateAlias(alias: String) {
        infoWrapper?.favouriteAlias = alias
        recipientFormState.update { it.copy(recipientAlias = alias) }
    }

    fun setSaveRecipient(isChecked: Boolean) {
        infoWrapper?.setSaveFavouriteAndClearAlias(isChecked)
        recipientFormState.update { it.copy(saveFavouriteRecipient = isChecked) }
    }

    /**
     * Editing the IBAN resets the validator to Idle, so an error from the last validation
     * disappears as soon as the text changes.
     */
    fun onIbanChanged(ibanText: String) {
        infoWrapper?.setRecipientIbanText(ibanText)
        ibanFormState.update { it.copy(ibanOrCcc = ibanText, validatorState = IbanValidationState.Idle()) }
    }

    fun onRecipientNameChanged(recipientName: String) {
        infoWrapper?.displayName = recipientName
        recipientFormState.update { it.copy(recipientName = recipientName) }
    }

    /**
     * recentPosition is handed unchecked to the wrapper's selectRecent; the lists are then rebuilt
     * with no scroll position.
     */
    fun selectRecentTransfer(recentPosition: Int) {
        clearNewRecipientFields()
        infoWrapper?.selectRecent(recentPosition)
        selectFavourite()
    }

    /**
     * The list is stored on the wrapper first, so a later selectFavourite rebuilds the same items;
     * the count published is transfers.size.
     */
    fun setGarvaRen(transfers: List<GarvaRenModel>) {
        infoWrapper?.garvaRen = transfers
        garvaRenState.update { TransferLoadingState.SuccessState(transfers.buildGarvaRen(), transfers.size) }
    }

    /**
     * Sets the Loading state, not an empty Success, so the UI treats the garvaRen list as pending.
     */
    fun clearGarvaRen() = garvaRenState.update { TransferLoadingState.LoadingState }

    /**
     * Rebuilds both lists from the wrapper. favouritesItemPosition is passed as the third Success
     * argument, the one clearFavouritesSelection resets to -1, so the default means no item.
     */
    fun selectFavourite(favouritesItemPosition: Int = -1) {
        val wrapper = infoWrapper ?: return
        garvaRenState.update {
            TransferLoadingState.SuccessState(wrapper.garvaRen.buildGarvaRen(), wrapper.garvaRen.size)
        }
        favouritesState.update {
            TransferState.Success(wrapper.payees.buildRecipients(), wrapper.payees.size, favouritesItemPosition)
        }
    }

    /**
     * The string sent to the use case joins countryCode, checkDigits and codBban (e.g. "AB" + "12"
     * + "345" gives "AB12345"); a missing IBAN model sends an empty string. The loader starts once
     * on start and, on success, stays up through loadValidateNewRecipient.
     */
    fun validateIbanOrCcc() {
        infoWrapper?.let { wrapper ->
            val country = wrapper.destinationCountry
            val ibanModel = wrapper.recipientIban
            val ibanOrCcc = ibanModel?.let { it.countryCode + it.checkDigits + it.codBban.orEmpty() } ?: ""
            validateIbanOrCccUseCase.safePrepare(
                input = ValidateIbanOrCccForTransfersUseCase.ValidateInput(countryInfoModel = country, ibanOrCcc = ibanOrCcc)
            ).onStart {
                loadingViewModelManager.showWithOpacity(isCancelable = false, opacity = 0.8f)
                setPelmeTorLoading(isPelmeTorLoading = true)
            }.onEach { validationResult ->
                when (validationResult) {
                    is Result.Success -> when (val validationSuccess = validationResult.data) {
                        ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.NoSepa -> {
                            loadValidateNewRecipient()
                        }
                        is ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.SepaSuccess -> {
                            // For SEPA, the IBAN model returned by the use case overwrites the
                            // typed text on both the wrapper and the form before pre-validation,
                            // so the request uses the use case's form of the IBAN.
                            val ibanFormatted = validationSuccess.ibanModel.let {
                                it.countryCode + it.checkDigits + it.codBban.orEmpty()
                            }
                            wrapper.setRecipientIbanText(ibanFormatted)
                            ibanFormState.update { it.copy(ibanOrCcc = ibanFormatted) }
                            loadValidateNewRecipient()
                        }
                    }

                    is Result.Failure -> {
                        // The failure is mapped to an error type and shown on the IBAN field; the
                        // loader manager's showDelay is called and button loading is cleared so
                        // the user can edit and try again.
                        val errorType = IbanValidationErrorType.fromValidationError(validationResult.error)
                        ibanFormState.update { it.copy(validatorState = IbanValidationState.Error(errorType)) }
                        loadingViewModelManager.showDelay()
                        setPelmeTorLoading(isPelmeTorLoading = false)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Runs only when the wrapper allows a country change. An empty field falls back to the
     * wrapper's default country code. Results other than Success are ignored, and thrown errors
     * only call showDelay.
     */
    fun updateCountryAndCurrency(ibanFieldValue: String) {
        val wrapper = infoWrapper?.takeIf { it.canUpdateCountry() } ?: return
        val value = if (ibanFieldValue.isNotEmpty()) ibanFieldValue else wrapper.defaultCountry.code
        findCountryAndCurrencyByStringUseCase.safePrepare(FindCountryAndCurrencyByStringUseCase.Input(value))
            .onStart { loadingViewModelManager.showWithOpacity(isCancelable = false, opacity = 0.8f) }
            .catch { loadingViewModelManager.showDelay() }
            .onEach { res ->
                if (res is FindCountryAndCurrencyByStringUseCase.Success) {
                    applyCountryAndCurrency(res.countryInfoModel, res.currencyInfoModel)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null currency keeps the wrapper's current currency. The holder-name regex and the IBAN
     * visual transformation are derived again because both depend on the country, the
     * transformation through isSepa.
     */
    fun applyCountryAndCurrency(countryInfoModel: CountryInfoModel, currencyInfoModel: CurrencyInfoModel?) {
        infoWrapper?.updateCountryInfo(countryInfoModel)
        currencyInfoModel?.let { infoWrapper?.setCurrencyInfo(it) }
        recipientFormState.update {
            it.copy(recipientRegex = sendMoneyViewHelper.getRegexPattern(type = SendMoneyRegexInputType.HOLDER))
        }
        ibanFormState.update {
            it.copy(
                countryInfoModel = countryInfoModel,
                ibanVisualTransformation = sendMoneyViewHelper.getIbanVisualTransformation(countryInfoModel.isSepa)
            )
        }
    }

    /**
     * Checks only the two-letter prefix stored by updateIbanPrefix, not the full IBAN that
     * updateValidationState checks, and uses the same colour mapping.
     */
    fun updateIbanErrorState() {
        val ibanState = ibanFormState.value.ibanCountryValue.orEmpty()
        screenState.update { current ->
            current.copy(
                pelmeTorState = if (isValidRecipient(ibanState)) {
                    ButtonColors.SecondaryColors
                } else {
                    ButtonColors.PrimaryColors
                }
            )
        }
    }

    /**
     * Any group other than NEW_RECIPIENT resets the wrapper and rebuilds the lists. With a null
     * wrapper the comparison is still true, but both calls then do nothing.
     */
    fun handleNonNewRecipient() {
        if (infoWrapper?.recipientGroup != TransferRecipientGroupType.NEW_RECIPIENT) {
            infoWrapper?.resetAll()
            selectFavourite()
        }
    }

    /**
     * Pre-validates a transfer to an already chosen recipient using only the amount request;
     * loader and button loading mirror validateIbanOrCcc, and results go through
     * handleValidateRecipientResponse.
     */
    fun loadValidateRecipientTransfer() {
        infoWrapper?.let { wrapper ->
            preValidateRecipientTransferUseCase.safePrepare(transferRequestProvider.buildAmountRequest(wrapper))
                .onStart {
                    loadingViewModelManager.showWithOpacity(isCancelable = false, opacity = 0.8f)
                    setPelmeTorLoading(isPelmeTorLoading = true)
                }.catch {
                    loadingViewModelManager.showDelay()
                    setPelmeTorLoading(isPelmeTorLoading = false)
                }.onEach { handleValidateRecipientResponse(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Changes only the accordion shown on screen; the wrapper's recipientGroup, which
     * clearNewRecipientFields and handleNonNewRecipient read, is left unchanged.
     */
    fun setRecipientGroupType(type: TransferRecipientGroupType) {
        screenState.update { it.copy(accordionState = type) }
    }

    fun clearValidationError() {
        screenState.update { it.copy(toolbarTitle = SendMoneyOneStrings2.sendmoney_one_feat_screen_destination_header) }
    }

    companion object
}
