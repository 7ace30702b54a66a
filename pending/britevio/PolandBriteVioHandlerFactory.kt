/*
 * Builds PolandBriteVioHandler instances for dependency injection. get takes a Context from the
 * provider on each call and passes it to createHandler, which constructs a new handler, while
 * create only wraps the provider.
 */
package britevio

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class PolandBriteVioHandlerFactory(
    private val contextProvider: Provider<Context>
) : Factory<PolandBriteVioHandler> {

    override fun get(): PolandBriteVioHandler = createHandler(contextProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(contextProvider: Provider<Context>): PolandBriteVioHandlerFactory =
            PolandBriteVioHandlerFactory(contextProvider)

        @MethodMarker
        fun createHandler(context: Context): PolandBriteVioHandler = PolandBriteVioHandler(context)
    }
}
