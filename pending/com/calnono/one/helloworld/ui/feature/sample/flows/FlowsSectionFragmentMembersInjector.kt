/*
 * Assigns a ViewModelFactory to a FlowsSectionFragment through one static method that can be
 * called without an injector instance.
 */
package com.calnono.one.helloworld.ui.feature.sample.flows

import injection2.Marker2 as MembersInjector
import app.viewmodel2.ViewModelFactory

class FlowsSectionFragmentMembersInjector : MembersInjector<FlowsSectionFragment> {
	companion object {
		@JvmStatic
		fun injectViewModelFactory(instance: FlowsSectionFragment, viewModelFactory: ViewModelFactory) {
			// Overwrites any factory the fragment already holds.
			instance.viewModelFactory = viewModelFactory
		}
	}
}
