/*
 * Dagger factory for AndroidThemeResourceManager that holds Providers and reads them only when get
 * runs, so each get resolves both dependencies again and builds a new manager.
 */
package com.calnono.one.data.feature.theme

import android.content.Context
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory

class AndroidThemeResourceManagerFactory(
	private val contextProvider: Provider<Context>,
	private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<AndroidThemeResourceManager> {
	/**
	 * Reads the context provider, then the dispatcher provider, and hands both to newInstance.
	 */
	override fun get() = newInstance(
		contextProvider.get(),
		dispatcherProviderProvider.get()
	)

	companion object {
		// Only wraps the given providers; nothing is resolved at this point.
		@JvmStatic
		fun create(
			contextProvider: Provider<Context>,
			dispatcherProviderProvider: Provider<DispatcherProvider>
		): AndroidThemeResourceManagerFactory =
			AndroidThemeResourceManagerFactory(contextProvider, dispatcherProviderProvider)

		// Builds the manager directly from resolved dependencies, bypassing the providers.
		@JvmStatic
		fun newInstance(context: Context, dispatcherProvider: DispatcherProvider): AndroidThemeResourceManager =
			AndroidThemeResourceManager(context, dispatcherProvider)
	}
}
