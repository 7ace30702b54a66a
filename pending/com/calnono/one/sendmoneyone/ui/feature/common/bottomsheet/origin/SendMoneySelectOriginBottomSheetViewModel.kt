/*
 * Drives the origin-account picker for a transfer by reading the transfer operative model from the
 * shared Store, loading the transfer-eligible accounts through the use case, and splitting them
 * into visible and hidden item lists published on a StateFlow. loadAccounts has to run before any
 * list appears, and it does nothing while no model is in the Store. Once accounts arrive,
 * refreshItems builds both lists against the model's current countryDetail. selectAccount writes
 * the picked account back into that model and emits a one-off AmountAndRecipientAction.
 * toggleVisibility flips whether hidden accounts are expanded.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin

import accessibility.toAnnotatedString
import sendmoney.model.SendMoneyAccountModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetAccountListForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin.TransferOriginDependencies
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.sendmoney.mapping.AccountTextFormatter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Outcome
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.summary.model.SendMoneySelectionAccountState

/**
 * Anvil adds this class to the app-scope multibinding of ViewModel, so it is resolved by type
 * alongside the other view models.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SendMoneySelectOriginBottomSheetViewModel(
    private val sharedDataInterface: Store,
    private val accountDecorator: AccountTextFormatter,
    private val stringLoader: LocalizedStrings,
    private val getAccountListForTransfersUseCase: GetAccountListForTransfersUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, TransferOriginDependencies, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // The wrapper lives in the shared data, keyed by its class name
    override val infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        // Reads the Store on every access rather than caching, so a model put there later is seen
        // on the next read; canonicalName is null for local or anonymous classes, hence the
        // fallback to name.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
            thisRef.store.get(
                TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name,
            )

        // Uses the same key as getValue, so a later read returns the value written here.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            thisRef.store.put(
                TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name,
                value,
            )
        }
    }
    /**
     * Every change goes through update with copy, so the fields not named in a copy keep their
     * previous values.
     */
    private val state = MutableStateFlow(SendMoneySelectionAccountState())
    override fun getStringLoader(): LocalizedStrings = stringLoader
    override fun getAccountDecorator(): AccountTextFormatter = accountDecorator
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<AmountAndRecipientAction>()
    override fun getStore(): Store = sharedDataInterface
    fun getState(): StateFlow<SendMoneySelectionAccountState> = state.asStateFlow()
    fun getEvents(): SharedFlow<AmountAndRecipientAction> = mutableEvents.asSharedFlow()
    /**
     * Empty until the first successful load, and replaced as a whole on each later success.
     */
    private var accounts: List<SendMoneyAccountModel> = mutableListOf()

    /**
     * Recomputed on each access from accounts in their original order, so an index into the built
     * visible or hidden list matches an index here.
     */
    private val hiddenAccounts
        get() = accounts.filter { it.isHidden }

    private val visibleAccounts
        get() = accounts.filter { !it.isHidden }

    /**
     * False when the model is missing, because a null sendDateOption never equals REGULAR.
     */
    private fun isRegularDateType(): Boolean =
        infoWrapper?.sendDateOption == TransferSendDateType.REGULAR

    /**
     * Example: 0 visible and 3 hidden accounts set isInfoWithoutAccountsVisible to true, while 0
     * and 0 leave it false.
     */
    private fun refreshItems() {
        val source = infoWrapper ?: return
        // This local hides the property, so the item list is built once and its size feeds the
        // count text.
        val hiddenAccounts = hiddenAccounts.map { buildAccountItem(it, source.countryDetail) }
        state.update {
            it.copy(
                visibleAccounts = visibleAccounts.map { account ->
                    buildAccountItem(
                        account,
                        source.countryDetail,
                    )
                },
                hiddenAccounts = hiddenAccounts,
                hiddenAccountsText = buildAccountCountText(
                    it.isHiddenAccountsAreShown,
                    hiddenAccounts.size,
                ).toAnnotatedString(),
                isInfoWithoutAccountsVisible = visibleAccounts.isEmpty() && hiddenAccounts.isNotEmpty(),
            )
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which ends when the view model is
     * cleared; outcomes other than Success are ignored and keep the previous accounts.
     */
    fun loadAccounts() {
        infoWrapper?.let {
            getAccountListForTransfersUseCase.safePrepare(
                GetAccountListForTransfersUseCase.Input(
                    isActualDate = isRegularDateType(),
                    sepaType = it.sepaType,
                ),
            )
                .onEach { result ->
                    if (result is Outcome.Success) {
                        accounts = result.value
                        refreshItems()
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * selectedIndex must lie within the chosen list, or the lookup throws
     * IndexOutOfBoundsException.
     */
    fun selectAccount(selectedIndex: Int, isVisibleAccount: Boolean) {
        val source = infoWrapper
        if (source != null) {
            val origin = if (isVisibleAccount) {
                visibleAccounts
            } else {
                hiddenAccounts
            }
            // Both lists are rebuilt against the new countryDetail, and the hidden-count text and
            // expansion flag keep their values.
            source.countryDetail = origin[selectedIndex]
            state.update {
                it.copy(
                    visibleAccounts = visibleAccounts.map { account ->
                        buildAccountItem(
                            account,
                            source.countryDetail,
                        )
                    },
                    hiddenAccounts = hiddenAccounts.map { account ->
                        buildAccountItem(
                            account,
                            source.countryDetail,
                        )
                    },
                )
            }
        }
        // Emitted even when no model exists and nothing was selected.
        viewModelScope.launch {
            mutableEvents.emit(AmountAndRecipientAction)
        }
    }

    /**
     * Example: with 3 hidden items and the flag false, the flag becomes true and the text is built
     * from (true, 3).
     */
    fun toggleVisibility() {
        state.update {
            val isHiddenAccountsAreShown = !it.isHiddenAccountsAreShown
            it.copy(
                isHiddenAccountsAreShown = isHiddenAccountsAreShown,
                hiddenAccountsText = buildAccountCountText(isHiddenAccountsAreShown, state.value.hiddenAccounts.size).toAnnotatedString(),
            )
        }
    }
}
