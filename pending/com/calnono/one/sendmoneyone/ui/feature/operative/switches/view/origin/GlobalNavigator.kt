/*
 * Member-injection helper for SwitchesOneOriginFragment: each static method assigns one dependency
 * to the matching settable property of a fragment instance. The class implements Marker2 for that
 * fragment type. Its companion holds seven setters, covering the account formatter, progress bar
 * holder, global error handler, string loader, top bar manager, analytics tracker and view model
 * factory. Each setter only assigns, so they are independent of one another and can run in any
 * order.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

/**
 * Injects the dependencies of [SwitchesOneOriginFragment]
 * */
class SwitchesOriginFragmentComponent : Marker2<SwitchesOneOriginFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectAccountDecorator(instance: SwitchesOneOriginFragment, accountDecorator: AccountTextFormatter) {
            // Overwrites any earlier value; the reference is stored as is, with no check.
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectFlameProgressbarManager(
            instance: SwitchesOneOriginFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            // Same pattern as the other setters: one plain reference assignment per call.
            instance.flameProgressbarManager = flameProgressbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(instance: SwitchesOneOriginFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: SwitchesOneOriginFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: SwitchesOneOriginFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: SwitchesOneOriginFragment, tracker: AnalyticsTracker) {
            instance.tracker = tracker
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: SwitchesOneOriginFragment, viewModelFactory: ViewModelFactory) {
            // Calling a setter again simply replaces the fragment's current view model factory.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
