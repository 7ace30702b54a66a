package com.calnono.one.error.ui.handler

import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.sessionmanager.ui.SessionManager

/**
 * Each get() creates a new GlobalErrorHandlerImpl and reads all four dependencies at that moment.
 */
class GlobalErrorHandlerImplFactory(
	private val loadingFragmentManagerProvider: L20.a_2<LoadingFragmentManager>,
	private val stringLoaderProvider: L20.a_2<LocalizedStrings>,
	private val sessionManagerProvider: L20.a_2<SessionManager>,
	private val sharedDataInterfaceProvider: L20.a_2<Store>
) : aW.e_2<GlobalErrorHandlerImpl> {
	override fun get(): GlobalErrorHandlerImpl {
		return newInstance(
			loadingFragmentManagerProvider.get(),
			stringLoaderProvider.get(),
			sessionManagerProvider.get(),
			sharedDataInterfaceProvider.get()
		)
	}

	companion object {
		/**
		 * Only stores the four sources; nothing is read from them until get().
		 */
		@JvmStatic
		fun create(
			loadingFragmentManagerProvider: L20.a_2<LoadingFragmentManager>,
			stringLoaderProvider: L20.a_2<LocalizedStrings>,
			sessionManagerProvider: L20.a_2<SessionManager>,
			sharedDataInterfaceProvider: L20.a_2<Store>
		): GlobalErrorHandlerImplFactory {
			return GlobalErrorHandlerImplFactory(
				loadingFragmentManagerProvider, stringLoaderProvider, sessionManagerProvider,
				sharedDataInterfaceProvider
			)
		}

		/**
		 * Direct construction. The four arguments are passed by position, so they must stay in
		 * constructor order.
		 */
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
