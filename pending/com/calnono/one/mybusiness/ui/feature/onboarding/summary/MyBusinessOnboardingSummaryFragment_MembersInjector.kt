/*
 * Holds static setters that write a tracker, a view-model factory and an onboarding content object
 * into a summary fragment; each takes the fragment instance and assigns one property, and none
 * depends on another being called first.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.summary

import dagger.MembersInjector
import mybusiness.onboarding.decorator.MyBusinessOnboardingContent
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

class MyBusinessOnboardingSummaryFragment_MembersInjector : MembersInjector<MyBusinessOnboardingSummaryFragment> {

	companion object {
		@JvmStatic
		fun injectTracker(
			instance: MyBusinessOnboardingSummaryFragment,
			tracker: MyBusinessTracker
		) {
			instance.tracker = tracker
		}

		@JvmStatic
		fun injectViewModelFactory(
			instance: MyBusinessOnboardingSummaryFragment,
			viewModelFactory: ViewModelFactory
		) {
			instance.viewModelFactory = viewModelFactory
		}

		@JvmStatic
		fun injectDecorator(
			instance: MyBusinessOnboardingSummaryFragment,
			decorator: MyBusinessOnboardingContent
		) {
			// The decorator argument ends up in the fragment's screen property.
			instance.screen = decorator
		}
	}
}
