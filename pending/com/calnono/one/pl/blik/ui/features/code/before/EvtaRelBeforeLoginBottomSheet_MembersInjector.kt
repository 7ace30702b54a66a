/*
 * Sets each dependency of an EvtaRelBeforeLoginBottomSheet through a static helper, one per
 * dependency, and each helper only calls a setter on the instance it is given. The helpers keep no
 * state and do not depend on one another, so they can be called in any order. Because they are
 * @JvmStatic, Java callers can reach them without the companion instance.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import dagger.MembersInjector as b_2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.refresh.Refreshable
import app.refresh.UpdateSource
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class names the bottom sheet as its injection target, but the companion helpers below are
 * what pass values to it.
 */
class EvtaRelBeforeLoginBottomSheet_MembersInjector : b_2<EvtaRelBeforeLoginBottomSheet> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: EvtaRelBeforeLoginBottomSheet, viewModelFactory: ViewModelFactory) =
            instance.setViewModelFactory(viewModelFactory)

        @JvmStatic
        fun injectStringLoader(instance: EvtaRelBeforeLoginBottomSheet, stringLoader: LocalizedStrings) =
            instance.setResourceProvider(stringLoader)

        @JvmStatic
        fun injectGlobalNavigator(instance: EvtaRelBeforeLoginBottomSheet, globalNavigator: NavigationCommands) =
            instance.setNavigator(globalNavigator)

        @JvmStatic
        fun injectErrorHandler(instance: EvtaRelBeforeLoginBottomSheet, errorHandler: GlobalErrorHandler) =
            instance.setErrorHandler(errorHandler)

        /**
         * The UpdateSource goes to setTracker, so the parameter name does not match the setter it
         * reaches.
         */
        @JvmStatic
        fun injectTransactionPushProvider(instance: EvtaRelBeforeLoginBottomSheet, transactionPushProvider: UpdateSource) =
            instance.setTracker(transactionPushProvider)

        @JvmStatic
        fun injectBackStackObservable(instance: EvtaRelBeforeLoginBottomSheet, backStackObservable: BackStackObservable) =
            instance.setBackStack(backStackObservable)

        /**
         * The Refreshable named codeServiceManager is passed to setNotifier.
         */
        @JvmStatic
        fun injectCodeServiceManager(instance: EvtaRelBeforeLoginBottomSheet, codeServiceManager: Refreshable) =
            instance.setNotifier(codeServiceManager)

    }
}
