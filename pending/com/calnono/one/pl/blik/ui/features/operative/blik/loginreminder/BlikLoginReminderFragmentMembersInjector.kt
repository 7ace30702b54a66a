/*
 * Static helpers that each assign one dependency to a matching property of a
 * BlikLoginReminderFragment, with the class typed as a Dagger MembersInjector for that fragment.
 * The helpers keep no state and do no checks, so calling one again replaces the earlier value.
 * Each writes a different property, so their call order does not matter.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import stepbar.StepBarManager
import app.viewmodel2.ViewModelFactory

class BlikLoginReminderFragmentMembersInjector : b_2<BlikLoginReminderFragment> {

	companion object {
		@JvmStatic
		fun injectViewModelFactory(
            instance: BlikLoginReminderFragment,
            viewModelFactory: ViewModelFactory,
        ) {
			instance.viewModelFactory = viewModelFactory
		}

		@JvmStatic
		fun injectTrackerManager(
            instance: BlikLoginReminderFragment,
            trackerManager: AnalyticsTracker,
        ) {
			instance.trackerManager = trackerManager
		}

		@JvmStatic
		fun injectStringLoader(
            instance: BlikLoginReminderFragment,
            stringLoader: LocalizedStrings,
        ) {
			instance.stringLoader = stringLoader
		}

		@JvmStatic
		fun injectLoadingFragmentManager(
            instance: BlikLoginReminderFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
			instance.loadingFragmentManager = loadingFragmentManager
		}

		@JvmStatic
		fun injectStepBarManager(
            instance: BlikLoginReminderFragment,
            stepBarManager: StepBarManager,
        ) {
			instance.stepBarManager = stepBarManager
		}

		@JvmStatic
		fun injectToolbarManager(
            instance: BlikLoginReminderFragment,
            toolbarManager: GenericToolbarManager,
        ) {
			instance.toolbarManager = toolbarManager
		}

		/**
		 * The errorHandler parameter has the type imported under the alias ErrorHandler, which is
		 * GlobalErrorHandler.
		 */
		@JvmStatic
		fun injectErrorHandler(instance: BlikLoginReminderFragment, errorHandler: ErrorHandler) {
			instance.errorHandler = errorHandler
		}
	}
}
