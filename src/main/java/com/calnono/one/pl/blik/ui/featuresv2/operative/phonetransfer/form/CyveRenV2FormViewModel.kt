/*
 * Holds a phone-number transfer form in a StateFlow, sends one-off UI events through a Channel,
 * and runs a chain of use cases when the user continues. onInit loads the user's bank accounts
 * into the `accounts` cache and picks a default account. The field setters change the state, and
 * once live validation is on they re-validate it. onContinueClicked validates the form. If it is
 * valid, it runs the limit check, then the wallet status check, then the destination lookup, then
 * the challenge fetch. Each step starts the next only on success, and the last step sends
 * NavigateToConfirmation. The loader is shown when the limit check starts and hidden when any step
 * fails or the challenge flow completes.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.validation.Validatable
import blik.domain.BlikAccountStatusError
import blik.domain.BlikAuthError
import blik.domain.BlikBankAccountModel
import blik.domain.BlikAccountLookupError as BlikDestinationAccountError
import blik.domain.BlikLimitError
import blik.phonetransfer.form.CyveRenEvent
import blik.phonetransfer.form.FormValidator
import blik.phonetransfer.form.CyveRenV2FormViewState as PhoneTransferFormState
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikSourceAccountModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikTransactionLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikWalletStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikDestinationAccountUseCase
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.toBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.toBankAccountItems
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.model.BlikContactSelection
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.AmountValidationError
import com.calnono.one.pl.domain.phoneprefix.GetPrefixByPhoneNumberUseCase
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.squareup.anvil.annotations.ContributesMultibinding
import contacts2.PhoneNumberParser
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contributed into the AppScope ViewModel multibinding, and `safePrepare` comes from the delegated
 * SafeFlowUseCaseDelegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CyveRenV2FormViewModel(
    private val fetchBankAccountsUseCase: FetchBlikBankAccountsUseCase,
    private val getPrefixByPhoneNumberUseCase: GetPrefixByPhoneNumberUseCase,
    private val formValidator: FormValidator,
    private val checkTransactionLimitsUseCase: CheckBlikTransactionLimitsUseCase,
    private val checkWalletStatusUseCase: CheckBlikWalletStatusUseCase,
    private val fetchDestinationAccountUseCase: FetchBlikDestinationAccountUseCase,
    private val fetchChallengeUseCase: FetchBlikChallengeUseCase,
    private val phoneNumberParser: PhoneNumberParser,
    private val loadingManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every change goes through `update`, so each transformation applies atomically to the latest
     * state.
     */
    private val mutableFormState = MutableStateFlow(PhoneTransferFormState.defaultState)
    val formState: StateFlow<PhoneTransferFormState> = mutableFormState

    /**
     * Send suspends until a collector receives, which is why events are sent through `sendAsync`;
     * with receiveAsFlow each event reaches only one collector.
     */
    private val eventChannel = Channel<CyveRenEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Cache of the last fetched accounts; an empty list makes onInit fetch again, and
     * findSourceAccount looks up the selected account here.
     */
    private var accounts: List<BlikBankAccountModel> = emptyList()

    /**
     * All field setters go through updateState, so after the first continue click each edit
     * re-validates the whole form.
     */
    fun updateRecipient(recipient: String) = updateState(mutableFormState) { state ->
        state.copy(recipient = state.recipient.copy(value = recipient))
    }

    fun updatePrefix(prefix: PhoneNumberPrefix) = updateState(mutableFormState) { state ->
        state.copy(phoneNumberPrefix = prefix)
    }

    fun updateNumber(number: String) = updateState(mutableFormState) { state ->
        state.copy(phoneNumber = state.phoneNumber.copy(value = number))
    }

    fun updateTitle(title: String) = updateState(mutableFormState) { state ->
        state.copy(title = state.title.copy(value = title))
    }

    fun updateAmount(amount: BigDecimal) = updateState(mutableFormState) { state ->
        state.copy(amount = state.amount.copy(value = amount))
    }

    /**
     * Null means the account sheet closed without a choice. With no account selected yet, the
     * screen navigates back. With an account already selected, the current one is kept. A non-null
     * item replaces the selection.
     */
    fun updateBankAccount(account: BlikBankAccountItem?) {
        val shouldClose = account == null && formState.value.bankAccount == null
        when {
            shouldClose -> eventChannel.sendAsync(CyveRenEvent.NavigateBack)
            account != null -> updateState(mutableFormState) { state ->
                state.copy(bankAccount = account)
            }
        }
    }

    /**
     * Refetches accounts each time the selector is reopened; a failure here is a recoverable
     * Error, unlike the UnrecoverableError in onInit.
     */
    fun onChangeBankAccountClicked() {
        safePrepare(fetchBankAccountsUseCase)
            .onStart { loadingManager.showCustom() }
            .onEach { result ->
                if (result is Result.Success) {
                    // Only replaces the cache and refreshes the current selection; unlike
                    // updateAccounts it never auto-selects a default account.
                    accounts = result.data
                    updateSelectedAccount(result.data)
                }
                if (result is Result.Failure) {
                    eventChannel.sendAsync(CyveRenEvent.Error(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun onContactSelected(selection: BlikContactSelection) {
        when (selection) {
            is BlikContactSelection.Phonebook -> handlePhonebookContactSelection(selection.contact)
            is BlikContactSelection.Custom -> selectCustomContact()
        }
    }

    /**
     * Clears recipient and number and resets the prefix via `update` directly, so no re-validation
     * runs even when live validation is on.
     */
    private fun selectCustomContact() = mutableFormState.update { state ->
        state.copy(
            recipient = Validatable(""),
            phoneNumberPrefix = PhoneNumberPrefix.defaultPrefix,
            phoneNumber = Validatable(""),
        )
    }

    /**
     * Name and number are set at once; the prefix is looked up asynchronously and lands in a later
     * state update.
     */
    private fun handlePhonebookContactSelection(contact: BlikContactModel) {
        mutableFormState.update { state ->
            state.copy(
                recipient = Validatable(contact.displayName),
                phoneNumber = Validatable(contact.phoneNumber.number),
            )
        }
        // Each emitted prefix overwrites the current one, and this update also skips
        // re-validation.
        safePrepare(getPrefixByPhoneNumberUseCase, contact.phoneNumber)
            .onEach { prefix ->
                mutableFormState.update { state -> state.copy(phoneNumberPrefix = prefix) }
            }.launchIn(viewModelScope)
    }

    /**
     * The title is reset to the default on every call, but the account fetch runs only while the
     * cache is still empty.
     */
    fun onInit(defaultTitle: String) {
        mutableFormState.update { state ->
            state.copy(
                title = Validatable(defaultTitle),
            )
        }
        if (accounts.isNotEmpty()) return

        // The dismissAction passed here sends NavigateBack, and a failed fetch ends the screen
        // with UnrecoverableError.
        safePrepare(
            fetchBankAccountsUseCase,
            dismissAction = { eventChannel.sendAsync(CyveRenEvent.NavigateBack) },
        )
            .onStart { loadingManager.showCustom() }
            .onEach { result ->
                if (result is Result.Success) {
                    updateAccounts(result.data)
                }
                if (result is Result.Failure) {
                    eventChannel.sendAsync(CyveRenEvent.UnrecoverableError(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    fun onContinueClicked() {
        // On the first click, the full state is validated and live validation is switched on;
        // later clicks rely on updateState having kept validation current.
        if (!formState.value.isLiveValidationEnabled) {
            mutableFormState.update { state ->
                formValidator
                    .validate(state)
                    .copy(isLiveValidationEnabled = true)
            }
        }
        // Reads the state after the update above, so `valid` reflects the validation just run.
        if (formState.value.valid) {
            checkTransactionLimits()
        }
    }

    private fun checkTransactionLimits() {
        // A non-null amount is required here, and a valid form is expected to guarantee it. The
        // loader shown in onStart stays up through the wallet, destination and challenge steps.
        safePrepare(checkTransactionLimitsUseCase, requireNotNull(formState.value.amount.value))
            .onStart { loadingManager.showCustom() }
            .onEach { result: Result<Unit, BlikLimitError> ->
                if (result is Result.Success) {
                    checkWalletStatus()
                }
                if (result is Result.Failure) {
                    loadingManager.showDelay()
                    // An exceeded limit becomes an inline error on the amount field through `map`;
                    // every other limit error becomes a generic error event.
                    if (result.error == BlikLimitError.LimitExceeded) {
                        mutableFormState.update { state -> state.copy(amount = state.amount.map { AmountValidationError.LIMIT_EXCEEDED }) }
                    } else {
                        eventChannel.sendAsync(CyveRenEvent.Error(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkWalletStatus() {
        // No onStart here because the loader is already visible; on failure the chain stops, so
        // the loader is hidden in this step.
        safePrepare(checkWalletStatusUseCase)
            .onEach { result: Result<Unit, BlikAccountStatusError> ->
                if (result is Result.Success) {
                    fetchDestinationAccount()
                }
                if (result is Result.Failure) {
                    loadingManager.showDelay()
                    eventChannel.sendAsync(result.error.mapWalletStatusResult())
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchDestinationAccount() {
        // The prefix plus the number is parsed into a phone number, and requireNotNull throws if
        // parsing fails.
        safePrepare(
            fetchDestinationAccountUseCase,
            requireNotNull(phoneNumberParser.toPhoneNumber(formState.value.fullPhoneNumber)),
        )
            .onEach { result ->
                if (result is Result.Success) {
                    fetchChallenge(result.data)
                }
                if (result is Result.Failure) {
                    loadingManager.showDelay()
                    eventChannel.sendAsync(result.error.mapDestinationAccountError())
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchChallenge(destinationAccount: BlikDestinationAccountModel) {
        // The model is built from the state at this moment, so edits made after this point are not
        // sent. The same model, with the challenge added, goes to confirmation, and onCompletion
        // hides the loader for both outcomes.
        val formModel = formState.value.toFormModel(findSourceAccount(), destinationAccount)
        safePrepare(fetchChallengeUseCase, formModel)
            .onEach { result ->
                if (result is Result.Success) {
                    eventChannel.sendAsync(CyveRenEvent.NavigateToConfirmation(formModel.copy(challenge = result.data)))
                }
                if (result is Result.Failure) {
                    eventChannel.sendAsync(result.error.mapChallengeResult())
                }
            }
            .onCompletion { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Matches the selected item's id against the cached accounts; `first` throws if no account
     * matches.
     */
    private fun findSourceAccount(): BlikSourceAccountModel = accounts.first { it.id == formState.value.bankAccount?.id }.toSourceAccountModel()

    private fun updateAccounts(accounts: List<BlikBankAccountModel>) {
        this.accounts = accounts
        // One account is always selected; with several, the first marked default is chosen. For
        // example, three accounts with none default give null: selection enabled and the sheet
        // shown. A single account is selected and selection is disabled. An empty list gives null,
        // selection disabled, and an empty sheet.
        val selectedAccount = accounts.singleOrNull() ?: accounts.firstOrNull { it.isDefault }
        mutableFormState.update { state ->
            state.copy(
                bankAccount = selectedAccount?.toBankAccountItem(),
                isBankAccountSelectionEnabled = accounts.size > 1,
            )
        }
        if (selectedAccount == null) {
            eventChannel.sendAsync(CyveRenEvent.ShowBankAccountsBottomSheet(accounts.toBankAccountItems()))
        }
    }

    private fun updateSelectedAccount(accounts: List<BlikBankAccountModel>) {
        // Rebuilds the selected item from the fresh data so the UI shows current values; `first`
        // throws if the selected id is missing from the new list.
        val selectedAccount = formState.value.bankAccount?.let { state ->
            accounts.first { it.id == state.id }.toBankAccountItem()?.also { account ->
                mutableFormState.update { state -> state.copy(bankAccount = account) }
            }
        }

        // The refreshed selection, or null if none, is passed to the sheet as the preselected
        // item.
        eventChannel.sendAsync(
            CyveRenEvent.ShowBankAccountsBottomSheet(accounts.toBankAccountItems(), selectedAccount),
        )
    }

    private fun Channel<CyveRenEvent>.sendAsync(event: CyveRenEvent) {
        // Launching per event keeps callers non-suspending, because a rendezvous send waits for
        // the collector.
        viewModelScope.launch { send(event) }
    }

    /**
     * Inactive PSP account and account-not-found get dedicated events; any other lookup error is
     * generic.
     */
    private fun BlikDestinationAccountError.mapDestinationAccountError(): CyveRenEvent = when (this) {
        is BlikDestinationAccountError.PspAccountInactive -> CyveRenEvent.PspAccountInactiveError
        is BlikDestinationAccountError.AccountNotFound -> CyveRenEvent.DestinationAccountNotFoundError
        else -> CyveRenEvent.Error(GlobalErrorType.GENERIC_ERROR)
    }

    /**
     * Only a challenge limit error gets its own event; all others fall back to the generic error.
     */
    private fun BlikAuthError.mapChallengeResult() = when (this) {
        is BlikAuthError.LimitExceeded -> CyveRenEvent.LimitExceededError
        else -> CyveRenEvent.Error(GlobalErrorType.GENERIC_ERROR)
    }

    /**
     * Only an inactive PSP account is singled out; other wallet status errors are generic.
     */
    private fun BlikAccountStatusError.mapWalletStatusResult() = when (this) {
        is BlikAccountStatusError.PspAccountInactive -> CyveRenEvent.PspAccountInactiveError
        else -> CyveRenEvent.Error(GlobalErrorType.GENERIC_ERROR)
    }

    // Applies the change and re-validates the form once live validation is on.
    private fun updateState(state: MutableStateFlow<PhoneTransferFormState>, transformation: (PhoneTransferFormState) -> PhoneTransferFormState) {
        // The transformation and validation run inside `update`, which may retry the lambda when
        // there is contention, so transformations should have no side effects.
        state.update { currentState ->
            val newState = transformation(currentState)
            when {
                newState.isLiveValidationEnabled -> formValidator.validate(newState)
                else -> newState
            }
        }
    }
}
