/*
 * Writes each dependency the filters fragment needs straight onto a GlobalHistoryFiltersFragment
 * instance, with one static method per dependency. The methods share no state and need no call
 * order among themselves. Each one only stores its argument on the fragment, so the fragment must
 * already exist when any of them is called.
 */
package com.calnono.one.pl.globalhistory.ui.filters

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class GlobalHistoryFiltersFragmentInjector : b_2<GlobalHistoryFiltersFragment> {

    companion object {

        @JvmStatic
        @c_2
        fun injectViewModelFactory(
            instance: GlobalHistoryFiltersFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @c_2
        fun injectStringLoader(instance: GlobalHistoryFiltersFragment, stringLoader: LocalizedStrings) {
            // Unlike the other three methods, the string loader goes in through a setter call on
            // the fragment, not a direct property assignment.
            instance.setResources(stringLoader)
        }

        @JvmStatic
        @c_2
        fun injectToolbarManager(
            instance: GlobalHistoryFiltersFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @c_2
        fun injectTimeManager(instance: GlobalHistoryFiltersFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }
    }
}
