/*
 * Drives the screen for choosing a transfer's source account. It loads the accounts allowed for
 * the current transfer, splits them into visible and hidden card items, and writes the chosen
 * account back into the transfer data kept in the shared Store. UI state is published through
 * infoStateFlow, and one-off events go out through eventFlow. Every public method except
 * toggleAccountVisibility does nothing, or only part of its work, when no transfer data is stored.
 * selectAccount indexes the cached list filled by loadAccounts, so loading must finish first.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import accessibility.toAnnotatedString as toDisplayText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetAccountListForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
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
import app.sendmoney.mapping.AccountTextFormatter
import app.resources5.LocalizedStrings
import app.core.result.Result2 as Result
import injection.config.AppScope
import sendmoney.model.SendMoneyAccountModel
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneySelectionAccountState

/**
 * Contributed to the AppScope ViewModel multibinding through Anvil; safePrepare is supplied by the
 * delegated SafeFlowUseCaseDelegate.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferOneOriginViewModel(
    private val sharedDataInterface: Store,
    override val accountDecorator: AccountTextFormatter,
    override val stringLoader: LocalizedStrings,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getAccountListForTransfersUseCase: GetAccountListForTransfersUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, TransferOriginDependencies,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Each read goes back to the store. This class only mutates the returned object and never
     * assigns a new one.
     */
    val infoWrapper: TransferOneInfoWrapper? by InfoWrapperDelegate()
    private val infoState: MutableStateFlow<SendMoneySelectionAccountState> =
        MutableStateFlow(SendMoneySelectionAccountState())
    val infoStateFlow: StateFlow<SendMoneySelectionAccountState> = infoState.asStateFlow()
    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped.
     */
    private val eventChannel: MutableSharedFlow<Action> = MutableSharedFlow()
    val eventFlow: SharedFlow<Action> = eventChannel.asSharedFlow()

    /**
     * Starts empty and is replaced only by a successful load.
     */
    private var accounts: List<SendMoneyAccountModel> = mutableListOf()

    override val store: Store
        get() = sharedDataInterface

    /**
     * Each call launches a fresh collection in viewModelScope. Results that are not Success leave
     * the accounts and the state untouched.
     */
    fun loadAccounts() {
        infoWrapper?.let { transferInfoWrapper ->
            getAccountListForTransfersUseCase.safePrepare(
                GetAccountListForTransfersUseCase.Input(
                    isFromRegularTransfers = isRegularDate(),
                    transferType = transferInfoWrapper.currentSepaType
                )
            ).onStart {
                loadingViewModelManager.showFooter()
            }.catch {
                // On an exception, the flow stops here without touching accounts or state.
                loadingViewModelManager.showDelay()
            }.onEach {
                if (it is Result.Success) {
                    accounts = it.data
                    updateState()
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Returns false when no transfer data is stored.
     */
    private fun isRegularDate(): Boolean {
        val info = infoWrapper
        return info?.sendDateOption == TransferSendDateType.REGULAR
    }

    private fun getHiddenAccounts(): List<SendMoneyAccountModel> {
        return accounts.filter { it.isHidden }
    }

    private fun getVisibleAccounts(): List<SendMoneyAccountModel> {
        return accounts.filter { !it.isHidden }
    }

    /**
     * Rebuilds both lists from the cached accounts, marking the item whose IBAN matches
     * countryDetail as selected. For example, with three accounts of which one is hidden, the
     * state gets two visible items, one hidden item and text built for 1, keeping the current
     * expanded flag. The empty-screen flag is true only when accounts is empty.
     */
    private fun updateState() {
        val transferInfoWrapper = infoWrapper ?: return
        val hiddenAccounts = getHiddenAccounts().map {
            buildAccountItem(
                it,
                transferInfoWrapper.countryDetail
            )
        }
        infoState.update {
            it.copy(
                visibleAccounts = getVisibleAccounts().map { item ->
                    buildAccountItem(
                        item,
                        transferInfoWrapper.countryDetail
                    )
                },
                hiddenAccounts = hiddenAccounts,
                hiddenAccountsText = buildAccountCountText(
                    isShown = it.isHiddenAccountsAreShown,
                    size = hiddenAccounts.size
                ).toDisplayText(),
                isInfoWithoutAccountsVisible = getVisibleAccounts().isEmpty() && getHiddenAccounts().isEmpty()
            )
        }
    }

    // Clears the selected account in the transfer data and in the listed items.
    fun resetSelection() {
        infoWrapper?.apply {
            countryDetail = null
        }
        // Rebuilds the text in its collapsed wording, using the hidden list already in the state.
        infoState.update {
            it.copy(
                hiddenAccountsText = buildAccountCountText(
                    false,
                    infoState.value.hiddenAccounts.size
                ).toDisplayText()
            )
        }
        // Clears isSelected on the existing item objects in place instead of setting a new state
        // value.
        infoState.value.visibleAccounts.firstOrNull { it.isSelected }?.isSelected = false
        infoState.value.hiddenAccounts.firstOrNull { it.isSelected }?.isSelected = false
    }

    /**
     * Flips the expanded flag and builds the text for the new value. For example, collapsed with 2
     * hidden accounts gives the shown wording with 2.
     */
    fun toggleAccountVisibility() = infoState.update {
        it.copy(
            hiddenAccountsText = buildAccountCountText(
                !it.isHiddenAccountsAreShown,
                infoStateFlow.value.hiddenAccounts.size
            ).toDisplayText(),
            isHiddenAccountsAreShown = !it.isHiddenAccountsAreShown
        )
    }

    /**
     * selectedIndex counts within the filtered list chosen by isVisibleAccount, not within all
     * accounts. With accounts [A visible, B hidden, C visible], selectAccount(1, true) picks C. An
     * out-of-range index throws IndexOutOfBoundsException.
     */
    fun selectAccount(
        selectedIndex: Int,
        isVisibleAccount: Boolean
    ) {
        infoWrapper?.let { transferInfoWrapper ->
            val selectedAccount =
                if (isVisibleAccount) {
                    getVisibleAccounts()
                } else {
                    getHiddenAccounts()
                }[selectedIndex]
            // Stores the choice in the shared transfer data, where the rebuild below reads it.
            transferInfoWrapper.countryDetail = selectedAccount
            // Rebuilds both lists so isSelected follows the new IBAN; the text and flags stay as
            // they were.
            infoState.update {
                it.copy(
                    visibleAccounts = getVisibleAccounts().map { item ->
                        buildAccountItem(
                            item,
                            transferInfoWrapper.countryDetail
                        )
                    },
                    hiddenAccounts = getHiddenAccounts().map { item ->
                        buildAccountItem(
                            item,
                            transferInfoWrapper.countryDetail
                        )
                    }
                )
            }
            // emit suspends, so it runs in a coroutine and fires after the state update.
            viewModelScope.launch {
                eventChannel.emit(Action.OnAccountSelected)
            }
        }
    }

    sealed interface Action {
        data object OnAccountSelected : Action
    }

}
