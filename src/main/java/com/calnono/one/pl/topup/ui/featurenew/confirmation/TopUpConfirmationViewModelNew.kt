/*
 * Drives a mobile top-up confirmation screen through state held in a StateFlow and one-off events
 * sent through a Channel. The screen first calls showConfirmation to store the entered data, then
 * loadBluemediaAccount. That fetches the credit account, stores it and asks confirmTopupUseCase
 * for an SCA scenario. When no SCA validation is needed, the top-up runs at once through
 * executeTopUp(true). Otherwise a ConfirmationOK event hands the scenario back, and executeTopUp
 * stays public so the caller can run it afterwards.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import com.calnono.one.pl.topup.domain.usecase.ConfirmTopupUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBluemediaAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.topup.domain.usecase.MakeTopupUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.core.result.Result2 as Result
import topup.TopupBankAccountModel
import topup.TopupLoadState
import topup.TopupMobileAuthorizationDataModel
import topup.TopupSelectState
import transfer.confirmation.ConfirmationViewUIModel
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TopUpConfirmationViewModelNew(
    private val fetchBluemediaAccountUseCase: FetchBluemediaAccountUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val confirmTopupUseCase: ConfirmTopupUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val makeTopupUseCase: MakeTopupUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // region state / events
    companion object {
        /**
         * Used until showConfirmation replaces the confirmation model and title;
         * bluemediaAccountModel stays null until the account fetch succeeds.
         */
        private val INITIAL_STATE = State(
            confirmationModel = ConfirmationViewUIModel(null, null, null, "", null),
            title = "",
            bluemediaAccountModel = null,
        )
    }

    /**
     * loading is set to true when each use-case flow starts. It is cleared on an account fetch
     * failure, in the catch of executeTopUp, or through stopLoading.
     */
    data class State(
        val loading: Boolean = false,
        val confirmationModel: ConfirmationViewUIModel?,
        val title: String,
        val bluemediaAccountModel: TopupBankAccountModel?,
    )

    sealed class ConfirmationEvent {
        /**
         * delayError is true when the top-up failed with TopupSelectState.Selected, and false
         * after a success.
         */
        data class NavigateToSummary(val delayError: Boolean = false) : ConfirmationEvent()
        data class ConfirmationOK(val scaScenarioModel: ScaScenarioModel) : ConfirmationEvent()
        data object LimitExceededError : ConfirmationEvent()
        data object ShowGenericError : ConfirmationEvent()
    }

    /**
     * Every change goes through update, so concurrent flows copy the latest State rather than
     * overwrite each other.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(INITIAL_STATE)
    val state: StateFlow<State> = mutableState

    /**
     * A rendezvous channel, so send suspends the emitting flow until a collector receives the
     * event, and each event reaches only one collector of events.
     */
    private val eventChannel = Channel<ConfirmationEvent>()
    val events = eventChannel.receiveAsFlow()
    // endregion

    // region use cases
    private fun authRequest() {
        // Nothing is launched when the authorization model cannot be built, for example when the
        // confirmation model has no bank account.
        buildBluemediaAccountModel()?.let { model ->
            safePrepare(confirmTopupUseCase, model)
                .onStart { mutableState.update { it.copy(loading = true) } }
                .onEach { result ->
                    if (result is Result.Success) {
                        val scaModel = result.data
                        // Without SCA the top-up runs directly with scaSkipped = true, so no
                        // ConfirmationOK event is sent.
                        if (scaModel is ScaScenarioModel.NoScaValidation) {
                            executeTopUp(true)
                        } else {
                            eventChannel.send(ConfirmationEvent.ConfirmationOK(result.data))
                        }
                    }
                    if (result is Result.Failure) {
                        // The failure's error is matched against TopupLoadState values: Loading
                        // leads to the generic error and Loaded to the limit-exceeded error.
                        when (result.error) {
                            TopupLoadState.Loading -> {
                                eventChannel.send(ConfirmationEvent.ShowGenericError)
                            }
                            TopupLoadState.Loaded -> {
                                eventChannel.send(ConfirmationEvent.LimitExceededError)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun fetchBluemediaAccount() {
        safePrepare(fetchBluemediaAccountUseCase, Unit)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                if (result is Result.Success) {
                    val bluemediaAccountResponse = result.data
                    // Only the first account of the response is kept. It becomes creditAccountData
                    // in buildTopupRequest and selectedAccount in buildBluemediaAccountModel.
                    mutableState.update { it.copy(bluemediaAccountModel = bluemediaAccountResponse.first()) }
                    // Chained here so the authorization request is built only after
                    // bluemediaAccountModel is in state.
                    authRequest()
                }
                if (result is Result.Failure) {
                    mutableState.update { it.copy(loading = false) }
                    eventChannel.send(ConfirmationEvent.ShowGenericError)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun applyUsername(
        request: TopupAcceptRequestModel,
        username: String,
    ): TopupAcceptRequestModel = request.apply {
        // apply mutates and returns the same request instance, so every username emission
        // overwrites the field on the one captured request.
        this.username = username
    }

    //endregion

    // region helpers
    private fun buildTopupRequest(scaSkipped: Boolean): TopupAcceptRequestModel? {
        return mutableState.value.confirmationModel?.let { confirmationViewUIModel ->
            val bankAccount = confirmationViewUIModel.bankAccount ?: return null
            // Returns null, so executeTopUp does nothing, until fetchBluemediaAccount has stored
            // an account.
            val bluemediaAccount = mutableState.value.bluemediaAccountModel ?: return null
            // Missing values fall back to defaults: amount 0, operator id 0L, recipientTrusted
            // false. The number gets a "48" prefix, so "600100200" becomes "48600100200".
            TopupAcceptRequestModel(
                debitAmountData = confirmationViewUIModel.amount?.value ?: 0,
                debitAccountData = bankAccount,
                creditAccountData = bluemediaAccount,
                gsmNumber = "48" + confirmationViewUIModel.selectedContact?.phoneNumber,
                gsmOperatorId = confirmationViewUIModel.selectedOperator?.id ?: 0L,
                title = mutableState.value.title,
                recipientTrusted = confirmationViewUIModel.selectedContact?.contactTrusted ?: false,
                scaSkipped = scaSkipped,
            )
        }
    }

    private fun buildBluemediaAccountModel(): TopupMobileAuthorizationDataModel? {
        return mutableState.value.confirmationModel?.let { confirmationViewUIModel ->
            val bankAccount = confirmationViewUIModel.bankAccount ?: return null
            // When no contact is selected, phoneToTopup becomes "N/A".
            TopupMobileAuthorizationDataModel(
                creditAmountValue = confirmationViewUIModel.amount?.value ?: 0,
                debitAccountModel = bankAccount,
                title = mutableState.value.title,
                phoneToTopup = confirmationViewUIModel.selectedContact?.phoneNumber
                    ?: "N/A",
                recipientTrusted = confirmationViewUIModel.selectedContact?.contactTrusted
                    ?: false,
            ).apply {
                selectedAccount = mutableState.value.bluemediaAccountModel
            }
        }
    }
    // endregion

    // region public methods
    fun loadBluemediaAccount() {
        fetchBluemediaAccount()
    }

    fun executeTopUp(scaSkipped: Boolean) {
        // If the request cannot be built, neither use case runs and loading is left unchanged.
        buildTopupRequest(scaSkipped)?.let { request: TopupAcceptRequestModel ->
            safePrepare(fetchUsernameUseCase, Unit)
                .onStart {
                    mutableState.update { it.copy(loading = true) }
                }
                .flatMapLatest { username ->
                    safePrepare(makeTopupUseCase, applyUsername(request, username))
                }
                .onEach { result ->
                    if (result is Result.Success) {
                        eventChannel.send(ConfirmationEvent.NavigateToSummary(false))
                    }
                    if (result is Result.Failure) {
                        // The failure's error is matched against TopupSelectState values: Selected
                        // still navigates to the summary with delayError = true, while Unselected
                        // shows the generic error.
                        when (result.error) {
                            TopupSelectState.Selected -> {
                                eventChannel.send(ConfirmationEvent.NavigateToSummary(true))
                            }

                            TopupSelectState.Unselected -> {
                                eventChannel.send(ConfirmationEvent.ShowGenericError)
                            }
                        }
                    }
                }.catch { mutableState.update { it.copy(loading = false) } }
                .launchIn(viewModelScope)
        }
    }

    fun stopLoading() {
        mutableState.update { it.copy(loading = false) }
    }

    fun showConfirmation(
        confirmationModel: ConfirmationViewUIModel,
        title: String,
    ) {
        // The rest of the state stays as it is. Call this before loadBluemediaAccount, because
        // both request builders read the confirmation model and title from state.
        mutableState.update { it.copy(confirmationModel = confirmationModel, title = title) }
    }
    // endregion
}
