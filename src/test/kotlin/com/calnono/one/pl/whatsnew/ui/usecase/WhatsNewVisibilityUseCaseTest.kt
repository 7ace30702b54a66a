/*
 * Checks the start-up condition built on WhatsNewVisibilityUseCase, using two fakes that each
 * answer one method and fail the test on any other call. The helper returns the condition's
 * isEnabled result for one combination of campaign availability and onboarding state.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import app.whatsnew2.WhatsNewCampaignSource
import com.calnono.flame.testing.fake
import com.calnono.one.pl.whatsnew.startupaction.WhatsNewStartUpCondition
import onboarding2.OnboardingStartUpRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class WhatsNewVisibilityUseCaseTest {

    private fun shownAfterLogin(campaign: Boolean, onboardingStarted: Boolean) = WhatsNewStartUpCondition(
        WhatsNewVisibilityUseCase(
            fake<WhatsNewCampaignSource> { n, _ -> check(n == "isWhatsNewAvailable") { n }; campaign },
            fake<OnboardingStartUpRepository> { n, _ -> check(n == "isStarted") { n }; onboardingStarted }
        )
    ).isEnabled()

    @Test
    fun `what's new shows after login only for an available campaign outside the onboarding`() {
        // Only an available campaign with the onboarding not started enables it; a started
        // onboarding, or no campaign, disables it.
        assertEquals(listOf(true, false, false), listOf(shownAfterLogin(true, false), shownAfterLogin(true, true), shownAfterLogin(false, false)))
    }
}
