/*
 * Hands each dependency of TopUpFormFragmentNew to the fragment through that fragment's setter.
 * The class is typed as a dagger MembersInjector for the fragment, but the injection work happens
 * in the companion's static methods, each taking the target instance and one dependency. Each
 * method calls exactly one setter and touches no other state, so the calls do not depend on one
 * another's order. Several setters are named differently from their parameters, so matching them
 * needs care.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import dagger.MembersInjector as b_2
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import permission.PermissionChecker
import progressbar.holder.FlameProgressBarHolder

class TopUpFormFragmentMembersInjector : b_2<TopUpFormFragmentNew> {
    companion object {
        /**
         * JvmStatic lets Java code call each injector as a static method without going through
         * Companion.
         */
        @JvmStatic
        fun injectErrorHandler(
            instance: TopUpFormFragmentNew,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: TopUpFormFragmentNew,
            flameProgressBarManager: FlameProgressBarHolder,
        ) {
            // The flame progress bar holder arrives as flameProgressBarManager and is stored with
            // setProgressBarHolder.
            instance.setProgressBarHolder(flameProgressBarManager)
        }

        @JvmStatic
        fun injectIntentManager(
            instance: TopUpFormFragmentNew,
            intentManager: IntentNavigator,
        ) {
            // The IntentNavigator is stored with setUrlOpener, so renaming that setter means
            // updating this call.
            instance.setUrlOpener(intentManager)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: TopUpFormFragmentNew,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectPermissionsManager(
            instance: TopUpFormFragmentNew,
            permissionsManager: PermissionChecker,
        ) {
            instance.setPermissionChecker(permissionsManager)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: TopUpFormFragmentNew,
            stringLoader: LocalizedStrings,
        ) {
            // LocalizedStrings is passed to setHostContext, not to a setter named after strings.
            instance.setHostContext(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: TopUpFormFragmentNew,
            toolbarManager: OneTopBarManager,
        ) {
            instance.setTopBarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TopUpFormFragmentNew,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
