/*
 * Decides whether What's New may be shown: only when the campaign source reports it available and
 * onboarding startup has not begun.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import app.whatsnew2.WhatsNewCampaignSource
import onboarding2.OnboardingStartUpRepository as OnboardingStartupRepository
import javax.inject.Inject

class WhatsNewVisibilityUseCase @Inject constructor(
    private val whatsNewRepository: WhatsNewCampaignSource,
    private val onboardingStartupRepository: OnboardingStartupRepository
) {
    fun isVisible(): Boolean {
        // && short-circuits, so isStarted is not called when nothing is available.
        return whatsNewRepository.isWhatsNewAvailable() &&
            !onboardingStartupRepository.isStarted()
    }
}
