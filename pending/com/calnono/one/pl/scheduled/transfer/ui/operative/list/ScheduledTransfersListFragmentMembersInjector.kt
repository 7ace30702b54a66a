/*
 * Holds static helpers that each write one injected dependency into a property of a
 * ScheduledTransfersListFragment instance. None of them reads or validates anything. A property is
 * set only if its method is called, so the caller must invoke every helper whose value the
 * fragment later reads. Several property names differ from the method and parameter names, which
 * matters when searching for where a field gets its value.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ScheduledTransfersListFragmentMembersInjector : MembersInjector<ScheduledTransfersListFragment> {

    companion object {
        @JvmStatic
        fun injectProgressBarHolder(
            instance: ScheduledTransfersListFragment,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.progressBarProvider = flameProgressBarManager
        }

        @JvmStatic
        fun injectUi(
            instance: ScheduledTransfersListFragment,
            ui: ScheduledTransfersListUi
        ) {
            // The list Ui implementation is stored in the fragment's actionHandler property.
            instance.actionHandler = ui
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ScheduledTransfersListFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ScheduledTransfersListFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings instance lands in resourceProvider, not in a field named after
            // stringLoader.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: ScheduledTransfersListFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectNavigator(
            instance: ScheduledTransfersListFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }
    }
}
