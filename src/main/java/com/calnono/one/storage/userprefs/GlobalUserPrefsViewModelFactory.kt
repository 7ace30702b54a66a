/*
 * Creates GlobalUserPrefsViewModel for dependency injection by gathering eleven dependencies: four
 * use cases from this package, two theme helpers, three PrinoMex helpers, a
 * GetIsDrateLorEnabledFlowUseCase and a SafeFlowUseCaseDelegate. The providers reach the fields
 * through the constructor or create(). Later, get() resolves each one and forwards the resulting
 * objects to newInstance(), the single place that calls the view model constructor. Because every
 * value is passed by position, the parameter order in the constructor, create(), get() and
 * newInstance() has to stay the same as the order in the view model's own constructor.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.common.pg.PrinoMexColorProvider
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.type.pg.PrinoMexTypeMapper
import dagger.internal.Factory
import javax.inject.Provider
import themes.ThemeProvider

/**
 * Holds eleven providers, one per view model constructor parameter. Nothing is resolved until
 * get() is called. Parameter names do not always match their types: themeSelectionDecorator is a
 * ThemeProvider and prinoMexDecorator is a PrinoMexTypeMapper.
 */
class GlobalUserPrefsViewModelFactory(
    getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    setUserThemeUseCase: Provider<SetUserThemeUseCase>,
    setUserAliasFlowUseCase: Provider<SetUserAliasFlowUseCase>,
    saveUserGlobalPositionUseCase: Provider<SaveUserGlobalPositionUseCase>,
    themeSelectionProvider: Provider<ThemeSelectionProvider>,
    themeSelectionDecorator: Provider<ThemeProvider>,
    prinoMexProvider: Provider<PrinoMexProvider>,
    prinoMexDecorator: Provider<PrinoMexTypeMapper>,
    prinoMexColorProvider: Provider<PrinoMexColorProvider>,
    getIsDrateLorEnabledFlowUseCase: Provider<GetIsDrateLorEnabledFlowUseCase>,
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GlobalUserPrefsViewModel> {
  /**
   * The four use case types held here are the ones the other factories in this package construct.
   * This class only receives finished instances through providers and never touches their
   * GlobalPositionAlertManager or DispatcherProvider.
   */
  private val getGlobalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase> = getGlobalUserPrefsFlowUseCase

  private val setUserThemeUseCaseProvider: Provider<SetUserThemeUseCase> = setUserThemeUseCase

  private val setUserAliasFlowUseCaseProvider: Provider<SetUserAliasFlowUseCase> = setUserAliasFlowUseCase

  private val saveUserGlobalPositionUseCaseProvider: Provider<SaveUserGlobalPositionUseCase> = saveUserGlobalPositionUseCase

  /**
   * The doubled suffix comes from wrapping a type that already ends in Provider. get() on this
   * field still yields a ThemeSelectionProvider, not a provider of one.
   */
  private val themeSelectionProviderProvider: Provider<ThemeSelectionProvider> = themeSelectionProvider

  private val themeSelectionDecoratorProvider: Provider<ThemeProvider> = themeSelectionDecorator

  private val prinoMexProviderProvider: Provider<PrinoMexProvider> = prinoMexProvider

  private val prinoMexDecoratorProvider: Provider<PrinoMexTypeMapper> = prinoMexDecorator

  private val prinoMexColorProviderProvider: Provider<PrinoMexColorProvider> = prinoMexColorProvider

  /**
   * This is the only use case here whose factory builds it from a DrateLorSource rather than a
   * GlobalPositionAlertManager.
   */
  private val getIsDrateLorEnabledFlowUseCaseProvider: Provider<GetIsDrateLorEnabledFlowUseCase> = getIsDrateLorEnabledFlowUseCase

  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  override fun get(): GlobalUserPrefsViewModel {
    // Kotlin evaluates the eleven get() calls left to right on every invocation, so each view
    // model receives whatever its providers return at that moment. If any provider throws, no view
    // model is created.
    return newInstance(getGlobalUserPrefsFlowUseCaseProvider.get(), setUserThemeUseCaseProvider.get(), setUserAliasFlowUseCaseProvider.get(), saveUserGlobalPositionUseCaseProvider.get(), themeSelectionProviderProvider.get(), themeSelectionDecoratorProvider.get(), prinoMexProviderProvider.get(), prinoMexDecoratorProvider.get(), prinoMexColorProviderProvider.get(), getIsDrateLorEnabledFlowUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
        setUserThemeUseCase: Provider<SetUserThemeUseCase>,
        setUserAliasFlowUseCase: Provider<SetUserAliasFlowUseCase>,
        saveUserGlobalPositionUseCase: Provider<SaveUserGlobalPositionUseCase>,
        themeSelectionProvider: Provider<ThemeSelectionProvider>,
        themeSelectionDecorator: Provider<ThemeProvider>,
        prinoMexProvider: Provider<PrinoMexProvider>,
        prinoMexDecorator: Provider<PrinoMexTypeMapper>,
        prinoMexColorProvider: Provider<PrinoMexColorProvider>,
        getIsDrateLorEnabledFlowUseCase: Provider<GetIsDrateLorEnabledFlowUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ): GlobalUserPrefsViewModelFactory {
      return GlobalUserPrefsViewModelFactory(getGlobalUserPrefsFlowUseCase, setUserThemeUseCase, setUserAliasFlowUseCase, saveUserGlobalPositionUseCase, themeSelectionProvider, themeSelectionDecorator, prinoMexProvider, prinoMexDecorator, prinoMexColorProvider, getIsDrateLorEnabledFlowUseCase, safeFlowUseCaseDelegate)
    }

    @JvmStatic
    fun newInstance(
        getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
        setUserThemeUseCase: SetUserThemeUseCase, setUserAliasFlowUseCase: SetUserAliasFlowUseCase,
        saveUserGlobalPositionUseCase: SaveUserGlobalPositionUseCase,
        themeSelectionProvider: ThemeSelectionProvider, themeSelectionDecorator: ThemeProvider,
        prinoMexProvider: PrinoMexProvider, prinoMexDecorator: PrinoMexTypeMapper,
        prinoMexColorProvider: PrinoMexColorProvider,
        getIsDrateLorEnabledFlowUseCase: GetIsDrateLorEnabledFlowUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): GlobalUserPrefsViewModel {
      // This path builds the view model directly from ready objects, with no providers involved.
      return GlobalUserPrefsViewModel(getGlobalUserPrefsFlowUseCase, setUserThemeUseCase, setUserAliasFlowUseCase, saveUserGlobalPositionUseCase, themeSelectionProvider, themeSelectionDecorator, prinoMexProvider, prinoMexDecorator, prinoMexColorProvider, getIsDrateLorEnabledFlowUseCase, safeFlowUseCaseDelegate)
    }
  }
}
