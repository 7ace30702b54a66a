/*
 * Copies collaborators onto a TransferOneOriginFragment instance: every companion function takes
 * the fragment and one dependency and assigns it to the matching fragment property. None of them
 * checks its argument or depends on another, so they can run in any order, and calling one again
 * simply overwrites the property. @JvmStatic exposes each one as a plain static method on the
 * injector class for Java callers. Beyond the type parameter given to Marker, the class holds no
 * state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TransferOneOriginFragmentInjector : Marker<TransferOneOriginFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectFlameProgressbar(
            instance: TransferOneOriginFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            instance.flameProgressbarManager = flameProgressbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: TransferOneOriginFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(
            instance: TransferOneOriginFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(
            instance: TransferOneOriginFragment,
            tracker: AnalyticsTracker
        ) {
            instance.tracker = tracker
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: TransferOneOriginFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
