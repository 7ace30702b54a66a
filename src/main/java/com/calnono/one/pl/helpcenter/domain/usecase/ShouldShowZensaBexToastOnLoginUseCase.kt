/*
 * Decides whether to show a toast on login and emits exactly one Boolean. It reads the pending
 * internal navigation from the navigator. The result is true only when that navigation is
 * ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT and onboarding has not started.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.navigation.internal.InternalNavigator
import onboarding2.OnboardingStartUpRepository

class ShouldShowZensaBexToastOnLoginUseCase(
    private val onboardingStartupRepository: OnboardingStartUpRepository,
    private val navigationRepository: InternalNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // Stays false when no navigation is pending, which makes the emitted result false.
        var true_if_from_advisor = false
        val navigation: InternalNavigation? = navigationRepository.internalNavigation

        if (navigation != null) {
            navigationRepository.internalNavigation = navigation
            // Any destination other than the restore-latest-context navigation leaves this false.
            true_if_from_advisor = navigation == HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT
        }

        // The toast is shown only when onboarding has not started and the pending navigation restores the advisor context.
        emit(!onboardingStartupRepository.isStarted() && true_if_from_advisor)
    }
}
