/*
 * Drives the payee create and edit input screen. UI callbacks write into a shared
 * PayeeOperativeInfoWrapper, and the screen reads a ViewState StateFlow plus one-shot ViewEvents
 * from a SharedFlow. Field and picker handlers update the wrapper, mirror the changed values into
 * the state and recompute the save button from PayeeOperativeInputDelegate. Saving first validates
 * the IBAN or CCC, then runs the create or update confirmation use case and reports its SCA
 * scenario as an event; the execute use cases start from separate calls. infoWrapper must be
 * assigned before use, since most handlers skip their work while it is null.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeConfirmationUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.CreatePayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.EditPayeeExecuteUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.UpdatePayeeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel
import app.sca.otp.PayeeOperativeInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.errors2.ApiError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking2.ProviderFactories
import app.transfer.model.ReceiverData
import app.core.result.Result2 as Result
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import strings.ResourceIds
import app.transfer.steps.TransferRequestFactory

/**
 * Anvil contributes this class to the app-scope multibinding of ViewModel, so it is built through
 * injection rather than constructed by hand.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class PayeeOneInputViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    private val payeeRequestProvider: ProviderFactories,
    private val updatePayeeUseCase: UpdatePayeeUseCase,
    private val createPayeeConfirmationUseCase: CreatePayeeConfirmationUseCase,
    private val editPayeeExecuteUseCase: EditPayeeExecuteUseCase,
    private val createPayeeExecuteUseCase: CreatePayeeExecuteUseCase,
    private val transferRequestProvider: TransferRequestFactory,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccUseCase,
    private val payeeOperativeInputDelegate: PayeeOperativeInputDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val stringLoader: LocalizedStrings
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Holds the payee data being created or edited
    internal var infoWrapper: PayeeOperativeInfoWrapper? by object :
        ReadWriteProperty<Any?, PayeeOperativeInfoWrapper?> {
        // Plain backing slot for the delegate, so infoWrapper reads and writes like an ordinary
        // var. It starts null, and it is still null when the init block runs.
        private var value: PayeeOperativeInfoWrapper? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): PayeeOperativeInfoWrapper? = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: PayeeOperativeInfoWrapper?) {
            this.value = value
        }
    }

    // region ViewEvents

    private val mutableEvents = MutableSharedFlow<ViewEvent>()

    /**
     * Read-only view of the event stream. The flow is created with no replay and no buffer, so an
     * event emitted while nothing collects is dropped, and emit waits for active collectors to
     * take it.
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * One-shot results for the screen. Each use-case flow below maps success and each failure kind
     * onto exactly one of these cases.
     */
    sealed class ViewEvent {
        data class IbanLocalValidation(val isIbanValid: Boolean) : ViewEvent()
        data object ValidateIbanError : ViewEvent()
        data class DuplicatedPayeeError(val error: ApiError) : ViewEvent()
        data class OnSaveDone(val scaScenarioModel: ScaScenarioModel) : ViewEvent()
        data class OnSaveError(val errorMessage: String?) : ViewEvent()
        data class OnEditDone(val scaScenarioModel: ScaScenarioModel) : ViewEvent()
        data class OnEditError(val errorMessage: String?) : ViewEvent()
        data class ExecuteOK(val scaScenarioModel: ScaScenarioModel) : ViewEvent()
        data class CountryError(val countryError: ReceiverData) : ViewEvent()
        data class OnHelpIconClick(@StringRes val descriptionRes: Int) : ViewEvent()
    }
    // endregion

    // region ViewState
    private val mutableViewState = MutableStateFlow(ViewState())
    /**
     * Read-only view of the screen state. Every setter in this class changes it through update
     * with copy, so fields a call does not name keep their last value.
     */
    val viewState = mutableViewState.asStateFlow()

    /**
     * Snapshot of the form. Most fields are filled by refreshViewState from the wrapper. The
     * defaults are a read-only, hidden country dropdown, a disabled button, and limits of 20 and
     * 80, which are the same fallbacks refreshViewState uses.
     */
    data class ViewState(
        val alias: String? = null,
        val holder: String? = null,
        val showFavouriteHolder: Boolean? = false,
        val bankAddress: String? = null,
        val bankName: String? = null,
        val bankLocation: String? = null,
        val operativePattern: String? = null,
        val ibanOrCcc: String? = null,
        val isSepaPayee: Boolean? = null,
        val countryInfoModel: CountryInfoModel? = null,
        val currencyInfoModel: CurrencyInfoModel? = null,
        val bankIdentifierModelType: BankIdentifierModelType? = null,
        val bicSwift: String? = null,
        val bicSwiftPattern: String? = null,
        val buttonState: PelmeTorState = PelmeTorState.DISABLED,
        val countryDropdownType: FlameDropdownType = FlameDropdownType.ReadOnly,
        val countryDropdownVisible: Boolean = false,
        val pastedIbanAlertVisible: Boolean = false,
        val ibanValidationError: String? = null,
        val aliasMaxLength: Int = 20,
        val holderMaxLength: Int = 80,
        val currenciesSize: Int = 0
    )

    // endregion

    // region Enums
    enum class IbanValidationType {
        // IDLE clears the IBAN error text and ERROR loads the localized message in
        // setIbanValidationState.
        IDLE, ERROR
    }

    /**
     * Chooses which delegate flag gates the button and which confirmation use case
     * createOrEditFavourite runs.
     */
    enum class PayeeInputType {
        CREATE, EDIT
    }
    // endregion

    // region Setters
    fun setCountryDropdownType(type: FlameDropdownType) {
        // Changes only the dropdown mode in the state; visibility is set separately by
        // updateCountry and refreshViewState.
        mutableViewState.update { it.copy(countryDropdownType = type) }

    }

    /**
     * Updates the state only; callers also store the currency on the wrapper themselves.
     */
    fun setCurrencyInfo(currency: CurrencyInfoModel) {
        mutableViewState.update { it.copy(currencyInfoModel = currency) }
    }

    /**
     * Keeps the state and the wrapper in step. The state is updated even when infoWrapper is null,
     * in which case the wrapper write is skipped.
     */
    fun setBankIdentifierModelType(bankIdentifierModelType: BankIdentifierModelType) {
        mutableViewState.update { it.copy(bankIdentifierModelType = bankIdentifierModelType) }
        infoWrapper?.bankIdentifierType = bankIdentifierModelType
    }

    /**
     * Stores the country on the wrapper first, then in the state. Its only caller is
     * updateCountry.
     */
    private fun setCountry(value: CountryInfoModel) {
        infoWrapper?.setCountry(value)
        mutableViewState.update { it.copy(countryInfoModel = value) }
    }

    /**
     * Only ERROR touches the string loader; IDLE sets the error back to null, so the field shows
     * no message.
     */
    fun setIbanValidationState(type: IbanValidationType) {
        mutableViewState.update {
            it.copy(
                ibanValidationError = when (type) {
                    IbanValidationType.IDLE -> null
                    IbanValidationType.ERROR -> stringLoader
                        .getString(ResourceIds.resourceIdIbanValidationError).toString()
                }
            )
        }
    }

    /**
     * Only toggles the flag. refreshViewState forces it back to false.
     */
    fun setPastedIbanAlertVisible(visible: Boolean) {
        mutableViewState.update { it.copy(pastedIbanAlertVisible = visible) }
    }

    /**
     * True only when the wrapper's country list holds at least two entries. For example, one
     * country gives false, and a null wrapper, model or list also gives false. The getter
     * recomputes on every read.
     */
    private val showCountrySelector: Boolean
        get() = infoWrapper?.dorteRelModel?.allCountries?.size?.let {
            it >= 2
        } ?: false
    // endregion

    init {
        // infoWrapper is still null here, so the null-safe check gives false and the dropdown
        // starts Enabled instead of the ViewState default ReadOnly.
        setCountryDropdownType(
            if (infoWrapper?.isEuroTransfer == false)
                FlameDropdownType.ReadOnly
            else
                FlameDropdownType.Enabled
        )
    }

    // region Ui Actions

    fun onCountrySelected(
        event: SendMoneyCountryBottomSheetViewModel.UpdateCountryEvent,
        payeeInputType: PayeeInputType
    ) {
        // Everything below runs only with a wrapper. The new country is stored on it before
        // isEuroTransfer is read, so the identifier choice reflects the wrapper after the change.
        infoWrapper?.apply {
            // Bank fields are cleared because details typed for the previous country are not
            // carried over.
            setCountryInfoModel(event.countryInfo)
            resetBankFields()
            // A non-euro transfer takes BIC_SWIFT, otherwise IBAN. For example, isEuroTransfer
            // false gives BIC_SWIFT because takeIf keeps it, and true makes takeIf return null so
            // the elvis falls back to IBAN.
            setBankIdentifierModelType(
                BankIdentifierModelType.BIC_SWIFT.takeIf { !isEuroTransfer } ?: BankIdentifierModelType.IBAN
            )
            updateButtonState(payeeInputType)
            // Uses the default state, so the dropdown ends Enabled and the new country is written
            // to both the wrapper and the state.
            updateCountry(event.countryInfo)
        }
    }

    fun onCurrencySelected(
        event: SendMoneyCurrencyBottomSheetViewModel.UpdateCurrencyEvent,
        payeeInputType: PayeeInputType
    ) {
        // Same sequence as a country change, but the country and dropdown are left alone. The
        // button is recomputed before the identifier type is switched.
        infoWrapper?.apply {
            setCurrencyInfoModel(event.currencyInfo)
            resetBankFields()
            setCurrencyInfo(event.currencyInfo)
            updateButtonState(payeeInputType)
            setBankIdentifierModelType(
                BankIdentifierModelType.BIC_SWIFT.takeIf { !isEuroTransfer } ?: BankIdentifierModelType.IBAN
            )
        }
    }

    /**
     * The IBAN is stored before the country lookup, because selectCountryFromIban reads the
     * wrapper's formattedIban. The button is recomputed last.
     */
    fun onIbanChanged(ibanOrCCC: String, payeeInputType: PayeeInputType) {
        infoWrapper?.setIban(ibanOrCCC)
        selectCountryFromIban()
        updateButtonState(payeeInputType)
    }

    fun onAliasChanged(text: String) {
        // Sets favourite to true while the alias length is at most the wrapper's minLength, which
        // refreshViewState also uses as aliasMaxLength. For example, a minLength of 20 with a
        // 21-character alias gives false.
        infoWrapper?.favourite = text.length <= (infoWrapper?.minLength ?: 0)
    }

    fun onHolderChanged(text: String) {
        // Writes ibanValid from the holder length compared with the wrapper's maxLength, the same
        // limit used as holderMaxLength. For example, 80 characters with maxLength 80 gives true.
        infoWrapper?.ibanValid = text.length <= (infoWrapper?.maxLength ?: 0)
    }

    /**
     * Null formattedIban does nothing. An empty one re-applies the wrapper's current country with
     * an Enabled dropdown. Lengths 1 and 2 do nothing.
     */
    fun selectCountryFromIban() {
        infoWrapper?.apply {
            formattedIban?.let { iban ->
                if (iban.isEmpty()) {
                    updateCountry()
                } else {
                    // With more than two characters, the first two are matched case-sensitively
                    // against the country codes. For example, "FR76…" looks up "FR", and "fr76…"
                    // finds nothing.
                    if (iban.length > 2) {
                        infoWrapper?.dorteRelModel?.allCountries?.find { country ->
                            country.code == iban.take(2)
                        }?.also { countryInfoModel ->
                            if (countryInfoModel.isSepa) {
                                // Only a SEPA match is applied, and it locks the dropdown to
                                // ReadOnly. A non-SEPA match or no match leaves the country and
                                // the dropdown unchanged.
                                updateCountry(countryInfoModel, FlameDropdownType.ReadOnly)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The button depends only on the delegate flag for the given input type; the flag's rule lives
     * in PayeeOperativeInputDelegate.
     */
    fun updateButtonState(payeeInputType: PayeeInputType) {
        mutableViewState.update {
            it.copy(
                buttonState = if (isInputValid(payeeInputType)) {
                    PelmeTorState.ENABLED
                } else {
                    PelmeTorState.DISABLED
                }
            )
        }
    }

    fun isInputValid(payeeInputType: PayeeInputType) =
        when (payeeInputType) {
            PayeeInputType.CREATE -> payeeOperativeInputDelegate.isCreateEnabled
            PayeeInputType.EDIT -> payeeOperativeInputDelegate.isEditEnabled
        }

    // endregion

    // region UseCase Actions

    fun checkIbanLocalValidation() {
        // Requires countryInfoModel to be set, because the !! below throws if it is null. A
        // missing ibanModel is replaced by an empty IbanModel, so validation still runs.
        infoWrapper?.apply {
            validateIbanOrCccUseCase.safePrepare(
                ValidateIbanOrCccUseCase.ValidateInput(
                    sepa = countryInfoModel!!.isSepa,
                    ibanModel = ibanModel ?: IbanModel()
                )
            ).onEach {
                // Emits one event for each Boolean the validation flow produces. The flow is bound
                // to viewModelScope, so it stops when the ViewModel is cleared.
                mutableEvents.emit(
                    ViewEvent.IbanLocalValidation(
                        isIbanValid = it
                    )
                )
            }.launchIn(viewModelScope)
        }
    }

    fun createOrEditFavourite(payeeInputType: PayeeInputType) {
        // Runs the same validation as checkIbanLocalValidation, with the same non-null country
        // precondition, but the result decides whether saving goes on.
        infoWrapper?.apply {
            validateIbanOrCccUseCase.safePrepare(
                ValidateIbanOrCccUseCase.ValidateInput(
                    sepa = countryInfoModel!!.isSepa,
                    ibanModel = ibanModel ?: IbanModel()
                )
            ).onStart {
                // The loader is shown before validation starts. The confirm functions show it
                // again and call showDelay when their own flows complete.
                loadingViewModelManager.showMessage()
            }.onEach { isValid ->
                if (isValid) {
                    when (payeeInputType) {
                        PayeeInputType.CREATE -> confirmCreatePayee()
                        PayeeInputType.EDIT -> confirmUpdatePayee()
                    }
                } else {
                    // A failed validation only emits this event; no payee request is built.
                    mutableEvents.emit(ViewEvent.ValidateIbanError)
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun confirmCreatePayee() {
        // Shadows the property with a non-null local, so the whole request is built from one
        // wrapper even if the property is reassigned meanwhile.
        infoWrapper?.let { infoWrapper ->
            infoWrapper.resetBankFields(infoWrapper.bankIdentifierType)
            // The bank fields are reset for the current identifier type before the request is
            // built, so the request reflects the wrapper after the reset.
            val payeeInput = payeeRequestProvider.createCounter(infoWrapper)
            val transferRequestInput = transferRequestProvider.payeeTransferRequest()
            createPayeeConfirmationUseCase.safePrepare(
                CreatePayeeConfirmationUseCase.Input(
                    createParams = payeeInput,
                    transferRequest = transferRequestInput
                )
            ).onEach { result ->
                if (result is Result.Success) {
                    // The SCA scenario in the event is what the screen needs before
                    // executeCreateTransfer is called.
                    mutableEvents.emit(ViewEvent.OnSaveDone(result.data))
                }
                if (result is Result.Failure) {
                    // GeneralError maps to OnSaveError with its message. Every other ApiError kind
                    // is reported as DuplicatedPayeeError.
                    when (val apiError = result.error) {
                        is ApiError.GeneralError -> mutableEvents.emit(
                            ViewEvent.OnSaveError(apiError.message)
                        )

                        else -> mutableEvents.emit(
                            ViewEvent.DuplicatedPayeeError(error = apiError)
                        )
                    }
                }
            }.onStart {
                // showMessage at start and showDelay at completion bracket the request.
                // onCompletion also runs when the flow ends with an error or is cancelled.
                loadingViewModelManager.showMessage()
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Mirrors confirmCreatePayee, but builds a session from the wrapper and passes the wrapper's
     * sendMoneyStep as the flow.
     */
    private fun confirmUpdatePayee() {
        infoWrapper?.let { infoWrapper ->
            infoWrapper.resetBankFields(infoWrapper.bankIdentifierType)
            val payeeSession = payeeRequestProvider.createSession(infoWrapper)
            val transferRequestInput = transferRequestProvider.payeeTransferRequest()
            updatePayeeUseCase.safePrepare(
                UpdatePayeeUseCase.Input(
                    sessionParams = payeeSession,
                    request = transferRequestInput,
                    flow = infoWrapper.sendMoneyStep
                )
            ).onStart {
                // onStart and onCompletion come before onEach here, unlike the create path. Each
                // value still reaches onEach while the upstream is being collected, so the loader
                // calls still surround the emitted events.
                loadingViewModelManager.showMessage()
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.onEach { result ->
                if (result is Result.Success) {
                    mutableEvents.emit(ViewEvent.OnEditDone(result.data))
                }
                if (result is Result.Failure) {
                    // GeneralError maps to OnEditError. Any other error is reported as
                    // DuplicatedPayeeError, the same as in the create path.
                    when (val apiError = result.error) {
                        is ApiError.GeneralError -> mutableEvents.emit(
                            ViewEvent.OnEditError(apiError.message)
                        )

                        else -> mutableEvents.emit(
                            ViewEvent.DuplicatedPayeeError(error = apiError)
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Builds the execute input from the wrapper and needs no IBAN validation of its own. Success
     * emits ExecuteOK with the returned SCA scenario.
     */
    fun executeCreateTransfer() {
        infoWrapper?.let { infoWrapper ->
            val userTracker = payeeRequestProvider.createEventTracker(infoWrapper)

            createPayeeExecuteUseCase.safePrepare(
                userTracker
            ).onEach { result ->
                if (result is Result.Success) {
                    mutableEvents.emit(
                        ViewEvent.ExecuteOK(result.data)
                    )
                }
                if (result is Result.Failure) {
                    // CountryError carries its receiver data to the screen. Any other failure
                    // becomes OnSaveError, whose message is null unless the error is a
                    // GeneralError.
                    when (val apiError = result.error) {
                        is ApiError.CountryError -> {
                            mutableEvents.emit(
                                ViewEvent.CountryError(apiError.countryError)
                            )
                        }

                        else -> mutableEvents.emit(
                            ViewEvent.OnSaveError(
                                (apiError as? ApiError.GeneralError)?.message
                            )
                        )
                    }
                }
            }.onStart {
                loadingViewModelManager.showMessage()
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Edit counterpart of executeCreateTransfer. It uses createUserTracker and reports other
     * failures as OnEditError.
     */
    fun executeEditTransfer() {
        infoWrapper?.let { infoWrapper ->
            val userTracker = payeeRequestProvider.createUserTracker(infoWrapper)
            editPayeeExecuteUseCase.safePrepare(
                userTracker
            ).onEach { result ->
                if (result is Result.Success) {
                    mutableEvents.emit(ViewEvent.ExecuteOK(result.data))
                }
                if (result is Result.Failure) {
                    when (val apiError = result.error) {
                        is ApiError.CountryError -> {
                            mutableEvents.emit(
                                ViewEvent.CountryError(apiError.countryError)
                            )
                        }

                        else -> mutableEvents.emit(
                            ViewEvent.OnEditError(
                                (apiError as? ApiError.GeneralError)?.message
                            )
                        )
                    }
                }
            }.onStart {
                loadingViewModelManager.showMessage()
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
        }
    }

    // endregion

    // region Internal actions

    fun showRegexHelpDialog(@StringRes descriptionRes: Int) {
        // emit suspends, so it is launched in viewModelScope. The event is lost if no collector is
        // active.
        viewModelScope.launch {
            mutableEvents.emit(
                ViewEvent.OnHelpIconClick(
                    descriptionRes = descriptionRes
                )
            )
        }
    }

    /**
     * Copies the wrapper into the state. A null wrapper nulls the mirrored fields and uses the
     * fallbacks 20, 80 and 0. The button is forced to DISABLED, so callers need updateButtonState
     * to enable it again. ibanValidationError is left as it was.
     */
    fun refreshViewState() {
        mutableViewState.update { viewState ->
            viewState.copy(
                alias = infoWrapper?.alias,
                holder = infoWrapper?.holderName,
                showFavouriteHolder = infoWrapper?.isShowFavouriteHolder,
                bankAddress = infoWrapper?.swiftData,
                bankName = infoWrapper?.bicData,
                bankLocation = infoWrapper?.countryData,
                operativePattern = infoWrapper?.operativePattern,
                ibanOrCcc = infoWrapper?.formattedIban,
                isSepaPayee = infoWrapper?.isEuroTransfer,
                countryInfoModel = infoWrapper?.countryInfoModel,
                currencyInfoModel = infoWrapper?.currencyInfoModel,
                bankIdentifierModelType = infoWrapper?.bankIdentifierType,
                bicSwift = infoWrapper?.bankData,
                bicSwiftPattern = infoWrapper?.allowedCharsPattern,
                buttonState = PelmeTorState.DISABLED,
                countryDropdownType = if (infoWrapper?.isEuroTransfer == false)
                    FlameDropdownType.ReadOnly
                else
                    FlameDropdownType.Enabled,
                countryDropdownVisible = showCountrySelector,
                pastedIbanAlertVisible = false,
                aliasMaxLength = infoWrapper?.minLength ?: 20,
                holderMaxLength = infoWrapper?.maxLength ?: 80,
                currenciesSize = infoWrapper?.dorteRelModel?.allCurrencies?.size ?: 0
            )
        }
    }



    /**
     * Both parameters are optional. A null state falls back to Enabled, and a null country falls
     * back to the wrapper's current one. For example, updateCountry() enables the dropdown and
     * re-applies the stored country.
     */
    fun updateCountry(
        country: CountryInfoModel? = null,
        state: FlameDropdownType? = FlameDropdownType.Enabled
    ) {
        // The getter is read once into a local that shadows the property, and that value sets the
        // dropdown visibility.
        val showCountrySelector = showCountrySelector
        val countryDropdownTypeValue =
            state ?: FlameDropdownType.Enabled
        val countryInfoModel = country ?: infoWrapper?.countryInfoModel

        mutableViewState.update {
            it.copy(
                countryDropdownVisible = showCountrySelector
            )
        }

        setCountryDropdownType(countryDropdownTypeValue)

        // When neither the argument nor the wrapper has a country, the dropdown mode and
        // visibility still change, but no country is written.
        countryInfoModel?.let {
            setCountry(it)
        }

    }

    // endregion

    companion object
}
