/*
 * Writes injected dependencies into an ErrorDialogFragment through static setters, each of which
 * only assigns its argument to one writable property of the fragment. The setters do not check
 * anything, and the shown code sets no order in which they must be called.
 */
package com.calnono.one.error.ui.feature.dialog.view

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.GlobalNavigator

class ErrorDialogMembersInjector : injection2.Marker2<ErrorDialogFragment> {
	companion object {
		@JvmStatic
		fun injectViewModelFactory(instance: ErrorDialogFragment, viewModelFactory: ViewModelFactory) {
			instance.viewModelFactory = viewModelFactory }
		@JvmStatic
		fun injectStringLoader(instance: ErrorDialogFragment, stringLoader: LocalizedStrings) {
			// The string source is stored in the fragment's resourceProvider field.
			instance.resourceProvider = stringLoader }
		@JvmStatic
		fun injectIntentManager(instance: ErrorDialogFragment, intentManager: IntentNavigator) {
			instance.externalLauncher = intentManager }
		@JvmStatic
		fun injectGlobalNavigator(instance: ErrorDialogFragment, globalNavigator: GlobalNavigator) {
			instance.navigator = globalNavigator }
	}
}
