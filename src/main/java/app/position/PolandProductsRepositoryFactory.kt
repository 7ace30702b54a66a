/*
 * Dagger factory that produces PolandProductsRepositoryImpl from a PolandSessionState provider. On
 * every call, get() resolves the provider and builds a new instance through createRepository,
 * while create only wraps a provider in a factory.
 */
package app.position

import annotations.MethodMarker
import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

class PolandProductsRepositoryFactory(private val sessionLocalDataSource: Provider<PolandSessionState>) :
    Factory<PolandProductsRepositoryImpl> {
    override fun get(): PolandProductsRepositoryImpl {
        return createRepository(sessionLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(sessionLocalDataSource: Provider<PolandSessionState>): PolandProductsRepositoryFactory {
            // No repository is built here; that waits until get() is called.
            return PolandProductsRepositoryFactory(sessionLocalDataSource)
        }

        @MethodMarker
        fun createRepository(sessionLocalDataSource: PolandSessionState): PolandProductsRepositoryImpl {
            return PolandProductsRepositoryImpl(sessionLocalDataSource)
        }
    }
}
