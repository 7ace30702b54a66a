/*
 * Dagger-style factory for PolandWebViewNavigationProvider. Each create() or get() call constructs
 * a new provider, and instance returns this object.
 */
package app.webview.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object PolandWebViewNavigationProviderFactory : Factory<PolandWebViewNavigationProvider> {

    @get:MethodMarker
    @JvmStatic
    val instance: PolandWebViewNavigationProviderFactory
        get() = this

    @MethodMarker
    @JvmStatic
    fun create(): PolandWebViewNavigationProvider = PolandWebViewNavigationProvider()

    override fun get(): PolandWebViewNavigationProvider = create()
}
