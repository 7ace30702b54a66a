/*
 * Dagger factory for PersonalAreaSettingsViewModel that keeps a Provider for each of its five
 * dependencies. get() resolves every provider at call time and passes the results to newInstance.
 * Each call therefore builds a new view model from whatever instances the providers return at that
 * moment.
 */
package com.calnono.one.personalarea.ui.feature.settings

import javax.inject.Provider
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.velrero.usecase.GetControlsByConfigUseCase
import annotations.MethodMarker
import permission.PermissionChecker
import com.calnono.flame.components.view.button.ThemeProvider

internal class PersonalAreaSettingsViewModelFactory(
    private val getControlsByConfigUseCase: Provider<GetControlsByConfigUseCase>,
    private val themeSelectionDecorator: Provider<ThemeProvider>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val onePermissionsManager: Provider<PermissionChecker>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PersonalAreaSettingsViewModel> {
    /**
     * The providers are resolved here, on each call, and not when the factory is created.
     */
    override fun get(): PersonalAreaSettingsViewModel {
        return newInstance(getControlsByConfigUseCase.get(), themeSelectionDecorator.get(), stringLoader.get(), onePermissionsManager.get(), safeFlowUseCaseDelegate.get())
    }

    companion object {
        /**
         * Only wraps the providers and resolves none of them, so it is cheap to call before the
         * dependencies are ready.
         */
        @JvmStatic
        @MethodMarker
        fun create(getControlsByConfigUseCase: Provider<GetControlsByConfigUseCase>, themeSelectionDecorator: Provider<ThemeProvider>, stringLoader: Provider<LocalizedStrings>, onePermissionsManager: Provider<PermissionChecker>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): PersonalAreaSettingsViewModelFactory {
            return PersonalAreaSettingsViewModelFactory(getControlsByConfigUseCase, themeSelectionDecorator, stringLoader, onePermissionsManager, safeFlowUseCaseDelegate)
        }

        /**
         * Builds the view model from dependencies that are already resolved, passing them in
         * constructor order. get() uses it, and callers that already hold the dependencies can
         * call it directly.
         */
        @MethodMarker
        fun newInstance(getControlsByConfigUseCase: GetControlsByConfigUseCase, themeSelectionDecorator: ThemeProvider, stringLoader: LocalizedStrings, onePermissionsManager: PermissionChecker, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): PersonalAreaSettingsViewModel {
            return PersonalAreaSettingsViewModel(getControlsByConfigUseCase, themeSelectionDecorator, stringLoader, onePermissionsManager, safeFlowUseCaseDelegate)
        }
    }
}
