/*
 * Builds GlobalErrorHandlerImpl from four providers. Each get() call takes one value from each
 * provider and passes them, in constructor order, to newInstance. This means every call creates a
 * new handler, and the factory itself keeps no single instance. create only stores the providers
 * for later get() calls.
 */
package com.calnono.one.error.ui.handler

import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.sessionmanager.ui.SessionManager

class GlobalErrorHandlerImplFactory(
	private val loadingFragmentManagerProvider: javax.inject.Provider<LoadingFragmentManager>,
	private val stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
	private val sessionManagerProvider: javax.inject.Provider<SessionManager>,
	private val sharedDataInterfaceProvider: javax.inject.Provider<Store>
) : dagger.internal.Factory<GlobalErrorHandlerImpl> {
	override fun get(): GlobalErrorHandlerImpl {
		// The arguments are positional. Because all four types differ, a wrong order fails to
		// compile instead of wiring the wrong dependency.
		return newInstance(
			loadingFragmentManagerProvider.get(),
			stringLoaderProvider.get(),
			sessionManagerProvider.get(),
			sharedDataInterfaceProvider.get()
		)
	}

	companion object {
		@JvmStatic
		fun create(
			loadingFragmentManagerProvider: javax.inject.Provider<LoadingFragmentManager>,
			stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
			sessionManagerProvider: javax.inject.Provider<SessionManager>,
			sharedDataInterfaceProvider: javax.inject.Provider<Store>
		): GlobalErrorHandlerImplFactory {
			return GlobalErrorHandlerImplFactory(
				loadingFragmentManagerProvider, stringLoaderProvider, sessionManagerProvider,
				sharedDataInterfaceProvider
			)
		}

		@JvmStatic
		fun newInstance(
			loadingFragmentManager: LoadingFragmentManager,
			stringLoader: LocalizedStrings,
			sessionManager: SessionManager,
			sharedDataInterface: Store
		): GlobalErrorHandlerImpl {
			return GlobalErrorHandlerImpl(
				loadingFragmentManager, stringLoader, sessionManager,
				sharedDataInterface
			)
		}
	}
}
