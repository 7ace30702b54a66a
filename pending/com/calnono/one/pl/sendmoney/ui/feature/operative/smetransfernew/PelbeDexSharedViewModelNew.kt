/*
 * Holds the shared state of a multi-step business transfer form: initialize() clears the state,
 * then waits for both the source-account fetch and the form-data fetch, picks or asks for a source
 * account, loads the VAT account tied to that account's tax number and loads the selectable zus
 * payees. All data lives in one MutableStateFlow of UiState, replaced through copy(). One-shot
 * outcomes (ready, account changed, errors, dismiss payee view) go through a rendezvous channel
 * exposed as eventFlow. Screens write form input back through updateIxteFenData and read derived
 * values such as buildTransferInfo and the summary items, so initialize() has to run before those
 * getters mean anything.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew

import app.accounts2.BankAccountItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.utils.IbanConstants.Countries
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeVatAccountUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetZusPayeesUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.PelbeDexSummaryMapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.figures.SummaryData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pI.PelbeDexAccountMapper
import app.core.result.Result2 as Result
import app.core.result.getOrDefault
import app.core.result.getOrNull
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel
import app.transfer.model2.SmeIxteFenData
import app.transfer.sme.PelbeDexUiModel
import app.transfers2.PayeeTrustModel
import java.math.BigDecimal
import java.util.Date

/**
 * Anvil contributes this class to the app-scope ViewModel multibinding, so its constructor
 * arguments come from injection.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PelbeDexSharedViewModelNew(
    private val fetchSmeBankAccountsUseCase: FetchSmeBankAccountsUseCase,
    private val getVatAccountUseCase: FetchSmeVatAccountUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getZusPayeesUseCase: GetZusPayeesUseCase,
    private val fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
    private val accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
    private val recipientAccountsMapper: PelbeDexAccountMapper,
    private val zusPelbeDexNewSummaryItemsProvider: PelbeDexSummaryMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A single immutable snapshot of the form. Every field has a default, so UiState() stands for
     * "nothing loaded or chosen yet".
     */
    data class UiState(
        val showAccountSelection: Boolean = false,
        val transferMask: String = "",
        val accounts: List<PelbeDexBankAccountModel> = emptyList(),
        val selectedBankAccount: PelbeDexBankAccountModel? = null,
        val amount: BigDecimal? = null,
        val transferDate: Date? = null,
        val title: String? = null,
        val selectedRecipientAccount: BankAccountItem? = null,
        val zusPayees: List<BankAccountItem> = emptyList(),
        val selectedZusPayee: BankAccountItem? = null,
        val selectedVatAccount: SmeZusAccountModel? = null
    ){
        // True when the selected recipient is trusted and the trust has not expired
        fun isSelectedRecipientTrusted(): Boolean =
            (selectedRecipientAccount?.isTrusted ?: false) &&
                (selectedRecipientAccount?.trustedExpired?.not() ?: false)

        companion object {
            // Same as UiState(); resetState() uses it to drop everything from an earlier run.
            fun createDefault(): UiState = UiState()
        }
    }

    /**
     * One-shot signals for the screens, as opposed to the persistent UiState.
     */
    sealed class Event {
        data object LoadOperative : Event()
        data object AccountUpdated : Event()
        data class Error(val errorType: GlobalErrorType) : Event()
        data object NoPLNAccountsError : Event()

        data object DismissPayeeView : Event()
    }

    companion object

    /**
     * With RENDEZVOUS, send() suspends the launching coroutine until a collector takes the event.
     * receiveAsFlow() hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val stateMutable = MutableStateFlow(UiState())
    val stateFlow: StateFlow<UiState> = stateMutable.asStateFlow()

    /**
     * The state is written before the event is sent, so a collector reacting to DismissPayeeView
     * already sees the new payee. A null payee clears the selection.
     */
    private fun selectPayee(selectedPayee: BankAccountItem?) {
        stateMutable.value = stateFlow.value.copy(selectedZusPayee = selectedPayee)
        viewModelScope.launch {
            eventChannel.send(Event.DismissPayeeView)
        }
    }

    /**
     * Loading runs asynchronously in viewModelScope, so the state is still the default one when
     * this returns.
     */
    fun initialize() {
        resetState()
        getSharedViewModelData()
    }

    /**
     * Trusted payees first go through the trust-expiry check and are selected when it answers.
     * Null or untrusted payees are selected at once.
     */
    fun onPayeeSelected(payee: BankAccountItem?) {
        if (payee != null && payee.isTrusted) {
            handleTrustedPayee(payee)
        } else {
            selectPayee(payee)
        }
    }

    // Without a default account the user has to pick one
    private suspend fun findDefaultAccount(bankAccounts: List<PelbeDexBankAccountModel>) {
        // If several accounts are flagged as default, the first one in list order wins.
        val defaultAccount = bankAccounts.firstOrNull { it.isDefault }

        // With no default, LoadOperative goes out without any selected account and the screen
        // shows the account picker.
        if (defaultAccount == null) {
            stateMutable.value = stateFlow.value.copy(
                showAccountSelection = true
            )
            eventChannel.send(Event.LoadOperative)
        } else {
            stateMutable.value = stateFlow.value.copy(
                showAccountSelection = false
            )
            // The LoadOperative event is only sent once the VAT account has loaded, if the account
            // carries a tax number.
            setAccountSelected(defaultAccount, Event.LoadOperative)
        }
    }

    private fun resetState() {
        stateMutable.value = UiState.createDefault()
    }

    private fun getSharedViewModelData() {
        // combine emits only after both flows have produced a value, and it runs the block again
        // whenever either flow emits.
        combine(
            fetchSmeBankAccountsUseCase.safePrepare(Unit),
            fetchSmeFormDataUseCase.safePrepare(Unit)
        ) { bankAccountsResult, formDataResult ->

            if (bankAccountsResult is Result.Failure || formDataResult is Result.Failure) {
                eventChannel.send(
                    Event.Error(GlobalErrorType.GENERIC_ERROR)
                )
                return@combine
            }

            // Underscores are removed, so a mask "AB_CD" becomes "ABCD". Missing form data yields
            // "", which is treated as an error below.
            val transferMask = formDataResult.getOrNull()?.transferMask?.replace("_", "").orEmpty()
            if (transferMask.isEmpty()) {
                eventChannel.send(Event.Error(GlobalErrorType.GENERIC_ERROR))
                return@combine
            }

            val accounts = bankAccountsResult.getOrDefault(emptyList())

            // A successful but empty list also ends here, because getOrDefault returns the list
            // itself.
            if (accounts.isEmpty()) {
                eventChannel.send(Event.NoPLNAccountsError)
                return@combine
            }

            // Must run before getZusPayees(), which reads transferMask from the state when it maps
            // the payees.
            handleBankAccounts(accounts)
            stateMutable.value = stateFlow.value.copy(transferMask = transferMask)

            getZusPayees()

        }.launchIn(viewModelScope)
    }

    /**
     * On success the VAT account is stored before the caller's event is sent, so listeners see it.
     * On failure a generic error replaces that event. Any other result type is ignored.
     */
    private fun getVatAccount(number: String, eventToSend: Event) {
        getVatAccountUseCase.safePrepare(number).onEach { vatValue ->

            if (vatValue is Result.Success) {
                val fetchedVatAccount = vatValue.data
                stateMutable.value = stateFlow.value.copy(selectedVatAccount = fetchedVatAccount)
                eventChannel.send(eventToSend)
            }

            if (vatValue is Result.Failure) {
                eventChannel.send(
                    Event.Error(GlobalErrorType.GENERIC_ERROR)
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun getZusPayees() {
        // A failed fetch falls back to an empty list, which clears the payees without sending any
        // error event.
        getZusPayeesUseCase.safePrepare(Unit).onEach { zusPayeesResult ->
            val zusPayees = zusPayeesResult.getOrDefault(emptyList())
            val selectableAccounts = recipientAccountsMapper.toSelectableAccounts(
                bankAccountsResult = zusPayees,
                savedAccount = null,
                transferMask = stateFlow.value.transferMask
            ).map {
                // replace() removes every occurrence of the country code in the number, not only a
                // leading prefix.
                it.copy(
                    number = it.number.replace(Countries.POLAND.code, "")
                )
            }

            stateMutable.value = stateFlow.value.copy(zusPayees = selectableAccounts)
        }.launchIn(viewModelScope)
    }

    private suspend fun handleBankAccounts(accounts: List<PelbeDexBankAccountModel>) {
        // Two or more accounts show the picker for now. findDefaultAccount() then overwrites the
        // flag depending on whether a default exists.
        stateMutable.value = stateFlow.value.copy(
            showAccountSelection = accounts.size > 1,
            accounts = accounts
        )

        // Empty lists never get here because the caller returns first, so first() cannot throw.
        if (accounts.size == 1) {
            setAccountSelected(accounts.first(), Event.LoadOperative)
        } else {
            findDefaultAccount(accounts)
        }
    }

    private fun handleTrustedPayee(selectedPayee: BankAccountItem?) {
        // The number is stripped of the country code the same way as the payee list, and a missing
        // id becomes "".
        val number = selectedPayee?.number?.replace(Countries.POLAND.code, "").orEmpty()
        val selectedPayeeId = selectedPayee?.id.orEmpty()
        val trustModel = PayeeTrustModel(number, selectedPayeeId)

        // A successful result is stored as trustedExpired on a copy of the payee. On failure the
        // payee is selected unchanged, keeping its old trustedExpired value.
        accountCheckTrustExpiredUseCase.safePrepare(trustModel).onEach { trustResult ->
            if (trustResult is Result.Success) {
                val trustExpired = trustResult.data
                selectPayee(selectedPayee?.copy(trustedExpired = trustExpired))
            }

            if (trustResult is Result.Failure) {
                selectPayee(selectedPayee)
            }

        }.launchIn(viewModelScope)
    }

    /**
     * The account is stored before the VAT lookup. A null account, or one without a tax number,
     * gets its event right away. Otherwise the event waits for the VAT result and is replaced by
     * an error if that fails.
     */
    fun setAccountSelected(account: PelbeDexBankAccountModel?, eventToSend: Event) {
        stateMutable.value = stateFlow.value.copy(selectedBankAccount = account)
        val taxNumber = account?.taxAccountNumber

        if (taxNumber == null) {
            viewModelScope.launch {
                eventChannel.send(eventToSend)
            }
        } else {
            getVatAccount(taxNumber, eventToSend)
        }
    }

    fun shouldShowAccountSelection(): Boolean = stateFlow.value.showAccountSelection

    /**
     * A missing amount becomes ZERO. Trust needs isTrusted true and trustedExpired exactly false,
     * so a null expiry counts as untrusted, the same rule as isSelectedRecipientTrusted().
     */
    fun buildTransferInfo(): PelbeDexUiModel = with(stateFlow.value) {
        PelbeDexUiModel(
            amount = amount ?: BigDecimal.ZERO,
            sourceAccount = selectedBankAccount,
            beneficiaryId = selectedRecipientAccount?.id.orEmpty(),
            beneficiaryName = selectedRecipientAccount?.name.orEmpty(),
            beneficiaryAccountType = selectedRecipientAccount?.accountType.orEmpty(),
            beneficiaryAccountNumber = selectedRecipientAccount?.number.orEmpty(),
            isBeneficiaryTrusted = selectedRecipientAccount?.isTrusted == true && selectedRecipientAccount?.trustedExpired == false,
            title = title.orEmpty(),
            schedule = transferDate
        )
    }

    /**
     * Same path as the initial selection, but it signals AccountUpdated instead of LoadOperative.
     */
    fun onAccountSelected(account: PelbeDexBankAccountModel?) =
        setAccountSelected(account, Event.AccountUpdated)

    /**
     * Prefers description over name, and returns "" when no VAT account is loaded.
     */
    fun getVatAccountNumber(): String =
        stateFlow.value.selectedVatAccount?.let { vatAccount ->
            vatAccount.description ?: vatAccount.name
        }.orEmpty()

    /**
     * Reads stateMutable directly, which holds the same value that stateFlow exposes.
     */
    fun getSelectedBankAccount(): PelbeDexBankAccountModel? = stateMutable.value.selectedBankAccount

    /**
     * The mapper receives the whole current snapshot and builds the summary rows from it.
     */
    fun getSummaryItems(): List<SummaryData> =
        zusPelbeDexNewSummaryItemsProvider.buildSummaryItems(stateFlow.value)

    fun getTransferMask(): String = stateFlow.value.transferMask

    fun getSelectedVatAccount(): SmeZusAccountModel? = stateFlow.value.selectedVatAccount

    /**
     * Counts the accounts themselves, unlike shouldShowAccountSelection(), which reflects whether
     * a default account was found.
     */
    fun hasMultipleAccounts(): Boolean = stateFlow.value.accounts.size > 1

    /**
     * Only the recipient, amount, date and title are replaced. The accounts, payees and VAT data
     * stay as they are.
     */
    fun updateIxteFenData(ixteFenData: SmeIxteFenData) {
        val savedData = stateFlow.value

        val recipient =
            if (ixteFenData.isRecipientSelected)
                // Takes the payee chosen from the list and renames it to the entered name. If no
                // payee was chosen, the recipient becomes null.
                savedData.selectedZusPayee?.copy(name = ixteFenData.recipientName)
            else
                ixteFenData.recipientBankAccountItem

        val updatedData = savedData.copy(
            selectedRecipientAccount = recipient,
            amount = ixteFenData.amount,
            transferDate = ixteFenData.transferDate,
            title = ixteFenData.description
        )
        stateMutable.value = updatedData
    }
}
