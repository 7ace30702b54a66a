/*
 * Dagger-style factory for ErrorStringResolver. Each call to get takes a Context from the injected
 * provider and builds a new resolver, so the provider itself holds no resolver instance.
 */
package app.strings2

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class ErrorStringResolverProvider(private val contextProvider: Provider<Context>) : Factory<ErrorStringResolver> {

    companion object {

        /**
         * Static entry point that wraps the given Context provider in a new factory.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            context: Provider<Context>
        ): ErrorStringResolverProvider {
            return ErrorStringResolverProvider(context)
        }

        @MethodMarker
        fun createResolver(
            context: Context
        ): ErrorStringResolver {
            return ErrorStringResolver(context)
        }
    }

    /**
     * Reads the Context lazily at each get call, not when the factory is constructed.
     */
    override fun get(): ErrorStringResolver = createResolver(contextProvider.get())
}
