/*
 * Builds PersonalAreaThemeSelectionViewModel instances from eight dependencies, each held behind a
 * Provider. The static create method only stores the Providers and resolves none of them. The
 * Providers are read only when get() runs, which fetches one value from each and passes all eight
 * to newInstance. Code that already holds the concrete dependencies can call newInstance directly.
 */
package com.calnono.one.personalarea.ui.feature.theme

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.calnono.one.storage.userprefs.SetUserThemeUseCase
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.flame.components.view.button.ThemeProvider

/**
 * Keeps the eight Providers unresolved, so building this factory does not create any dependency.
 * Each constructor parameter lines up with the parameter of the same position in newInstance.
 */
class PersonalAreaThemeSelectionViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getGlobalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val setUserThemeUseCaseProvider: Provider<SetUserThemeUseCase>,
    private val themeSelectionProviderProvider: Provider<ThemeSelectionProvider>,
    private val themeSelectionDecoratorProvider: Provider<ThemeProvider>,
    private val backgroundThemeManagerProvider: Provider<BackgroundThemeManager>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<PersonalAreaThemeSelectionViewModel> {

    /**
     * Calls get() on each Provider every time it runs. Whether two ViewModels end up sharing a
     * dependency therefore depends on how that Provider is scoped, not on this class. The
     * arguments go to newInstance in constructor order.
     */
    override fun get(): PersonalAreaThemeSelectionViewModel = newInstance(
        safeFlowUseCaseDelegateProvider.get(),
        getGlobalUserPrefsFlowUseCaseProvider.get(),
        setUserThemeUseCaseProvider.get(),
        themeSelectionProviderProvider.get(),
        themeSelectionDecoratorProvider.get(),
        backgroundThemeManagerProvider.get(),
        loadingViewModelManagerProvider.get(),
        trackerManagerProvider.get()
    )

    companion object {
        // Only wraps the given Providers in a new factory. No Provider is read until get() is
        // called on the result.
        @MethodMarker
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            setUserThemeUseCase: Provider<SetUserThemeUseCase>,
            themeSelectionProvider: Provider<ThemeSelectionProvider>,
            themeSelectionDecorator: Provider<ThemeProvider>,
            backgroundThemeManager: Provider<BackgroundThemeManager>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            trackerManager: Provider<AnalyticsTracker>
        ): PersonalAreaThemeSelectionViewModelFactory =
            PersonalAreaThemeSelectionViewModelFactory(
                safeFlowUseCaseDelegate,
                getGlobalUserPrefsFlowUseCase,
                setUserThemeUseCase,
                themeSelectionProvider,
                themeSelectionDecorator,
                backgroundThemeManager,
                loadingViewModelManager,
                trackerManager
            )

        // This method has no @JvmStatic, so Java callers reach it through the companion object. It
        // passes the eight arguments in the same order to the ViewModel constructor, so that order
        // must stay in step with the constructor's parameter list.
        @MethodMarker
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            setUserThemeUseCase: SetUserThemeUseCase,
            themeSelectionProvider: ThemeSelectionProvider,
            themeSelectionDecorator: ThemeProvider,
            backgroundThemeManager: BackgroundThemeManager,
            loadingViewModelManager: LoadingViewModelManager,
            trackerManager: AnalyticsTracker
        ): PersonalAreaThemeSelectionViewModel = PersonalAreaThemeSelectionViewModel(
            safeFlowUseCaseDelegate,
            getGlobalUserPrefsFlowUseCase,
            setUserThemeUseCase,
            themeSelectionProvider,
            themeSelectionDecorator,
            backgroundThemeManager,
            loadingViewModelManager,
            trackerManager
        )
    }
}
