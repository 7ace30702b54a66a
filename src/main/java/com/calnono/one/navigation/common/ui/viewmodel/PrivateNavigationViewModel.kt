/*
 * Drives in-app navigation for a screen. checkNavigation collects a pending navigation and hands
 * it to startNavigation, which runs ProcessNavigationUseCase and passes each non-null option to
 * handleNavigationOption. That method navigates and records a tracking event for available
 * options, or shows an error dialog when the handler does not claim an unavailable one. Flows run
 * in viewModelScope, so they stop when the view model is cleared.
 */
package com.calnono.one.navigation.common.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator as OuterNavigator
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import fraud.toFraudContext
import app.fraud.tracking.track
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import screen.tracking.ScreenTracker

/**
 * Contributed to the app-scope multibinding of ViewModel types.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PrivateNavigationViewModel(
	private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
	private val navigationManager: NavigationOptionHandler,
	private val getNavigationUseCase: GetNavigationUseCase,
	private val processNavigationUseCase: ProcessNavigationUseCase,
	private val stringLoader: LocalizedStrings,
	private val lanlaVioTrackingApi: ScreenTracker
) : ViewModel(),
	SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

	// True while a navigation is starting, or when the last handled option targets a DestinationData
	var navigatingToDestination = false
		private set

	/**
	 * Nothing happens when errorText is null; otherwise a dialog without a close button is built
	 * with the text and a localized accept label, then passed to the navigator.
	 */
	private fun showError(outerNavigator: OuterNavigator, errorText: CharSequence?) {
		errorText?.also {
			val dialogFragment = GenericDialogFragment()
			dialogFragment.setShowCloseButton(false)
			dialogFragment.setDescriptionText(it)
			dialogFragment.setPositiveText(stringLoader.getString(ResourceIds2.acceptText))
			outerNavigator.hideDialog(dialogFragment)
		}
	}

	fun checkNavigation(outerNavigator: OuterNavigator) {
		// safePrepare comes from the delegated SafeFlowUseCaseDelegate; a pair whose first element
		// is null is skipped, and its second element is the navigation data.
		getNavigationUseCase.safePrepare().onEach { pair ->
			pair.first?.also { startNavigation(outerNavigator, it, pair.second) }
		}.launchIn(viewModelScope)
	}

	fun handleNavigationOption(outerNavigator: OuterNavigator, navigationOption: NavigationOption) {
		if (navigationOption.isAvailable) {
			navigationManager.navigate(outerNavigator, navigationOption)
			lanlaVioTrackingApi.track(navigationOption.navigation.toFraudContext())
		} else if (!navigationManager.handles(outerNavigator, navigationOption)) {
			showError(outerNavigator, navigationManager.label(navigationOption))
		}
		// Runs for every handled option, available or not, replacing the true set by
		// startNavigation.
		navigatingToDestination = navigationOption.navigationData is DestinationData
	}

	fun startNavigation(
		outerNavigator: OuterNavigator,
		navigation: InternalNavigation,
		data: NavigationData?
	) {
		// Set before launching; it stays true when the use case emits null, because filterNotNull
		// drops that value and handleNavigationOption never runs.
		navigatingToDestination = true
		// Each call launches a new collection whose Job is not kept, so earlier navigations are
		// not cancelled by later ones.
		processNavigationUseCase.safePrepare(
			input = ProcessNavigationUseCase.Input(navigation, data)
		)
			.filterNotNull()
			.onEach { handleNavigationOption(outerNavigator, it) }
			.launchIn(viewModelScope)
	}
}
