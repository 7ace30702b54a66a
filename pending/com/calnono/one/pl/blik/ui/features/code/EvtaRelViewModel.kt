/*
 * Drives a BLIK code screen. checkBlikAvailability fetches BLIK info and, on success, starts
 * parallel flows that fill the view state with customer type, contactless and recurring-payment
 * visibility, linked account data and the pending recurring count. The code's lifecycle comes in
 * from outside through updateCodeState: an active code starts a poll for transactions to confirm,
 * and expiry cancels it. One-shot effects such as navigation, errors and code fetch requests go
 * through a channel exposed as eventFlow, while lasting UI data lives in a StateFlow. All flows
 * and sends are launched in viewModelScope, so they end when the ViewModel is cleared.
 */
package com.calnono.one.pl.blik.ui.features.code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.AccountState
import blik2.BlikInfoModel
import blik2.BlikPermissionState
import blik2.PollBlikTransactionToConfirmModel
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikContactlessVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.CheckBlikRecurringPaymentsVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikBankAccountDataUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerTypeUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikAvailableUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.PollBlikTransactionToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchNumberOfBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.blik.ui.features.code.EvtaRelEffect.CodeEffect
import com.calnono.one.pl.blik.ui.features.code.EvtaRelEffect.NavigationEffect
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.domain.extensions.safePrepareWithErrorHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import contactless.state.DeviceSecurityError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import injection.config.AppScope
import util.extensions.logTag

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope. It delegates
 * SafeFlowUseCaseDelegate to the injected delegate, which supplies the safePrepare calls used
 * below.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EvtaRelViewModel(
    private val fetchBlikInfoUseCase: FetchBlikInfoUseCase,
    private val fetchBlikTransactionToConfirmUseCase: FetchBlikTransactionToConfirmUseCase,
    private val pollBlikTransactionToConfirmUseCase: PollBlikTransactionToConfirmUseCase,
    private val checkBlikContactlessVisibilityUseCase: CheckBlikContactlessVisibilityUseCase,
    private val isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val fetchCustomerTypeUseCase: FetchCustomerTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val checkBlikPhoneAvailabilityUseCase: IsBlikAvailableUseCase,
    private val checkBlikRecurringPaymentsVisibilityUseCase: CheckBlikRecurringPaymentsVisibilityUseCase,
    private val fetchNumberOfBlikRecurringTransactionsToConfirmUseCase: FetchNumberOfBlikRecurringTransactionsToConfirmUseCase,
    private val fetchBlikBankAccountDataUseCase: FetchBlikBankAccountDataUseCase


) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds at most one polling coroutine. pollTransactionToConfirm cancels the previous job
     * before storing a new one, so starting a poll twice never runs two polls at once.
     */
    private var pollJob: Job? = null
    /**
     * Stays INDIVIDUAL until checkBlikCustomerType emits. Transaction events built before then
     * carry this default.
     */
    private var customerCategory = BlikCustomerCategoryModel.INDIVIDUAL

    private val mutableState: MutableStateFlow<EvtaRelViewState> =
        MutableStateFlow(EvtaRelViewState.default)

    val state: StateFlow<EvtaRelViewState> = mutableState

    /**
     * The default rendezvous channel suspends send until a collector receives. receiveAsFlow hands
     * each effect to only one collector, so effects are consumed rather than replayed.
     */
    private val eventChannel = Channel<EvtaRelEffect>()
    val eventFlow = eventChannel.receiveAsFlow()

    private fun handleError(error: BlikPermissionState) {
        // Maps the permission outcome to an effect: Denied becomes a generic InitialError, and
        // Granted becomes BlikNotAvailable.
        eventChannel.sendAsync(
            when (error) {
                BlikPermissionState.BlikPermissionDenied ->
                    CodeEffect.InitialError(GlobalErrorType.GENERIC_ERROR)

                BlikPermissionState.BlikPermissionGranted -> CodeEffect.BlikNotAvailable
            }
        )
    }

    private fun handleBlikInfo(blikInfoModel: BlikInfoModel) {
        // The customer type fetch also triggers checkTransactionToConfirm once the category is
        // known, so the first transaction event carries the fetched category. The other calls
        // start independent flows whose completion order is not fixed.
        checkBlikCustomerType()
        clearContactlessState()
        checkBlikContactlessVisibility()
        checkBlikRecurringPaymentsVisibility()
        fetchBlikAccount(blikInfoModel.linkedAccountNumber)
        fetchNumberOfBlikRecurringTransactionsToConfirm()
    }


    private fun handleActiveCode(codeState: EvtaRelState.Active) {
        // Starts a poll when none exists or the previous one has finished. Repeated Active updates
        // while a poll runs leave it alone.
        if (pollJob?.isActive != true) {
            pollTransactionToConfirm(true)
        }
        // Warn once when only 30 seconds of the code's lifetime remain
        if (codeState.timeLeft.inWholeSeconds == 30L) {
            eventChannel.sendAsync(CodeEffect.CodeAlmostExpired)
        }
    }

    private fun onDismissInitialError() {
        eventChannel.sendAsync(CodeEffect.UnrecoverableErrorDismissed)
    }

    private fun onCodeStopped() {
        // Stops polling before reporting that there is no code, so a late poll result does not
        // navigate after expiry.
        pollJob?.cancel()
        eventChannel.sendAsync(CodeEffect.NoCodeInfo)
    }

    private fun openBlikContactless() {
        // Only the Boolean value is used here. Registered contactless leads to the payment screen,
        // and unregistered leads to activation.
        safePrepare(isBlikContactlessRegisteredUseCase, Unit)
            .onEach { isContactlessPayment ->
                if (isContactlessPayment) {
                    eventChannel.send(NavigationEffect.NavigateToContactlessPayment)
                } else {
                    eventChannel.send(NavigationEffect.NavigateToActivateBlikContactless)
                }
            }.launchIn(viewModelScope)
    }

    private fun pollTransactionToConfirm(includeInitialDelay: Boolean) {
        // Cancelling first keeps a single active poll even when called from both handleActiveCode
        // and resumePolling.
        pollJob?.cancel()
        pollJob =
            safePrepare(pollBlikTransactionToConfirmUseCase, PollBlikTransactionToConfirmModel(includeInitialDelay))
                .onEach {
                    // Results that are not Success emit nothing, so polling errors are dropped
                    // silently here.
                    if (it is Result.Success) {
                        val transaction = it.data
                        eventChannel.send(createTransactionEvent(transaction))
                    }
                }.launchIn(viewModelScope)
    }

    /**
     * Launching lets non-suspending callers emit effects without blocking while the rendezvous
     * channel waits for a collector.
     */
    private fun Channel<EvtaRelEffect>.sendAsync(event: EvtaRelEffect) =
        viewModelScope.launch {
            send(event)
        }

    private fun createTransactionEvent(transaction: BlikTransactionModel): CodeEffect.NavigateToBlikTransactionConfirmation =
        CodeEffect.NavigateToBlikTransactionConfirmation(
            customerCategory = customerCategory,
            transaction = transaction,
            accountEnabled = getLinkedAccountNumber() != null &&
                    !transaction.hasAuthLabel()
        )

    private fun checkBlikContactlessRequirements() {
        safePrepare(entryToBlikContactlessUseCase, Unit)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // Only RootedDeviceError produces an effect. Other failure types emit
                        // nothing from this branch.
                        when (result.error) {
                            is DeviceSecurityError.RootedDeviceError -> { eventChannel.send(NavigationEffect.RootedDeviceError) }
                        }
                    }

                    is Result.Success -> {
                        // Success runs a second check for contactless registration before choosing
                        // where to navigate.
                        openBlikContactless()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkBlikContactlessVisibility() {
        safePrepare(checkBlikContactlessVisibilityUseCase)
            .onEach {
                mutableState.update { currentState -> currentState.copy(blikContactlessVisible = it) }
            }
            .launchIn(viewModelScope)
    }

    private fun checkBlikCustomerType() {
        safePrepare(fetchCustomerTypeUseCase, dismissAction = ::onDismissInitialError)
            .onEach {
                // Stored before checkTransactionToConfirm runs, so createTransactionEvent reads
                // the fetched category rather than the default.
                customerCategory = it
                when (it) {
                    // Only COMPANY turns on the SME section. Other categories leave blikSmeVisible
                    // as it was.
                    BlikCustomerCategoryModel.COMPANY -> mutableState.update { currentState ->
                        currentState.copy(
                            blikSmeVisible = true
                        )
                    }

                    else -> {}
                }
                checkTransactionToConfirm()
            }
            .launchIn(viewModelScope)
    }

    private fun clearContactlessState() {
        // A synchronous check that can only hide this section. Nothing here sets it back to true.
        if (!checkBlikPhoneAvailabilityUseCase.isBlikAvailable()) {
            mutableState.update { it.copy(cyveRenVisibility = false) }
        }
    }

    private fun checkBlikRecurringPaymentsVisibility() {
        safePrepare(checkBlikRecurringPaymentsVisibilityUseCase)
            .onEach {
                mutableState.update { currentState -> currentState.copy(blikRecurringPaymentsVisible = it) }
            }
            .launchIn(viewModelScope)
    }

    private fun checkTransactionToConfirm() {
        safePrepare(fetchBlikTransactionToConfirmUseCase, dismissAction = ::onDismissInitialError)
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val transaction = result.data
                        eventChannel.send(createTransactionEvent(transaction))
                    }
                    is Result.Failure -> {
                        // Without a pending transaction, the screen is asked to fetch a code.
                        // Domain errors are silenced for that request.
                        eventChannel.send(CodeEffect.FetchCode(silenceDomainErrors = true))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchBlikAccount(linkedAccountNumber: String) {
        safePrepare(fetchBlikBankAccountDataUseCase, linkedAccountNumber)
            .onStart {
                val currentState = mutableState.value.accountState
                // Keep an already loaded account visible while refreshing
                if (currentState !is AccountState.AccountReady) {
                    mutableState.update { it.copy(accountState = AccountState.AccountLoading) }
                }
            }
            .onEach { accountState ->
                mutableState.update { it.copy(accountState = accountState) }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchNumberOfBlikRecurringTransactionsToConfirm() {
        // Errors are only logged, so the count keeps its previous value and the user sees no error
        // effect.
        safePrepareWithErrorHandler(fetchNumberOfBlikRecurringTransactionsToConfirmUseCase) {
            Logger.logError(this.logTag(), "Error fetching number of blik recurring payments", null)
        }
            .onEach { numberOfBlikRecurringTransactions ->
                mutableState.update { it.copy(numberOfBlikRecurringTransactionsToConfirm = numberOfBlikRecurringTransactions) }
            }
            .launchIn(viewModelScope)
    }

    private fun getLinkedAccountNumber(): String? {
        // Returns the code of the current Active code state, or null for any other state.
        // createTransactionEvent, resumePolling and sendCodeRequest rely on this null to detect
        // that no active code is shown.
        return (mutableState.value.codeState as? EvtaRelState.Active)?.code
    }

    fun onRefreshCode() {
        // Polling stops before a forced reload. It restarts when the new code arrives as Active
        // through updateCodeState.
        pollJob?.cancel()
        eventChannel.sendAsync(CodeEffect.FetchCode(forceReload = true))
    }

    fun onBlikInfoRequested() {
        if (pollJob?.h() == true) {
            eventChannel.sendAsync(CodeEffect.NavigateToBlikTransactionConfirmation(customerCategory))
        }
    }

    fun onRequirementsCheckRequested() {
        checkBlikContactlessRequirements()
    }

    fun resumePolling() {
        // Resumes without the initial delay, and only while an active code is shown.
        if (getLinkedAccountNumber() != null) pollTransactionToConfirm(false)
    }

    fun cancelPolling() {
        pollJob?.cancel()
    }

    fun checkBlikAvailability() {
        safePrepare(fetchBlikInfoUseCase, dismissAction = ::onDismissInitialError)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        val error = result.error
                        // The error state is set before the effect is sent, so observers see
                        // ErrorState by the time the error effect arrives.
                        mutableState.update { it.copy(codeState = EvtaRelState.ErrorState) }
                        handleError(error)
                    }

                    is Result.Success -> handleBlikInfo(result.data)
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateCodeState(codeState: EvtaRelState) {
        // State is updated before the side effects, so handleActiveCode and getLinkedAccountNumber
        // read the new code state.
        mutableState.update { it.copy(codeState = codeState) }
        when (codeState) {
            is EvtaRelState.Active -> handleActiveCode(codeState)
            is EvtaRelState.ExpiredState -> onCodeStopped()
            else -> {}
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no active code is shown, so call this
     * only in the Active state.
     */
    fun sendCodeRequest() = eventChannel.sendAsync(
        CodeEffect.CopyCode(requireNotNull(getLinkedAccountNumber()))
    )
}
