/*
 * Supplies OnboardingLoginViewModel for dependency injection. It keeps one Provider per use case,
 * and each get() takes an instance from both providers and hands them to newInstance, which calls
 * the view-model constructor. create only wraps the two providers into a factory; newInstance
 * builds a view model from use cases that already exist.
 */
package com.calnono.one.pl.login.ui.features.onboarding

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.pl.login.domain.usecase.GartaVoAppConfigUseCase
import com.calnono.one.pl.login.domain.usecase.InitDynatraceLoggingUseCase

public class OnboardingLoginViewModelFactory : Factory<OnboardingLoginViewModel> {
  private val gartaVoAppConfigUseCaseProvider: Provider<GartaVoAppConfigUseCase>

  private val initDynatraceLoggingUseCaseProvider: Provider<InitDynatraceLoggingUseCase>

  public constructor(gartaVoAppConfigUseCaseProvider: Provider<GartaVoAppConfigUseCase>,
      initDynatraceLoggingUseCaseProvider: Provider<InitDynatraceLoggingUseCase>) {
    this.gartaVoAppConfigUseCaseProvider = gartaVoAppConfigUseCaseProvider
    this.initDynatraceLoggingUseCaseProvider = initDynatraceLoggingUseCaseProvider
  }

  /**
   * Each call builds a new view model, asking the config provider first and then the logging
   * provider.
   */
  override public fun `get`(): OnboardingLoginViewModel =
      newInstance(gartaVoAppConfigUseCaseProvider.get(), initDynatraceLoggingUseCaseProvider.get())

  public companion object {
    @JvmStatic
    public fun create(gartaVoAppConfigUseCaseProvider: Provider<GartaVoAppConfigUseCase>,
        initDynatraceLoggingUseCaseProvider: Provider<InitDynatraceLoggingUseCase>): OnboardingLoginViewModelFactory = OnboardingLoginViewModelFactory(gartaVoAppConfigUseCaseProvider, initDynatraceLoggingUseCaseProvider)

    @JvmStatic
    public fun newInstance(gartaVoAppConfigUseCase: GartaVoAppConfigUseCase,
        initDynatraceLoggingUseCase: InitDynatraceLoggingUseCase): OnboardingLoginViewModel =
        OnboardingLoginViewModel(gartaVoAppConfigUseCase, initDynatraceLoggingUseCase)
  }
}
