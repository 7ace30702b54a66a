/*
 * Creates LogoutMenuItemProvider instances for Dagger, taking the localized strings from a
 * provider at the moment of each request.
 */
package app.logout.menu

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

class LogoutMenuItemProviderFactory(
    private val stringLoader: Provider<LocalizedStrings>,
) : Factory<LogoutMenuItemProvider> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>) =
            LogoutMenuItemProviderFactory(stringLoader)

        @JvmStatic
        @MethodMarker
        fun provideMenuItem(stringLoader: LocalizedStrings): LogoutMenuItemProvider =
            LogoutMenuItemProvider(stringLoader)
    }

    /**
     * Resolves the provider and builds a fresh instance on every call; the factory itself keeps
     * nothing between calls.
     */
    override fun get(): LogoutMenuItemProvider = provideMenuItem(stringLoader.get())
}
