/*
 * Runs the top-up confirmation screen. It holds screen data (amount, account, receiver and a
 * loading flag) in a state flow and sends one-time outcomes through a channel-backed effects flow.
 * After the screen supplies data through updateTopupData, handleAuthData takes one of two paths.
 * If an account is selected, it authorizes the request. If not, it fetches a bank account and
 * returns it as an effect. When authorization needs no SCA validation, executeTopup runs straight
 * away; other scenarios go to the screen as effects. The use-case flows are wrapped by safePrepare
 * from the delegated SafeFlowUseCaseDelegate, launched in viewModelScope, and set loading when
 * they start.
 */
package com.calnono.one.pl.topup.ui.feature.confirmation

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import com.calnono.one.pl.topup.domain.usecase.ConfirmTopupUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBluemediaAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.topup.domain.usecase.MakeTopupUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import sendmoney.confirmation.ConfirmationState
import sendmoney.confirmation.ConfirmationViewState
import topup.TopupBankAccountModel
import topup.TopupMobileAuthorizationDataModel
import topup.contact.TopupContactDataItem

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is built by injection
 * with the five dependencies below.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TopupConfirmationViewModel(
    private val fetchBluemediaAccountUseCase: FetchBluemediaAccountUseCase,
    private val makeTopupUseCase: MakeTopupUseCase,
    private val confirmTopupUseCase: ConfirmTopupUseCase,
    private val fetchUsernameUseCase: FetchUsernameUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val uiStateMutable: MutableStateFlow<ConfirmationViewState> =
        MutableStateFlow(ConfirmationViewState.EMPTY)
    val uiStateFlow: StateFlow<ConfirmationViewState> = uiStateMutable

    /**
     * Channel() has no buffer, so send suspends until a collector takes the value, and
     * receiveAsFlow gives each effect to a single collector only.
     */
    private val effectChannel: Channel<ConfirmationState> = Channel()
    val effects: Flow<ConfirmationState> = effectChannel.receiveAsFlow()

    fun updateTopupData(
        amount: Int,
        account: TopupBankAccountModel?,
        receiver: TopupContactDataItem?,
    ) {
        // If either the account or the receiver is null, the whole update is skipped, and the
        // amount is dropped too.
        if (account != null && receiver != null) {
            uiStateMutable.update {
                it.copy(amount = amount, account = account, receiver = receiver)
            }
        }
    }

    fun handleAuthData(
        topupAuthData: TopupMobileAuthorizationDataModel,
        topupAcceptRequestModel: TopupAcceptRequestModel?,
    ) {
        if (topupAuthData.selectedAccount != null) {
            authorizeRequest(
                topupAuthData,
                topupAcceptRequestModel,
            )
        } else {
            fetchBluemediaAccount()
        }
    }

    private fun authorizeRequest(
        topupAuthData: TopupMobileAuthorizationDataModel,
        topupAcceptRequestModel: TopupAcceptRequestModel?,
    ) {
        // The dismissAction clears loading when the delegate's safe wrapper dismisses the flow.
        confirmTopupUseCase.safePrepare(
            input = topupAuthData,
            dismissAction = {
                uiStateMutable.update { it.copy(loading = false) }
            },
        )
            .onStart {
                uiStateMutable.update { it.copy(loading = true) }
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        val scaScenarioModel = it.data

                        // Without SCA validation, loading is not cleared here, because
                        // executeTopup sets it again and clears it on completion. If the accept
                        // request is null, nothing else runs, and loading stays set until
                        // hideLoading or dismissal.
                        if (scaScenarioModel is ScaScenarioModel.NoScaValidation) {
                            if (topupAcceptRequestModel != null) {
                                executeTopup(topupAcceptRequestModel)
                            }
                        } else {
                            uiStateMutable.update { state -> state.copy(loading = false) }
                            // Any scenario that needs SCA validation is passed to the screen to
                            // handle.
                            effectChannel.send(ConfirmationState.ConfirmationOK(scaScenarioModel))
                        }
                    }
                    is Result2.Failure -> {
                        uiStateMutable.update { state -> state.copy(loading = false) }
                        effectChannel.send(ConfirmationState.ConfirmationError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchBluemediaAccount() {
        fetchBluemediaAccountUseCase.safePrepare(
            input = Unit,
            dismissAction = {
                uiStateMutable.update { it.copy(loading = false) }
            },
        )
            .onStart {
                uiStateMutable.update { it.copy(loading = true) }
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        // first() throws on an empty account list. On success, loading is left set
                        // for the screen to clear.
                        val bankAccount = it.data.first()

                        effectChannel.send(
                            ConfirmationState.CacheBluemediaAccount(
                                bankAccount,
                            ),
                        )
                    }
                    is Result2.Failure -> {
                        uiStateMutable.update { state -> state.copy(loading = false) }
                        effectChannel.send(ConfirmationState.BluemediaAccountError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Lets the screen clear the loading flag in cases this class leaves it set, such as after
     * CacheBluemediaAccount.
     */
    fun hideLoading() {
        uiStateMutable.update { it.copy(loading = false) }
    }

    fun executeTopup(topupAcceptRequestModel: TopupAcceptRequestModel) {
        // Here the username flow emits the username string itself, not a Result2, because the
        // value feeds withUsername directly.
        fetchUsernameUseCase.safePrepare(Unit)
            .onStart {
                uiStateMutable.update { it.copy(loading = true) }
            }
            .flatMapLatest { username ->
                makeTopupUseCase.safePrepare(
                    topupAcceptRequestModel.withUsername(username),
                )
            }
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        effectChannel.send(
                            ConfirmationState.TopupOK(
                                scaScenarioModel = ScaScenarioModel.NoScaValidation(),
                            ),
                        )
                    }
                    is Result2.Failure -> {
                        effectChannel.send(ConfirmationState.ConfirmationError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .onCompletion {
                uiStateMutable.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * apply changes the given model in place and returns the same instance, so the caller's object
     * also ends up carrying the username.
     */
    private fun TopupAcceptRequestModel.withUsername(username: String) = this.apply {
        this.username = username
    }
}
