/*
 * Dagger members injector for LimitsPreviewFragment. injectMembers takes one value from each of
 * five providers and assigns it to the matching fragment property through the static helpers in
 * the companion. Each injection calls every provider's get() again, so whether a value is shared
 * depends on how the provider is scoped. None of the helpers reads another property, so each one
 * can also be called on its own.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import app.logging3.DynatraceLogger
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider

class LimitsPreviewFragmentMembersInjector(
    private val dynatraceManagerProvider: Provider<DynatraceLogger>,
    private val globalErrorHandlerProvider: Provider<GlobalErrorHandler>,
    private val globalNavigatorProvider: Provider<NavigationCommands>,
    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
) : MembersInjector<LimitsPreviewFragment> {

    /**
     * Called on a fragment that already exists; these values are set only here, not through a
     * constructor.
     */
    override fun injectMembers(instance: LimitsPreviewFragment) {
        injectDynatraceManager(instance, dynatraceManagerProvider.get())
        injectGlobalErrorHandler(instance, globalErrorHandlerProvider.get())
        injectGlobalNavigator(instance, globalNavigatorProvider.get())
        injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
    }

    companion object {

        @JvmStatic
        fun injectDynatraceManager(
            instance: LimitsPreviewFragment,
            dynatraceManager: DynatraceLogger,
        ) {
            // The DynatraceLogger is stored in the fragment's analyticsTracker property, not in a
            // property named after the parameter.
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: LimitsPreviewFragment,
            globalErrorHandler: GlobalErrorHandler,
        ) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: LimitsPreviewFragment,
            globalNavigator: NavigationCommands,
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: LimitsPreviewFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: LimitsPreviewFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

    }

}
