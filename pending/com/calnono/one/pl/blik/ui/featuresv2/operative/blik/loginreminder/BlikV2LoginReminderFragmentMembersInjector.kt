/*
 * Static setters that each copy one injected dependency onto a property of
 * BlikV2LoginReminderFragment. Each method writes a different property and reads nothing, so they
 * can be called in any order. The class holds no state.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Only the companion methods do work; the class body adds nothing beyond implementing Marker2 for
 * the fragment type.
 */
class BlikV2LoginReminderFragmentMembersInjector : Marker2<BlikV2LoginReminderFragment> {

    companion object {
        @JvmStatic
        fun injectToolbarManager(fragment: BlikV2LoginReminderFragment, toolbarManager: GenericToolbarManager) {
            fragment.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(fragment: BlikV2LoginReminderFragment, stringLoader: LocalizedStrings) {
            fragment.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(fragment: BlikV2LoginReminderFragment, trackerManager: AnalyticsTracker) {
            fragment.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectStepBarManager(fragment: BlikV2LoginReminderFragment, stepBarManager: CustomProgressBarHolder) {
            fragment.progressBarHolder = stepBarManager
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: BlikV2LoginReminderFragment, viewModelFactory: ViewModelFactory) {
            fragment.navigator = viewModelFactory
        }
    }
}
