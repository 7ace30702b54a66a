/*
 * Builds LoansContainerFragment instances for dependency injection. The factory keeps one Provider
 * per constructor dependency. Each get() call asks all four providers for a value and passes them
 * to newInstance, which calls the fragment constructor. create only wraps the providers in a
 * factory, while newInstance can be called directly when the dependencies are already resolved.
 */
package com.calnono.one.loans.ui.feature

import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.internal.Factory
import javax.inject.Provider
import loans.navigation.LoansNavigator
import app.viewmodel2.ViewModelFactory

class LoansContainerFragmentFactory(
	private val loansNavigator: Provider<LoansNavigator>,
	private val viewModelFactory: Provider<ViewModelFactory>,
	private val errorHandler: Provider<GlobalErrorHandler>,
	private val toolbarManager: Provider<OneTopBarManager>
) : Factory<LoansContainerFragment> {
	/**
	 * Providers are read on every call, not when the factory is built, so each get() constructs a
	 * separate fragment.
	 */
	override fun get(): LoansContainerFragment = newInstance(
		loansNavigator.get(), viewModelFactory.get(),
		errorHandler.get(), toolbarManager.get())
	
	companion object {
		// @JvmStatic lets Java callers invoke create on the class itself instead of through the
		// Companion field.
		@JvmStatic
		@MethodMarker
		fun create(loansNavigator: Provider<LoansNavigator>, viewModelFactory: Provider<ViewModelFactory>,
				errorHandler: Provider<GlobalErrorHandler>, toolbarManager: Provider<OneTopBarManager>):
				LoansContainerFragmentFactory {
			return LoansContainerFragmentFactory(loansNavigator, viewModelFactory, errorHandler,
			        toolbarManager)
		}
		
		@MethodMarker
		fun newInstance(loansNavigator: LoansNavigator, viewModelFactory: ViewModelFactory,
				errorHandler: GlobalErrorHandler, toolbarManager: OneTopBarManager):
				LoansContainerFragment {
			return LoansContainerFragment(loansNavigator, viewModelFactory, errorHandler,
			        toolbarManager)
		}
	}
}
