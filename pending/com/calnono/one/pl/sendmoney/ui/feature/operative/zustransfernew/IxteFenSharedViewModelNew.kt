/*
 * Holds the shared state of a multi-screen ZUS transfer flow, exposed as one immutable State
 * snapshot through a StateFlow, plus one-shot Events through a Channel. Loading starts only from
 * reset(), which clears the state and combines the account and form-data loads. The combined
 * result is validated, then the accounts and mask are stored, and only then are ZUS payees
 * fetched, because payee mapping reads the stored mask. Trusted payees get a trust-expiry check
 * before they are stored. Later screens push form input through updateTransferData and read the
 * transfer model and summary built from the same snapshot.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounts2.BankAccountItem
import app.core.result.Result2
import app.core.result.getOrDefault
import app.core.result.getOrNull
import app.figures.SummaryData
import app.transfers2.PayeeTrustModel
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.IxteFenSummaryMapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import pI.PelbeDexAccountMapper
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import zus.transfer.IxteFenUiModel
import zus.transfer3.IxteFenData
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so the injected view-model
 * factory can construct it.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
internal class IxteFenSharedViewModelNew @Inject constructor(
    private val fetchZusBankAccountsUseCase: FetchZusBankAccountsUseCase,
    private val getZusPayeesUseCase: GetZusPayeesUseCase,
    private val fetchZusFormDataUseCase: FetchZusFormDataUseCase,
    private val accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
    private val recipientAccountsMapper: PelbeDexAccountMapper,
    private val ixteFenNewSummaryItemsProvider: IxteFenSummaryMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate {

    /**
     * Every change goes through state.value.copy, so a reader of state.value always sees one whole
     * snapshot.
     */
    data class State(
        val showAccountSelection: Boolean = false,
        val transferMask: String = "",
        val accounts: List<TransferBankAccountModel> = emptyList(),
        val selectedBankAccount: TransferBankAccountModel? = null,
        val amount: BigDecimal? = null,
        val transferDate: Date? = null,
        val title: String? = null,
        val recipientSelected: Boolean? = null,
        val recipientName: String? = null,
        val selectedRecipientAccount: BankAccountItem? = null,
        val zusPayees: List<BankAccountItem> = emptyList(),
        val selectedZusPayee: BankAccountItem? = null,
    ) {
        fun isRecipientTrustedNotExpired(): Boolean {
            // Elvis binds tighter than &&, so this reads as (isTrusted ?: false) && (not expired
            // ?: false). It is true only when an account is selected, is trusted and is not
            // expired; a null account gives false.
            return selectedRecipientAccount?.isTrusted ?: false && selectedRecipientAccount?.trustedExpired?.not() ?: false
        }
    }

    sealed class Event {
        data object LoadOperative : Event()
        data object DismissPayeeView : Event()
        data object AccountUpdated : Event()
        data class Error(val errorType: GlobalErrorType) : Event()
        data object NoPLNAccountsError : Event()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()
    /**
     * The Channel() default is a rendezvous channel, so send suspends until the UI receives the
     * event. receiveAsFlow delivers each event to a single collector.
     */
    private val events = Channel<Event>()
    val eventFlow = events.receiveAsFlow()

    override fun <R> FlowUseCase<Unit, R>.safePrepare(
        onGenericError: suspend () -> Unit,
        onUnauthorized: suspend () -> Unit,
        onNetworkUnavailable: suspend () -> Unit,
        dismissAction: () -> Unit
    ): Flow<R?> = with(safeFlowUseCaseDelegate) {
        // The block runs inside with(delegate), so the delegate is the innermost implicit
        // receiver. Naming the use case with this@safePrepare makes the call resolve to the
        // delegate's extension rather than recursing into this override.
        this@safePrepare.safePrepare(
            onGenericError,
            onUnauthorized,
            onNetworkUnavailable,
            dismissAction,
        )
    }

    override fun <T, R> FlowUseCase<T, R>.safePrepare(
        input: T,
        onGenericError: suspend () -> Unit,
        onUnauthorized: suspend () -> Unit,
        onNetworkUnavailable: suspend () -> Unit,
        dismissAction: () -> Unit
    ): Flow<R?> = with(safeFlowUseCaseDelegate) {
        // Same forwarding as the Unit overload, passing the use-case input through.
        this@safePrepare.safePrepare(
            input,
            onGenericError,
            onUnauthorized,
            onNetworkUnavailable,
            dismissAction,
        )
    }

    private fun getSharedViewModelData() {
        // combine runs the block once both flows have emitted, and again whenever either one
        // emits. Each run repeats the validation and the account setup.
        combine(
            fetchZusBankAccountsUseCase.safePrepare(Unit),
            fetchZusFormDataUseCase.safePrepare(Unit),
        ) { accounts, zusFormData ->
            if (accounts is Result2.Failure || zusFormData is Result2.Failure) {
                // A failure from either source stops this run after a generic error event, and
                // nothing is written to state.
                events.send(Event.Error(GlobalErrorType.GENERIC_ERROR))
                return@combine
            }
            // The mask comes with "_" placeholders that are stripped before use
            val transferMask = zusFormData.getOrNull()?.accountNumber.orEmpty().replace("_", "")

            // A mask made only of placeholders, for example "____", strips to "" and is treated as
            // an error.
            if (transferMask.isEmpty()) {
                events.send(Event.Error(GlobalErrorType.GENERIC_ERROR))
                return@combine
            }

            // Failures were already handled, so this branch fires only when the account list
            // loaded and is empty.
            accounts.getOrDefault(emptyList()).takeIf { it.isEmpty() }?.let {
                events.send(Event.NoPLNAccountsError)
                return@combine
            }

            // setAccounts can suspend on event sends until the UI receives them, so the mask is
            // written after that. getZusPayees must run after the mask is stored, because its
            // mapping reads state.value.transferMask.
            setAccounts(accounts.getOrDefault(emptyList()))
            mutableState.value = state.value.copy(transferMask = transferMask)
            getZusPayees()
        }.launchIn(viewModelScope)
    }

    private fun getZusPayees() {
        // A failed payee load falls back to an empty list through getOrDefault. No error event is
        // sent.
        getZusPayeesUseCase.safePrepare(Unit)
            .onEach { payees ->
                val selectableAccounts =
                    recipientAccountsMapper.toSelectableAccounts(
                        payees.getOrDefault(emptyList()),
                        null,
                        state.value.transferMask,
                    )

                // Payee numbers are kept without the Polish country prefix
                val sanitizedAccounts = selectableAccounts.map {
                    it.copy(number = it.number.replace(IbanConstants.Countries.POLAND.code, ""))
                }
                mutableState.value =
                    state.value.copy(zusPayees = sanitizedAccounts)
            }.launchIn(viewModelScope)
    }

    fun getSelectedBankAccount(): TransferBankAccountModel? = state.value.selectedBankAccount

    companion object

    /**
     * Reached with zero or several accounts. The first account flagged as default is selected.
     * With three accounts where the second is the default, that account is selected and
     * showAccountSelection becomes false. With no default, nothing is selected and the selection
     * is shown.
     */
    private suspend fun selectDefaultAccount(accounts: List<TransferBankAccountModel>) {
        val defaultAccount = accounts.firstOrNull { it.isDefault }
        setSelectedAccount(defaultAccount)
        mutableState.value = state.value.copy(showAccountSelection = defaultAccount == null)
        events.send(Event.LoadOperative)
    }

    /**
     * Writes state only and sends no event. editAccountSelected adds the AccountUpdated
     * notification.
     */
    fun setSelectedAccount(account: TransferBankAccountModel?) {
        mutableState.value = state.value.copy(selectedBankAccount = account)
    }

    fun updateTransferData(ixteFenData: IxteFenData) {
        mutableState.value = state.value.copy(
            amount = ixteFenData.amount,
            transferDate = ixteFenData.transferDate,
            title = ixteFenData.description,
            recipientSelected = ixteFenData.isRecipientSelected,
            recipientName = ixteFenData.recipientName,
            selectedRecipientAccount = if (ixteFenData.isRecipientSelected) {
                // For a chosen ZUS payee, the stored payee is reused with the entered name. If no
                // payee has been picked yet, the recipient is null.
                mutableState.value.selectedZusPayee?.copy(name = ixteFenData.recipientName)
            } else {
                ixteFenData.recipientBankAccountItem
            },
        )
    }

    fun isAccountSelectionVisible(): Boolean {
        return state.value.showAccountSelection
    }

    fun editAccountSelected(account: TransferBankAccountModel?) {
        setSelectedAccount(account)
        // send suspends, so it is launched in viewModelScope; the state is already updated before
        // the event arrives.
        viewModelScope.launch {
            events.send(Event.AccountUpdated)
        }
    }

    fun getSummaryItems(): List<SummaryData> {
        // Built from the current snapshot, so it reflects the last updateTransferData call.
        return ixteFenNewSummaryItemsProvider.buildSummaryItems(state.value)
    }

    fun getTransferMask(): String {
        return state.value.transferMask
    }

    fun getTransferData(): IxteFenUiModel {
        return state.value.run {
            // Missing recipient fields become empty strings and a missing amount becomes zero. The
            // date stays nullable.
            IxteFenUiModel(
                source = selectedBankAccount,
                destinationsAccountInfo = selectedRecipientAccount?.id.orEmpty(),
                recipientName = selectedRecipientAccount?.name.orEmpty(),
                isRecipientTrusted = selectedRecipientAccount?.isTrusted == true && selectedRecipientAccount.trustedExpired.not(),
                recipientAliasType = selectedRecipientAccount?.accountType.orEmpty(),
                recipientAlias = selectedRecipientAccount?.number.orEmpty(),
                amount = amount ?: BigDecimal.ZERO,
                title = title.orEmpty(),
                transferDate = transferDate,
            )
        }
    }

    fun hasMultipleAccounts(): Boolean = state.value.accounts.size > 1

    private suspend fun setAccounts(accounts: List<TransferBankAccountModel>) {
        // With one account, it is selected directly and LoadOperative is sent. With two or more,
        // showAccountSelection starts true, and selectDefaultAccount then recomputes it from
        // whether a default exists.
        mutableState.value = state.value.copy(showAccountSelection = accounts.size > 1, accounts = accounts)
        if (accounts.size == 1) {
            setSelectedAccount(accounts.single())
            events.send(Event.LoadOperative)
        } else {
            selectDefaultAccount(accounts)
        }
    }

    private fun handleTrustedPayee(payee: BankAccountItem?) {
        // The trust check is given the number without the country code. A null payee yields empty
        // number and id strings.
        val accountNumber = payee?.number.orEmpty().replace(IbanConstants.Countries.POLAND.code, "")
        accountCheckTrustExpiredUseCase.safePrepare(
            PayeeTrustModel(accountNumber, payee?.id.orEmpty()),
        ).onEach {
            (it as? Result2.Success)?.run {
                // On success, the returned data becomes the payee's trustedExpired flag before the
                // payee is stored.
                selectPayee(payee?.copy(trustedExpired = data))
            }

            (it as? Result2.Failure)?.run {
                // On failure, the payee is stored unchanged, keeping its existing trustedExpired
                // value. Emissions that are neither Success nor Failure are ignored.
                selectPayee(payee)
            }
        }.launchIn(viewModelScope)
    }

    private fun selectPayee(payee: BankAccountItem?) {
        // Stores the chosen payee and sends DismissPayeeView so the payee picker can close.
        mutableState.value = state.value.copy(selectedZusPayee = payee)
        viewModelScope.launch {
            events.send(Event.DismissPayeeView)
        }
    }

    fun reset() {
        // Every field returns to its default before loading restarts. This is the only call that
        // starts data loading.
        mutableState.value = State()
        getSharedViewModelData()
    }

    fun onPayeeSelected(payee: BankAccountItem?) {
        // Only trusted payees need the network expiry check. Untrusted or null payees are stored
        // immediately.
        if (payee?.isTrusted == true) {
            handleTrustedPayee(payee)
        } else {
            selectPayee(payee)
        }
    }

    /**
     * Exposes the delegate's manager, completing the SafeFlowUseCaseDelegate contract by
     * forwarding.
     */
    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager
}
