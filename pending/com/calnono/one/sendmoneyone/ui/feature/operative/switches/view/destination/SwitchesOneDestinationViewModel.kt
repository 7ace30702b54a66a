/*
 * Drives the destination-account step of a switches transfer, keeping the transfer form in a
 * shared Store rather than in the ViewModel itself. The first refreshState call finds no cached
 * accounts and loads them from the destination use case for the form's origin account. The loaded
 * accounts are split into visible and hidden lists on the form, and refreshState then runs again
 * to publish them as screen state. Selecting an account marks it in both lists and ends with a
 * DestinationOk event, after an exchange-rate lookup first when the form uses account currency.
 * Service failures arrive as ServiceError events.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination

import accessibility.toAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.resources5.LocalizedStrings
import app.sca.errors.ErrorState
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneySelectionAccountState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetDestinationAccountsSwitchesUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.GetExchangeRateUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin.SwitchesOneOrigin
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sendmoney.model.SendMoneyAccountModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class SwitchesOneDestinationViewModel(
    override val accountDecorator: AccountTextFormatter,
    override val stringLoader: LocalizedStrings,
    private val getDestinationAccountsSwitchesUseCase: GetDestinationAccountsSwitchesUseCase,
    private val getExchangeRateUseCase: GetExchangeRateUseCase,
    private val sharedDataInterface: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SwitchesOneOrigin, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // The info wrapper lives in the shared store, keyed by its class name
    private val infoWrapperDelegate = object : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        // Looks the form up under the form class's canonical name, falling back to its plain name
        // when the class has none, so any holder of the same Store reaches the same entry.
        override fun getValue(
            thisRef: StoreHolder, property: KProperty<*>
        ): SwitchesOneInfoWrapper? = thisRef.store[
            SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name
        ]

        override fun setValue(
            thisRef: StoreHolder, property: KProperty<*>, value: SwitchesOneInfoWrapper?
        ) {
            // Writes under the exact key the getter reads, so a value put here is what later reads
            // return.
            thisRef.store.put(
                SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name,
                value
            )
        }
    }

    override val store: Store
        get() = sharedDataInterface

    /**
     * The delegate reads the store on every access instead of caching, so each infoWrapper use
     * sees the store's current entry.
     */
    override val infoWrapper: SwitchesOneInfoWrapper? by infoWrapperDelegate

    private val mutableState =
        MutableStateFlow(SendMoneySelectionAccountState())
    val state: StateFlow<SendMoneySelectionAccountState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<DestinationEvent>()
    val events: SharedFlow<DestinationEvent> = mutableEvents.asSharedFlow()

    private fun getDestinationAccounts() {
        // Without a form or an origin account this returns quietly: nothing is loaded, no loader
        // is shown and no event is sent.
        val sendForm = infoWrapper ?: return
        val originAccount = sendForm.originAccount ?: return
        // onStart shows the footer loader before the first result, catch shows a message on a
        // thrown exception, and launchIn ties the collection to viewModelScope so it stops when
        // the ViewModel is cleared.
        getDestinationAccountsSwitchesUseCase.safePrepare(originAccount).onEach { result ->
            if (result is Result.Success)
                setAccountLists(result.data)

            if (result is Result.Failure) {
                val error = result.error as ErrorState.GeneralError
                mutableEvents.emit(DestinationEvent.ServiceError(error.message))
            }
        }.onStart { loadingViewModelManager.showFooter() }
            .catch { loadingViewModelManager.showMessage() }
            .launchIn(viewModelScope)
    }

    /**
     * For example, three accounts with one flagged isHidden leave two in destinationAccounts and
     * one in filteredOriginAccounts, and refreshState then publishes both lists.
     */
    private fun setAccountLists(destinationList: List<SendMoneyAccountModel>) {
        infoWrapper?.apply {
            destinationAccounts = destinationList.filterNot { it.isHidden }
            filteredOriginAccounts = destinationList.filter { it.isHidden }
        }
        refreshState()
    }

    /**
     * Sends the form's current origin and destination accounts to the exchange-rate use case and
     * only emits DestinationOk once a result has been stored.
     */
    fun getExchangeRateList() {
        infoWrapper?.let {
            getExchangeRateUseCase.safePrepare(
                GetExchangeRateUseCase.Input(it.originAccount, it.destinationAccount)
            ).onEach { result ->
                if (result is Result.Success) {
                    // The form is read again when the result arrives, so the rate lands on
                    // whatever form the store holds at that moment.
                    infoWrapper?.selectedRecipient = result.data
                    mutableEvents.emit(DestinationEvent.DestinationOk)
                }
                if (result is Result.Failure) {
                    val error = result.error as ErrorState.GeneralError
                    mutableEvents.emit(DestinationEvent.ServiceError(error.message))
                }
            }
                .onStart { loadingViewModelManager.showFooter() }
                .catch { loadingViewModelManager.showMessage() }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each item is built against the form's current destinationAccount. The hidden-accounts
     * subtitle is always built for the collapsed case, with the hidden count.
     * isInfoWithoutAccountsVisible is true only when no account is visible but at least one is
     * hidden. The isHiddenAccountsAreShown flag is left as it was.
     */
    internal fun refreshState() {
        // Nothing cached yet: load the accounts first
        if (infoWrapper?.destinationAccounts.isNullOrEmpty() && infoWrapper?.filteredOriginAccounts.isNullOrEmpty()) {
            getDestinationAccounts()
            return
        }

        infoWrapper?.apply {
            val filteredAccounts = filteredOriginAccounts.map {
                buildDestinationItem(it, destinationAccount)
            }
            mutableState.update { state ->
                state.copy(
                    visibleAccounts = destinationAccounts.map { account ->
                        buildDestinationItem(account, destinationAccount)
                    },
                    hiddenAccounts = filteredAccounts,
                    hiddenAccountsText = buildAccountSubtitle(false, filteredAccounts.size),
                    chevronIconTag = "oneIcnArrowReceive",
                    labelTitleTag = "destinationAccounts_label_receiveMoney",
                    originAccountSelected = buildArrowIcon(),
                    isInfoWithoutAccountsVisible = destinationAccounts.isEmpty() &&
                        filteredOriginAccounts.any()
                )
            }
        }
    }

    /**
     * The flag and its subtitle are flipped together, and the subtitle counts the hidden items
     * already in state. For example, going from collapsed to shown with two hidden items builds
     * the subtitle for true and 2.
     */
    internal fun toggleAccountsVisibility() {
        mutableState.update { state ->
            state.copy(
                isHiddenAccountsAreShown = !state.isHiddenAccountsAreShown,
                hiddenAccountsText = buildAccountSubtitle(
                    !state.isHiddenAccountsAreShown,
                    this.state.value.hiddenAccounts.size
                ).toAnnotatedString()
            )
        }
    }

    /**
     * selectedIndex must be a valid index into the list chosen by isVisibleAccount, the visible
     * list when true and the hidden list when false. Both lists are rebuilt so the selection
     * marker moves in each.
     */
    internal fun selectAccount(selectedIndex: Int, isVisibleAccount: Boolean) {
        infoWrapper?.let {
            val accounts = if (isVisibleAccount) it.destinationAccounts else it.filteredOriginAccounts
            it.destinationAccount = accounts[selectedIndex]

            mutableState.update { state ->
                state.copy(
                    visibleAccounts = it.destinationAccounts.map { account ->
                        buildDestinationItem(account, it.destinationAccount)
                    },
                    hiddenAccounts = it.filteredOriginAccounts.map { account ->
                        buildDestinationItem(account, it.destinationAccount)
                    }
                )
            }

            // Accounts using their own currency need a rate first, so DestinationOk comes from
            // getExchangeRateList on success. Otherwise the event is emitted straight away inside
            // a coroutine, because emit suspends.
            if (it.useAccountCurrency) {
                getExchangeRateList()
            } else {
                viewModelScope.launch {
                    mutableEvents.emit(DestinationEvent.DestinationOk)
                }
            }
        }
    }

}
