/*
 * Builds WallpaperViewModel instances from six injected providers in the Dagger factory style.
 * get() pulls one value from each provider and passes them by position to newInstance, which calls
 * the constructor, so every get() call yields a new view model. create wraps the providers without
 * resolving them, while newInstance serves callers that already hold the dependencies. The
 * argument order in both must match the constructor's parameter order.
 */
package app.wallpaper

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.storage.userprefs.SetUserThemeUseCase
import com.calnono.flame.components.view.button.ThemeProvider

class WallpaperViewModelFactory(
    private val themeSelectionProvider: Provider<ThemeSelectionProvider>,
    private val themeSelectionDecorator: Provider<ThemeProvider>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val backgroundThemeManager: Provider<BackgroundThemeManager>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val setUserThemeUseCase: Provider<SetUserThemeUseCase>,
) :
    Factory<WallpaperViewModel> {
    /**
     * Providers are read here, on each call, not when the factory is built, so whatever each
     * Provider.get returns at that moment is used.
     */
    override fun get(): WallpaperViewModel =
        newInstance(
            themeSelectionProvider.get(),
            themeSelectionDecorator.get(),
            safeFlowUseCaseDelegate.get(),
            backgroundThemeManager.get(),
            loadingViewModelManager.get(),
            setUserThemeUseCase.get(),
        )

    companion object {
        // JvmStatic exposes create and newInstance as static methods on the factory class for Java
        // callers.
        @JvmStatic
        fun create(
            themeSelectionProvider: Provider<ThemeSelectionProvider>,
            themeSelectionDecorator: Provider<ThemeProvider>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            backgroundThemeManager: Provider<BackgroundThemeManager>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            setUserThemeUseCase: Provider<SetUserThemeUseCase>,
        ): WallpaperViewModelFactory =
            WallpaperViewModelFactory(
                themeSelectionProvider, themeSelectionDecorator,
                safeFlowUseCaseDelegate, backgroundThemeManager,
                loadingViewModelManager, setUserThemeUseCase,
            )

        // Constructs the view model directly with no providers involved; get delegates here, so
        // both paths build it the same way.
        @JvmStatic
        fun newInstance(
            themeSelectionProvider: ThemeSelectionProvider,
            themeSelectionDecorator: ThemeProvider,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            backgroundThemeManager: BackgroundThemeManager,
            loadingViewModelManager: LoadingViewModelManager,
            setUserThemeUseCase: SetUserThemeUseCase,
        ): WallpaperViewModel =
            WallpaperViewModel(
                themeSelectionProvider,
                themeSelectionDecorator,
                safeFlowUseCaseDelegate,
                backgroundThemeManager,
                loadingViewModelManager,
                setUserThemeUseCase,
            )
    }
}
