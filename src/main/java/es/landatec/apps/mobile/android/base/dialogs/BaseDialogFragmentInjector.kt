/*
 * Gives a BaseDialogFragmentKt thirteen dependencies, each through its own static function that
 * assigns one argument to one property of the fragment. The functions keep no state and return
 * nothing. The fragment must already exist, and calling a function again replaces the value it set
 * before. In several functions the property name differs from the parameter name, so the
 * assignment line, not the function name, shows which property receives the value.
 */
package es.landatec.apps.mobile.android.base.dialogs

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import app.navigation.binding.NavigationDecorators
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import es.landatec.apps.domain.use_cases.UseCaseFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import injection2.Marker2
import permission.PermissionRequester

/**
 * This class's sole responsibility is injecting objects into a [BaseDialogFragmentKt].
 */
class BaseDialogFragmentInjector : Marker2<BaseDialogFragmentKt> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectImageManager(
            instance: BaseDialogFragmentKt,
            imageManager: ImageManager) {
            instance.imageManager = imageManager

        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: BaseDialogFragmentKt,
            loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager

        }

        @MethodMarker
        @JvmStatic
        fun injectNewUseCaseProvider(
            instance: BaseDialogFragmentKt,
            newUseCaseProvider: UseCaseProvider) {
            // The UseCaseProvider argument is stored in the router property, not in a property
            // named after the parameter.
            instance.router = newUseCaseProvider

        }

        @MethodMarker
        @JvmStatic
        fun injectOptionDecoratorProvider(
            instance: BaseDialogFragmentKt,
            optionDecoratorProvider: NavigationDecorators) {
            // The NavigationDecorators argument is stored in themeProvider.
            instance.themeProvider = optionDecoratorProvider

        }

        @MethodMarker
        @JvmStatic
        fun injectPermissionsManager(
            instance: BaseDialogFragmentKt,
            permissionsManager: PermissionRequester) {
            // The PermissionRequester argument is stored in dialogTracker.
            instance.dialogTracker = permissionsManager

        }

        @MethodMarker
        @JvmStatic
        fun injectSessionManager(
            instance: BaseDialogFragmentKt,
            sessionManager: SessionManager) {
            instance.sessionManager = sessionManager

        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: BaseDialogFragmentKt,
            stringLoader: LocalizedStrings) {
            // The LocalizedStrings argument is stored in the analytics property.
            instance.analytics = stringLoader

        }

        @MethodMarker
        @JvmStatic
        fun injectTimeManager(
            instance: BaseDialogFragmentKt,
            timeManager: TimeManager) {
            instance.timeManager = timeManager

        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: BaseDialogFragmentKt,
            toolbarManager: ToolbarManager) {
            instance.toolbarManager = toolbarManager

        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: BaseDialogFragmentKt,
            trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker argument is stored in resourceProvider.
            instance.resourceProvider = trackerManager

        }

        @MethodMarker
        @JvmStatic
        fun injectUseCaseHandler(
            instance: BaseDialogFragmentKt,
            useCaseHandler: UseCaseHandler) {
            instance.useCaseHandler = useCaseHandler

        }

        @MethodMarker
        @JvmStatic
        fun injectUseCaseProvider(
            instance: BaseDialogFragmentKt,
            useCaseProvider: UseCaseFactory) {
            // The UseCaseFactory goes into useCase, which is a different property from router. The
            // fragment therefore holds this factory and the UseCaseProvider from
            // injectNewUseCaseProvider as separate values.
            instance.useCase = useCaseProvider

        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: BaseDialogFragmentKt,
            viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory

        }

    }
}
