/*
 * Drives a BLIK code screen: it keeps the screen's view state in a state flow and sends one-off UI
 * events through a channel. checkBlikAvailability is the entry point. After a successful wallet
 * check it either looks for a pending transaction (when no code is active) or asks the UI to fetch
 * a code, then loads the account, the visibility flags and the count of recurring transactions to
 * confirm. The UI passes code states back through updateCodeState. An active code starts a single
 * shared polling job for pending transactions, and expiry cancels it. Each use case flow is
 * collected in viewModelScope.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code

import injection.config.AppScope
import app.domain.blik.BlikBtsResult
import app.domain.blik.findMaxTransaction
import app.core.result.Result2 as Result
import account.BlikCodeAccountState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik.domain.toDomainError
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikContactlessVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckBlikRecurringPaymentsVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBtsTransactionPendingUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchMobileAccountUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.PollBtsTransactionPendingUseCase
import com.calnono.one.pl.blik.domain.usecase.codev2.CodeAvailabilityUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikWalletStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchNumberOfBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.blik.ui.features.code.EvtaRelViewState
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.domain.extensions.safePrepareWithErrorHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import contactless.state.DeviceSecurityError
import app.logging.Logger2 as Logger
import util.extensions.logTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil contributes this class into the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
/**
 * Members of SafeFlowUseCaseDelegate are forwarded to the injected safeFlowUseCaseDelegate
 * instance.
 */
class BlikV2CodeViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val checkWalletStatusUseCase: CheckBlikWalletStatusUseCase,
    private val fetchMobileAccountUseCase: FetchMobileAccountUseCase,
    private val checkBlikBtsPhoneAvailabilityUseCase: CodeAvailabilityUseCase,
    private val checkBlikContactlessVisibilityUseCase: CheckBlikContactlessVisibilityUseCase,
    private val checkBlikRecurringPaymentsVisibilityUseCase: CheckBlikRecurringPaymentsVisibilityUseCase,
    private val fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: FetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
    private val fetchBtsTransactionPendingUseCase: FetchBtsTransactionPendingUseCase,
    private val pollBtsTransactionPendingUseCase: PollBtsTransactionPendingUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * All writes use update with copy, so each change replaces one or a few fields of the current
     * state atomically.
     */
    private val mutableState = MutableStateFlow(EvtaRelViewState.default())
    val state: StateFlow<EvtaRelViewState> = mutableState

    /**
     * The default channel capacity is rendezvous, so send suspends until the UI receives.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<BlikV2CodeEvent>()
    val events: Flow<BlikV2CodeEvent> = eventChannel.receiveAsFlow()

    /**
     * Single slot for the current polling collection. It is replaced by pollTransactionToConfirm
     * and cancelled by resend, stop and expiry.
     */
    private var job: Job? = null

    /**
     * requireNotNull throws when no code is active, so this must only be called while codeState is
     * Active.
     */
    fun requestCode() = sendAsync(BlikV2CodeEvent.Action.CopyCode(requireNotNull(phoneNumber)))

    /**
     * The state is stored before the handlers run, so phoneNumber already reflects the new code
     * inside them. States other than Active and ExpiredState are only stored.
     */
    fun updateCodeState(codeState: EvtaRelState) {
        mutableState.update { it.copy(codeState = codeState) }
        when (codeState) {
            is EvtaRelState.Active -> handleActiveCodeState(codeState)
            is EvtaRelState.ExpiredState -> handleCodeClosed()
            else -> {
                // No action needed
            }
        }
    }

    /**
     * Polling is cancelled first. It restarts when the reloaded code arrives as an Active state,
     * because handleActiveCodeState sees an inactive job.
     */
    fun resendCode() {
        job?.cancel()
        sendAsync(
            BlikV2CodeEvent.Action.FetchCode(
                forceReload = true
            )
        )
    }

    /**
     * The navigation event without a transaction is sent only when the check on job returns true.
     * With no job, nothing is sent.
     */
    fun refreshTransaction() {
        if (job?.h() == true) {
            sendAsync(
                BlikV2CodeEvent.Action.NavigateToBlikTransactionConfirmation()
            )
        }
    }

    /**
     * Polling restarts only while a code is active, and without the initial delay, so the first
     * request goes out at once.
     */
    fun restartPolling() {
        phoneNumber?.let {
            pollTransactionToConfirm(includeInitialDelay = false)
        }
    }

    /**
     * The job stays assigned but becomes inactive, which lets the next Active state start polling
     * again.
     */
    fun stopPolling() {
        job?.cancel()
    }

    fun onBlikContactlessClicked() {
        checkBlikContactlessRequirements()
    }

    /**
     * Each call launches a new collection in viewModelScope. Calling it twice runs two collectors
     * side by side.
     */
    fun checkBlikAvailability() {
        checkWalletStatusUseCase.safePrepare().onEach { result ->
            if (result is Result.Success) {
                // With no active code, a pending transaction is checked first. Otherwise the code
                // is re-fetched with domain errors silenced.
                if (phoneNumber == null) {
                    checkTransactionToConfirm()
                } else {
                    sendAsync(
                        BlikV2CodeEvent.Action.FetchCode(
                            silenceDomainErrors = true
                        )
                    )
                }
                // These loads run after either branch, on every successful wallet check.
                resetStateFlags()
                fetchBtsMobileAccount()
                checkBlikContactlessVisibility()
                checkBlikRecurringPaymentsVisibility()
                fetchNumberOfBlikRecurringTransactionsToConfirm()
            }
            if (result is Result.Failure) {
                mutableState.update { it.copy(codeState = EvtaRelState.ErrorState) }
                handleError(result.error.toDomainError())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loading is shown only when no account is Ready yet. On a refresh, the previous account data
     * stays visible instead of switching to a loader.
     */
    private fun fetchBtsMobileAccount() {
        fetchMobileAccountUseCase.safePrepare(dismissAction = ::onDismissInitialError).onStart {
            if (mutableState.value.accountState !is BlikCodeAccountState.Ready) {
                mutableState.update {
                    it.copy(accountState = BlikCodeAccountState.Loading)
                }
            }
        }.onEach { result ->
            if (result is Result.Success) {
                // Maps the account: name, accountNumber as maskedNumber, the balance value, and
                // the currency code.
                with(result.data) {
                    mutableState.update {
                        it.copy(
                            accountState = BlikCodeAccountState.Ready(
                                accountName = this.name,
                                maskedNumber = this.accountNumber,
                                balance = this.balance.value,
                                currency = this.balance.currency.code
                            )
                        )
                    }
                }
            }
            if (result is Result.Failure) {
                mutableState.update { it.copy(codeState = EvtaRelState.ErrorState) }
                handleError(result.error)
            }
        }.launchIn(viewModelScope)
    }

    private fun fetchNumberOfBlikRecurringTransactionsToConfirm() {
        // The error handler only logs. Every emitted result is copied into state unchanged.
        safePrepareWithErrorHandler(fetchNumberOfBlikRecurringTransactionsToConfirmUseCase) {
            Logger.error(logTag(), "Error fetching number of blik recurring payments")
        }.onEach { result ->
            mutableState.update {
                it.copy(numberOfBlikRecurringTransactionsToConfirm = result)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Read from the current state, so it is non-null only while codeState is Active. For example,
     * an Active state yields its code, and ExpiredState yields null.
     */
    private val phoneNumber: String?
        get() = (state.value.codeState as? EvtaRelState.Active)?.code

    /**
     * Idle maps to BlikNotAvailable, and Active maps to a generic InitialError.
     */
    private fun handleError(error: BlikBtsResult) {
        sendAsync(
            when (error) {
                BlikBtsResult.Idle -> {
                    BlikV2CodeEvent.Action.BlikNotAvailable
                }

                BlikBtsResult.Active -> {
                    BlikV2CodeEvent.Action.InitialError(GlobalErrorType.GENERIC_ERROR)
                }
            }
        )
    }

    /**
     * Repeated Active updates do not restart a poll that is still running. Polling starts with the
     * initial delay here.
     */
    private fun handleActiveCodeState(codeState: EvtaRelState.Active) {
        if (job == null || !job!!.isActive) {
            pollTransactionToConfirm(includeInitialDelay = true)
        }
        // Warn once 30 seconds of the code's lifetime remain
        if (codeState.timeLeft.inWholeSeconds == 30L) {
            sendAsync(BlikV2CodeEvent.Action.CodeAlmostExpired)
        }
    }

    private fun onDismissInitialError() {
        sendAsync(
            BlikV2CodeEvent.Action.UnrecoverableErrorDismissed,
        )
    }

    /**
     * The code has ended, so polling for its transactions stops and the UI is told there is no
     * code.
     */
    private fun handleCodeClosed() {
        job?.cancel()
        sendAsync(BlikV2CodeEvent.Action.NoCodeInfo)
    }

    /**
     * A true result leads to the contactless payment screen, and false leads to the activation
     * screen. send is called directly because onEach already runs in a coroutine.
     */
    private fun openBlikContactless() {
        isBlikContactlessRegisteredUseCase.safePrepare(Unit).onEach {
            val event = if (it) {
                BlikV2CodeEvent.Contactless.NavigateToContactlessPayment
            } else {
                BlikV2CodeEvent.Contactless.NavigateToActivateBlikContactless
            }
            eventChannel.send(event)
        }.launchIn(viewModelScope)
    }

    /**
     * The previous job is cancelled before a new one is assigned, so at most one polling
     * collection is tracked. On success, a null transaction list or no match from
     * findMaxTransaction sends nothing. On failure, UnrecoverableErrorDismissed is sent.
     */
    private fun pollTransactionToConfirm(
        includeInitialDelay: Boolean
    ) {
        job?.cancel()
        job = pollBtsTransactionPendingUseCase.safePrepare(includeInitialDelay).onEach { result ->
            if (result is Result.Success) {
                result.data.transactions?.findMaxTransaction()?.let { transaction ->
                    eventChannel.send(createTransactionEvent(transaction))
                }
            }
            if (result is Result.Failure) {
                onDismissInitialError()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each event is sent in its own coroutine, so non-suspending callers return at once even
     * though send on the channel suspends.
     */
    private fun sendAsync(event: BlikV2CodeEvent) = viewModelScope.launch {
        eventChannel.send(event)
    }

    /**
     * shouldInvalidateCode is true only when a code is active and the transaction has no alias.
     * For example, an active code with an unaliased transaction gives true. A transaction found by
     * checkTransactionToConfirm, where no code is active, gives false.
     */
    private fun createTransactionEvent(transaction: BlikBtsTransactionModel) =
        BlikV2CodeEvent.Action.NavigateToBlikTransactionConfirmation(
            transaction = transaction,
            shouldInvalidateCode = phoneNumber != null && !transaction.hasAlias(),
        )

    /**
     * Only RootedDeviceError produces an event. Other failures from the entry check are dropped
     * without a message.
     */
    private fun checkBlikContactlessRequirements() {
        entryToBlikContactlessUseCase.safePrepare(Unit).onEach { result ->
            when (result) {
                is Result.Success -> openBlikContactless()
                is Result.Failure -> {
                    when (result.error) {
                        is DeviceSecurityError.RootedDeviceError -> {
                            eventChannel.send(BlikV2CodeEvent.Contactless.RootedDeviceError)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emitted visibility value is written into state as is.
     */
    private fun checkBlikContactlessVisibility() {
        checkBlikContactlessVisibilityUseCase.safePrepare()
            .onEach { visible ->
                mutableState.update {
                    it.copy(blikContactlessVisible = visible)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets only cyveRenVisibility, from a synchronous isAvailable call on the code availability
     * use case.
     */
    private fun resetStateFlags() {
        mutableState.update {
            it.copy(
                cyveRenVisibility = checkBlikBtsPhoneAvailabilityUseCase.isAvailable()
            )
        }
    }

    /**
     * Same pattern as contactless visibility: each emitted value is written into
     * blikRecurringPaymentsVisible.
     */
    private fun checkBlikRecurringPaymentsVisibility() {
        checkBlikRecurringPaymentsVisibilityUseCase.safePrepare()
            .onEach { visible ->
                mutableState.update {
                    it.copy(blikRecurringPaymentsVisible = visible)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reached only when no code is active. A pending transaction leads to the confirmation event.
     * When there is none, or the fetch fails, a silent code fetch is requested so the screen still
     * gets a code.
     */
    private fun checkTransactionToConfirm() {
        fetchBtsTransactionPendingUseCase.safePrepare(
            dismissAction = ::onDismissInitialError
        ).onEach { result ->
            if (result is Result.Success) {
                val transaction = result.data.transactions?.findMaxTransaction()
                if (transaction != null) {
                    eventChannel.send(createTransactionEvent(transaction))
                } else {
                    sendAsync(
                        BlikV2CodeEvent.Action.FetchCode(
                            silenceDomainErrors = true
                        )
                    )
                }
            }
            if (result is Result.Failure) {
                sendAsync(
                    BlikV2CodeEvent.Action.FetchCode(
                        silenceDomainErrors = true
                    )
                )
            }
        }.launchIn(viewModelScope)
    }
}
