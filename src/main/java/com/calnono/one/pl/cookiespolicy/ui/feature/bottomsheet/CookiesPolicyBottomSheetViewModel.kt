/*
 * View model behind the cookie consent bottom sheet that turns button actions into consent writes
 * and one-shot UI effects. Each action starts its use-case flows through safePrepare, which comes
 * from the delegated SafeFlowUseCaseDelegate, and launches them in viewModelScope. It then sends a
 * SideEffect into a channel that is exposed as the effects flow for the sheet to collect. Nothing
 * waits for those writes to finish before the effect is sent.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.calnono.one.pl.cookiespolicy.domain.usecase.ClearDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.IncrementDisagreeCountUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetConsentStateUseCase
import com.calnono.one.pl.cookiespolicy.domain.usecase.SetTodayAsLastConsentsChangeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import consent2.ConsentStateInput
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Registered through Anvil into the AppScope multibinding, bound as ViewModel.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class CookiesPolicyBottomSheetViewModel(
    private val incrementDisagreeCountUseCase: IncrementDisagreeCountUseCase,
    private val setTodayAsLastConsentsChangeUseCase: SetTodayAsLastConsentsChangeUseCase,
    private val setConsentStateUseCase: SetConsentStateUseCase,
    private val clearDisagreeCountUseCase: ClearDisagreeCountUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The default Channel is rendezvous, so each send suspends until a collector receives; this is
     * why sends run in launched coroutines. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<SideEffect>()
    val effects = effectChannel.receiveAsFlow()

    fun navigateToCookiePolicyDocument() {
        viewModelScope.launch {
            effectChannel.send(SideEffect.NavigateToCookiesPolicyDocument)
        }
    }

    fun navigateToCookiesPage() {
        // Only records the last consents change; the consent states are left as they were before
        // navigating.
        setTodayAsLastConsentsChangeUseCase.safePrepare(Unit).launchIn(viewModelScope)
        viewModelScope.launch {
            effectChannel.send(SideEffect.NavigateToCookiesPolicyPage)
        }
    }

    /**
     * Grants all three consent types, clears the disagree count and runs the set-today use case,
     * then dismisses the sheet.
     */
    fun acceptAllAndNavigate() {
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.TECHNICAL, ConsentStateModel.AGREED)
        ).launchIn(viewModelScope)
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.ANALYTICS, ConsentStateModel.AGREED)
        ).launchIn(viewModelScope)
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.MARKETING, ConsentStateModel.AGREED)
        ).launchIn(viewModelScope)
        clearDisagreeCountUseCase.safePrepare(Unit).launchIn(viewModelScope)
        setTodayAsLastConsentsChangeUseCase.safePrepare(Unit).launchIn(viewModelScope)
        viewModelScope.launch {
            effectChannel.send(SideEffect.DismissBottomSheet)
        }
    }

    /**
     * Technical consent is set to AGREED even on reject. Only analytics and marketing become
     * DISAGREED, and the disagree count is incremented rather than cleared.
     */
    fun rejectAllAndNavigate() {
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.TECHNICAL, ConsentStateModel.AGREED)
        ).launchIn(viewModelScope)
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.ANALYTICS, ConsentStateModel.DISAGREED)
        ).launchIn(viewModelScope)
        setConsentStateUseCase.safePrepare(
            ConsentStateInput(ConsentTypeModel.MARKETING, ConsentStateModel.DISAGREED)
        ).launchIn(viewModelScope)
        incrementDisagreeCountUseCase.safePrepare(Unit).launchIn(viewModelScope)
        setTodayAsLastConsentsChangeUseCase.safePrepare(Unit).launchIn(viewModelScope)
        viewModelScope.launch {
            effectChannel.send(SideEffect.DismissBottomSheet)
        }
    }

    /**
     * NavigateToCookiesPolicyPage comes from navigateToCookiesPage and
     * NavigateToCookiesPolicyDocument from navigateToCookiePolicyDocument. DismissBottomSheet
     * comes from both accept and reject.
     */
    sealed class SideEffect {
        data object NavigateToCookiesPolicyPage : SideEffect()
        data object DismissBottomSheet : SideEffect()
        data object NavigateToCookiesPolicyDocument : SideEffect()
    }
}
