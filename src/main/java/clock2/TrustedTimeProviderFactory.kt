package clock2

import annotations.MethodMarker
import valrito.GartaVoProvider
import javax.inject.Provider
import dagger.internal.Factory

internal class TrustedTimeProviderFactory(
    private val gartaVoProvider: Provider<GartaVoProvider>,
) : Factory<TrustedTimeProvider> {
    /**
     * Resolves the GartaVoProvider on each get() and builds a new TrustedTimeProvider; this
     * factory shares no instance.
     */
    override fun get(): TrustedTimeProvider = newInstance(gartaVoProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(gartaVoProvider: Provider<GartaVoProvider>) =
            TrustedTimeProviderFactory(gartaVoProvider)
        @MethodMarker
        fun newInstance(gartaVoProvider: GartaVoProvider) =
            TrustedTimeProvider(gartaVoProvider)
    }
}
