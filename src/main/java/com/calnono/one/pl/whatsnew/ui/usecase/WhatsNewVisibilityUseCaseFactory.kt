/*
 * Dagger factory for WhatsNewVisibilityUseCase, holding Providers for the campaign source and the
 * onboarding startup repository. get() resolves both Providers on every call and passes them to
 * newInstance, so each call builds a new use case rather than reusing one.
 */
package com.calnono.one.pl.whatsnew.ui.usecase

import dagger.internal.Factory
import app.whatsnew2.WhatsNewCampaignSource
import javax.inject.Provider
import onboarding2.OnboardingStartUpRepository as OnboardingStartupRepository

public class WhatsNewVisibilityUseCaseFactory(
  private val whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
  private val onboardingStartupRepositoryProvider: Provider<OnboardingStartupRepository>,
) : Factory<WhatsNewVisibilityUseCase> {
  public override fun `get`(): WhatsNewVisibilityUseCase =
      newInstance(whatsNewRepositoryProvider.get(), onboardingStartupRepositoryProvider.get())

  public companion object {
    // create stores the Providers unresolved; @JvmStatic makes create and newInstance callable as
    // static methods from Java.
    @JvmStatic
    public fun create(
      whatsNewRepositoryProvider: Provider<WhatsNewCampaignSource>,
      onboardingStartupRepositoryProvider: Provider<OnboardingStartupRepository>,
    ): WhatsNewVisibilityUseCaseFactory = WhatsNewVisibilityUseCaseFactory(whatsNewRepositoryProvider,
        onboardingStartupRepositoryProvider)

    @JvmStatic
    public fun newInstance(whatsNewRepository: WhatsNewCampaignSource,
        onboardingStartupRepository: OnboardingStartupRepository): WhatsNewVisibilityUseCase = WhatsNewVisibilityUseCase(whatsNewRepository,
        onboardingStartupRepository)
  }
}
