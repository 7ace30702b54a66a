/*
 * Checks when the use case says to show the advisor toast after login. The expected answer is true
 * only when the pending internal navigation is ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT and
 * onboarding has not started. toast() also returns the navigator's pending navigation after the
 * run, and every case expects it to be unchanged.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import onboarding2.OnboardingStartUpRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class ShouldShowZensaBexToastOnLoginUseCaseTest {

    /**
     * Returns the emitted flag paired with the navigator's internalNavigation, read after the use
     * case ran.
     */
    private fun toast(pending: InternalNavigation, onboardingStarted: Boolean) = runBlocking {
        val navigator = object : InternalNavigator {
            override var internalNavigation: InternalNavigation = pending
            override var navigationData: NavigationData? = null
        }
        ShouldShowZensaBexToastOnLoginUseCase(
            object : OnboardingStartUpRepository { override fun isStarted() = onboardingStarted },
            navigator, object : DispatcherProvider {}
        ).prepare(Unit).single() to navigator.internalNavigation
    }

    @Test
    fun `the advisor toast follows a login from the advisor, not during onboarding`() {
        val advisor = HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT
        assertEquals(true to advisor, toast(advisor, onboardingStarted = false))
        assertEquals(false to advisor, toast(advisor, onboardingStarted = true))
        // Another pending target gives false even when onboarding has not started.
        assertEquals(false to HelpCenterNavigation.CONTACT, toast(HelpCenterNavigation.CONTACT, onboardingStarted = false))
    }
}
