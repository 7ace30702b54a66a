/*
 * Dagger factory for PolandBrilaToHandler. create only wraps the two providers. Each get call
 * pulls a ScreenFragmentProvider and a Context from those providers and passes them to
 * newInstance, so each call constructs a new handler. Nothing is cached in this class.
 */
package navigation8

import annotations.MethodMarker
import android.content.Context
import app.lifecycle7.ScreenFragmentProvider
import dagger.internal.Factory
import javax.inject.Provider

class PolandBrilaToHandlerFactory(
    private val polandFragmentProviderFactory: Provider<ScreenFragmentProvider>,
    private val contextFactory: Provider<Context>,
) : Factory<PolandBrilaToHandler> {
    override fun get(): PolandBrilaToHandler = newInstance(polandFragmentProviderFactory.get(), contextFactory.get())
    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            polandFragmentProviderFactory: Provider<ScreenFragmentProvider>,
            contextFactory: Provider<Context>,
        ): PolandBrilaToHandlerFactory = PolandBrilaToHandlerFactory(polandFragmentProviderFactory, contextFactory)

        @MethodMarker
        fun newInstance(polandFragmentProvider: ScreenFragmentProvider, context: Context): PolandBrilaToHandler = PolandBrilaToHandler(polandFragmentProvider, context)
    }
}
