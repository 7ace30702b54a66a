/*
 * Builds KidsOnboardingWelcomeStepViewModel instances for dagger from nine providers, one per
 * constructor argument. Each get call asks every provider for its value and passes the results by
 * name to newInstance, which calls the view model constructor. Whether a dependency is new or
 * shared depends on how its provider is scoped, not on this class. create only wraps the providers
 * and resolves nothing, so no dependency is requested until get runs. Some names change along the
 * way; for example, getAppLanguageUseCaseProvider feeds the kidsGetAppLanguageUseCase argument.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome

import dagger.internal.Factory
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.user.displayname.DisplayNameSource
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.locale.domain.usecase.SetAppLanguageUseCase
import com.calnono.one.storage.userprefs.GetAppLanguageUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import config.feature.FeatureConfig
import currency.format.CurrencyFormatOptions
import javax.inject.Provider

public class KidsOnboardingWelcomeStepViewModelFactory(
  private val stringLoaderProvider: Provider<LocalizedStrings>,
  private val coreConfigProvider: Provider<CurrencyFormatOptions>,
  private val getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
  private val decoratorProvider: Provider<DisplayNameSource>,
  private val getAppLanguageUseCaseProvider: Provider<GetAppLanguageUseCase>,
  private val setAppLanguageUseCaseProvider: Provider<SetAppLanguageUseCase>,
  private val getGlobalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val kidsOnboardingConfigProvider: Provider<FeatureConfig>,
) : Factory<KidsOnboardingWelcomeStepViewModel> {
  /**
   * Calls get on each of the nine providers once per invocation, in the order the arguments are
   * written. Two calls to this method therefore build two separate view model objects, even when
   * the providers hand back the same dependencies.
   */
  public override fun `get`(): KidsOnboardingWelcomeStepViewModel = Companion.newInstance(stringLoader
      = stringLoaderProvider.`get`(), coreConfig = coreConfigProvider.`get`(), getUserDataUseCase =
      getUserDataUseCaseProvider.`get`(), decorator = decoratorProvider.`get`(),
      kidsGetAppLanguageUseCase = getAppLanguageUseCaseProvider.`get`(), kidSetAppLanguageUseCase =
      setAppLanguageUseCaseProvider.`get`(), getGlobalUserPrefsFlowUseCase =
      getGlobalUserPrefsFlowUseCaseProvider.`get`(), safeFlowUseCaseDelegate =
      safeFlowUseCaseDelegateProvider.`get`(), kidsOnboardingConfig = kidsOnboardingConfigProvider.`get`())

  public companion object {
    // Takes providers rather than values, so nothing is resolved until get is called on the
    // returned factory.
    @JvmStatic
    @MethodMarker
    public fun create(
      stringLoader: Provider<LocalizedStrings>,
      coreConfig: Provider<CurrencyFormatOptions>,
      getUserDataUseCase: Provider<GetUserDataUseCase>,
      decorator: Provider<DisplayNameSource>,
      kidsGetAppLanguageUseCase: Provider<GetAppLanguageUseCase>,
      kidSetAppLanguageUseCase: Provider<SetAppLanguageUseCase>,
      getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      kidsOnboardingConfig: Provider<FeatureConfig>,
    ): KidsOnboardingWelcomeStepViewModelFactory = KidsOnboardingWelcomeStepViewModelFactory(stringLoaderProvider
        = stringLoader, coreConfigProvider = coreConfig, getUserDataUseCaseProvider =
        getUserDataUseCase, decoratorProvider = decorator, getAppLanguageUseCaseProvider =
        kidsGetAppLanguageUseCase, setAppLanguageUseCaseProvider = kidSetAppLanguageUseCase,
        getGlobalUserPrefsFlowUseCaseProvider = getGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate, kidsOnboardingConfigProvider =
        kidsOnboardingConfig)

    // Unlike create, it is not annotated JvmStatic, so Java code reaches it through Companion. It
    // forwards the nine resolved values by name to the view model constructor.
    @MethodMarker
    public fun newInstance(
      stringLoader: LocalizedStrings,
      coreConfig: CurrencyFormatOptions,
      getUserDataUseCase: GetUserDataUseCase,
      decorator: DisplayNameSource,
      kidsGetAppLanguageUseCase: GetAppLanguageUseCase,
      kidSetAppLanguageUseCase: SetAppLanguageUseCase,
      getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      kidsOnboardingConfig: FeatureConfig,
    ): KidsOnboardingWelcomeStepViewModel = KidsOnboardingWelcomeStepViewModel(stringLoader = stringLoader,
        coreConfig = coreConfig, getUserDataUseCase = getUserDataUseCase, decorator = decorator,
        kidsGetAppLanguageUseCase = kidsGetAppLanguageUseCase, kidSetAppLanguageUseCase =
        kidSetAppLanguageUseCase, getGlobalUserPrefsFlowUseCase = getGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate, kidsOnboardingConfig =
        kidsOnboardingConfig)
  }
}
