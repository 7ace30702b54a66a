/*
 * Loads the switches transfer setup and its destination accounts through use cases, and keeps the
 * resulting form in a shared Store so that any holder of the same Store can read it. setUp runs
 * the setup use case, builds a SwitchesOneSendForm from the result plus config values, stores it
 * under the form class's name, and then passes the country model to the callback.
 * loadDestinationAccounts starts from that stored form's origin account, so it does nothing until
 * setUp has stored a form with an origin account. Its results are split into two lists on the same
 * form. Outcomes reach the UI as AmountAndRecipientAction events, and only the destination load
 * changes the loading state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches

import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.switches.listener.SwitchesSetUpCallback
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetDestinationAccountsSwitchesUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.SetUpSwitchesUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import com.squareup.anvil.annotations.ContributesMultibinding
import coreconfig.Config
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import sendmoney.model.SendMoneyAccountModel
import transfer.model2.SwitchesSetUpModel
import transferconfig.TransferFormConfig

/**
 * Contributed to the app-scoped ViewModel multibinding. The SafeFlowUseCaseDelegate interface is
 * implemented by forwarding to the injected delegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SwitchesOneSharedViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getDestinationAccountsSwitchesUseCase: GetDestinationAccountsSwitchesUseCase,
    private val setUpSwitchesUseCase: SetUpSwitchesUseCase,
    private val sharedData: Store,
    private val sendMoneyConfig: TransferFormConfig,
    private val coreConfig: Config,
    private val responseManager: SwitchesSetUpCallback
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * InfoWrapperDelegate works on any StoreHolder, so exposing the injected Store here makes
     * infoWrapper read and write this shared instance.
     */
    override val store: Store
        get() = sharedData

    /**
     * Starts as not loading. Only loadDestinationAccounts emits new values.
     */
    private val loadingState = MutableStateFlow(SwitchesOneState(false))

    private val loadingStateFlow: StateFlow<SwitchesOneState> = loadingState.asStateFlow()

    /**
     * Uses the default settings of no replay and no extra buffer. An event emitted while nothing
     * collects is dropped, and emit suspends until current collectors take it.
     */
    private val events = MutableSharedFlow<AmountAndRecipientAction>()

    private val eventsFlow: SharedFlow<AmountAndRecipientAction> = events.asSharedFlow()

    /**
     * Splits origin accounts by isHidden: for example, three accounts with one hidden give two
     * visible and one hidden. The key is built the same way as in InfoWrapperDelegate, so
     * infoWrapper returns this form.
     */
    private fun handleSetUpModel(setUpModel: SwitchesSetUpModel) {
        this.store.put<SwitchesOneSendForm>(
            SwitchesOneSendForm::class.java.canonicalName ?: SwitchesOneSendForm::class.java.name,
            SwitchesOneSendForm(
                visibleOriginAccounts = setUpModel.originAccounts.filter { !it.isHidden },
                hiddenOriginAccounts = setUpModel.originAccounts.filter { it.isHidden },
                faqMessages = setUpModel.faqs,
                currencyInfo = setUpModel.currencyInfoModel,
                countryInfo = setUpModel.countryInfoModel,
                defaultCurrencyCode = coreConfig.currencyModel.code,
                periodicityList = sendMoneyConfig.periodicities,
                transferCurrencyCode = sendMoneyConfig.currencyCode,
                defaultDate = sendMoneyConfig.defaultDate,
                currentDate = sendMoneyConfig.startDate,
                maxDate = sendMoneyConfig.lastDate,
                nextAvailableDate = sendMoneyConfig.firstAvailableDate,
                minDayLimit = sendMoneyConfig.minDate,
                maxDayLimit = sendMoneyConfig.maxDate
            ).apply {
                // The apply block runs before put, so the form is fully populated when it is
                // stored.
                this.originAccount = setUpModel.originAccountModel
                this.useAccountCurrency = sendMoneyConfig.isInstantEnabled
                this.allowedSendDateTypes = sendMoneyConfig.sendDateOptions
                this.periodicDays = sendMoneyConfig.periodicDays
                this.dateEnabled = sendMoneyConfig.isFeesEnabled
                this.immediateEnabled = sendMoneyConfig.isDefaultAccountSelected
                this.exchangeEnabled = sendMoneyConfig.isRecurrenceEnabled
                this.maxDescriptionLength = sendMoneyConfig.minPeriodDays
                this.periodicity = sendMoneyConfig.periodicity
                this.sendDateType = setUpModel.restrictedTransferSendDateType
                this.sendEnabled = setUpModel.isAllowRegularSwitches
            })

        // Called only after the form has been stored.
        responseManager.onSwitchesSetUpCountry(countryInfoModel = setUpModel.switchesSetUpCountryModel)
    }

    /**
     * Each read goes to the store and yields null when no form is stored. Assigning null puts null
     * under the same key.
     */
    var infoWrapper: SwitchesOneSendForm? by InfoWrapperDelegate()

    // Reads and writes the form in the shared store, keyed by the form's class name.
    class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, SwitchesOneSendForm?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): SwitchesOneSendForm? {
            // canonicalName is null for local or anonymous classes, and name is the fallback. The
            // key must stay identical to the one used in handleSetUpModel and setValue.
            return thisRef.store.get(SwitchesOneSendForm::class.java.canonicalName ?: SwitchesOneSendForm::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: SwitchesOneSendForm?
        ) {
            thisRef.store.put(
                SwitchesOneSendForm::class.java.canonicalName ?: SwitchesOneSendForm::class.java.name, value
            )
        }
    }

    /**
     * Sets fields on the form read from the store and does not put it back. Nothing happens when
     * no form is stored. Non-hidden accounts become destinations, and hidden ones go to
     * filteredOriginAccounts.
     */
    private fun updateDestinationList(destinationList: List<SendMoneyAccountModel>) {
        infoWrapper?.apply {
            destinationAccounts = destinationList.filter { !it.isHidden }
            filteredOriginAccounts = destinationList.filter { it.isHidden }
        }
    }

    /**
     * Returns without doing anything when there is no stored form or its originAccount is null.
     * Each call launches a new collection in viewModelScope, which ends when the ViewModel is
     * cleared.
     */
    fun loadDestinationAccounts() {
        infoWrapper?.originAccount?.let { account ->
            getDestinationAccountsSwitchesUseCase.safePrepare(
                input = account,
                onGenericError = {
                    events.emit(AmountAndRecipientAction.CheckBoxStateDisabled(GlobalErrorType.GENERIC_ERROR))
                },
                onNetworkUnavailable = {
                    events.emit(AmountAndRecipientAction.CheckBoxStateDisabled(GlobalErrorType.NETWORK_UNAVAILABLE))
                }
            ).onEach { result ->
                if (result is Result.Success) {
                    // The list is updated before AmlRequirement is emitted, so collectors of that
                    // event see the new destinations.
                    updateDestinationList(result.data)
                    events.emit(AmountAndRecipientAction.AmlRequirement)
                }
                if (result is Result.Failure) {
                    // A Failure result carries its own error, unlike the generic and network
                    // callbacks, which emit fixed error types.
                    events.emit(AmountAndRecipientAction.CheckBoxStatePressed(result.error))
                }
            }.onStart {
                // Because onStart is applied after onEach, it emits when collection begins, before
                // any result is handled.
                loadingState.emit(SwitchesOneState(isLoading = true))
            }.onCompletion {
                // onCompletion runs on normal completion, on an exception or on cancellation, so
                // loading is always reset once the flow ends.
                loadingState.emit(SwitchesOneState(isLoading = false))
            }.launchIn(viewModelScope)
        }
    }

    fun getEventsFlow(): SharedFlow<AmountAndRecipientAction> {
        return eventsFlow
    }

    fun getLoadingStateFlow(): StateFlow<SwitchesOneState> {
        return loadingStateFlow
    }

    /**
     * selectionStepCondition is passed straight to the use case as its input. This path never
     * touches the loading state.
     */
    fun setUp(
        selectionStepCondition: Boolean
    ) {
        setUpSwitchesUseCase.safePrepare(
            selectionStepCondition,
            onGenericError = {
                events.emit(AmountAndRecipientAction.CheckBoxStateDisabled(GlobalErrorType.GENERIC_ERROR))
            },
            onNetworkUnavailable = {
                events.emit(AmountAndRecipientAction.CheckBoxStateDisabled(GlobalErrorType.NETWORK_UNAVAILABLE))
            }
        ).onEach { result ->
            if (result is Result.Success) {
                val setUpModel = result.data
                handleSetUpModel(setUpModel)
                // Emitted after the form is stored and the callback has run, so collectors can
                // read infoWrapper at that point.
                events.emit(AmountAndRecipientAction.OnHelpIconClick(setUpModel))
            }
            if (result is Result.Failure) {
                events.emit(AmountAndRecipientAction.CheckBoxStatePressed(result.error))
            }
        }.launchIn(viewModelScope)
    }
}
