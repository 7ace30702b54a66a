/*
 * Supplies ConnectivityChecker instances for dependency injection: get() asks the context provider
 * for a Context on each call and passes it to createChecker, so every get() builds a new checker
 * instead of reusing one.
 */
package app.network2

import javax.inject.Provider
import annotations.MethodMarker
import android.content.Context
import dagger.internal.Factory

class ConnectivityCheckerFactory(private val contextProvider: Provider<Context>) : Factory<ConnectivityChecker> {
    override fun get(): ConnectivityChecker = ConnectivityCheckerFactory.createChecker(contextProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(contextProvider: Provider<Context>): ConnectivityCheckerFactory {
            return ConnectivityCheckerFactory(contextProvider)
        }

        @MethodMarker
        fun createChecker(context: Context): ConnectivityChecker {
            return ConnectivityChecker(context)
        }
    }
}
