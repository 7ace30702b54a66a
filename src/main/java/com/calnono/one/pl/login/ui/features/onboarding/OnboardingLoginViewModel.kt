/*
 * View model for the onboarding login screen. It launches two use-case flows in viewModelScope, so
 * both stop when the view model is cleared.
 */
package com.calnono.one.pl.login.ui.features.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.pl.login.domain.usecase.GartaVoAppConfigUseCase
import com.calnono.one.pl.login.domain.usecase.InitDynatraceLoggingUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class OnboardingLoginViewModel(
    private val gartaVoAppConfigUseCase: GartaVoAppConfigUseCase,
    private val initDynatraceLoggingUseCase: InitDynatraceLoggingUseCase,
) : ViewModel() {

    /**
     * Each emitted true value fails check and throws IllegalStateException inside the collector,
     * because a trusted device must not be in onboarding. The returned Job can cancel the
     * collection.
     */
    fun checkGartaVo() = gartaVoAppConfigUseCase.prepare(Unit).onEach { isTrustedDevice ->
        check(!isTrustedDevice) { "Invalid state - Trusted device should not go into onboarding process" }
    }.launchIn(viewModelScope)

    fun initDynatraceLogging() {
        // Emitted values are ignored. The flow is collected only so the use case's work runs.
        initDynatraceLoggingUseCase.prepare(Unit).launchIn(viewModelScope)
    }
}
