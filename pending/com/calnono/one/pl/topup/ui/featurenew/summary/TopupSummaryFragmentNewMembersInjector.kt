/*
 * Static helpers that each hand one dependency to a TopupSummaryFragmentNew instance: the progress
 * bar holder, navigator, store, toolbar manager and view model factory. Three of them write a
 * property directly and two go through setters, so the fragment must expose those members with
 * matching types.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import progressbar.holder.FlameProgressBarHolder
import app.store.Store
import app.viewmodel2.ViewModelFactory

class TopupSummaryFragmentNewMembersInjector : b_2<TopupSummaryFragmentNew> {

    companion object {

        @JvmStatic
        fun injectProgressBarManager(
            instance: TopupSummaryFragmentNew,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.progressBarBinding = flameProgressBarManager
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: TopupSummaryFragmentNew,
            globalNavigator: NavigationCommands
        ) {
            // Assigned through setNavigator rather than by a property write; the toolbar manager
            // below is handled the same way.
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectSharedData(
            instance: TopupSummaryFragmentNew,
            sharedDataInterface: Store
        ) {
            // The Store argument is stored in fragmentStore, whatever its parameter is called.
            instance.fragmentStore = sharedDataInterface
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: TopupSummaryFragmentNew,
            toolbarManager: OneTopBarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TopupSummaryFragmentNew,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
