/*
 * Dagger factory held as a single object. getInstance returns the object itself, and every get()
 * goes through createProvider, which builds a new SavingsNavigationProvider each time.
 */
package savings.navigation2

import dagger.internal.Factory
import annotations.MethodMarker

object SavingsNavigationProviderFactory: Factory<SavingsNavigationProvider> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): SavingsNavigationProviderFactory {
        return SavingsNavigationProviderFactory
    }

    @JvmStatic
    @MethodMarker
    fun createProvider(): SavingsNavigationProvider {
        return SavingsNavigationProvider()
    }

    override fun get(): SavingsNavigationProvider {
        return createProvider()
    }
}
