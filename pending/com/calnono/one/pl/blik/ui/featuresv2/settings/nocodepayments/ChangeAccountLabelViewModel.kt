/*
 * Handles saving an edited account label: an unchanged label only closes the sheet, while a
 * changed one is validated and, if error-free, sent through the set-label use case. Form state
 * lives in the base class's mutableState, with the injected validator as its reducer, and outcomes
 * reach the UI as one-off events on eventFlow.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments

import app.accountlabel.AccountLabelEvent
import accountlabel.AccountLabelFormValidator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.settingsv2.SetBlikAppLabelSettingUseCase
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewModel
import com.calnono.one.pl.domain.error.PolandError
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2

/**
 * Anvil adds this class to the app-scope ViewModel multibinding, so it is looked up by that bound
 * type.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ChangeAccountLabelViewModel(
    private val formValidator: AccountLabelFormValidator,
    private val setBlikAppLabelSettingUseCase: SetBlikAppLabelSettingUseCase,
    safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
) : UpdateLabelBaseViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Default capacity is rendezvous, so each send suspends until a collector of eventFlow takes
     * the event.
     */
    private val eventChannel = Channel<AccountLabelEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private fun updateAccountLabel(label: String) {
        setBlikAppLabelSettingUseCase.safeInvoke(label)
            .onStart {
                mutableState.update { it.copy(isLoading = true) }
            }.onEach { result: Result2<Unit, PolandError<Unit>> ->
                if (result is Result2.Success) {
                    eventChannel.send(AccountLabelEvent.LabelChangeSuccess(label))
                }
                if (result is Result2.Failure) {
                    val error = result.error
                    // Specific errors are shown as the generic global error, while Global errors
                    // below keep their own type.
                    if (error is PolandError.Specific) {
                        eventChannel.send(AccountLabelEvent.ErrorEvent(GlobalErrorType.GENERIC_ERROR))
                    }
                    if (error is PolandError.Global) {
                        eventChannel.send(AccountLabelEvent.ErrorEvent(error.type.errorType))
                    }
                }
            }.catch {
                mutableState.update { it.copy(isLoading = false) }
            }.launchIn(viewModelScope)
    }

    override fun onSaveClicked() {
        // Example: original label "Main" and current value "Main" leave nothing to save, so only
        // CloseBottomSheet is sent; launch is needed because send suspends.
        if (state.value.label.value == state.value.originalLabel) {
            viewModelScope.launch {
                eventChannel.send(AccountLabelEvent.CloseBottomSheet)
            }
        } else {
            if (!state.value.isLiveValidationEnabled) {
                // On the first save attempt the state passes through the validator and live
                // validation is switched on, before the check below reads label.error.
                mutableState.update { currentState ->
                    stateReducer.reduce(currentState).copy(isLiveValidationEnabled = true)
                }
            }
            if (mutableState.value.label.error == null) {
                updateAccountLabel(mutableState.value.label.value)
            }
        }
    }

    /**
     * Exposes the injected validator as the reducer used in onSaveClicked.
     */
    override val stateReducer: AccountLabelFormValidator
        get() = formValidator
}
