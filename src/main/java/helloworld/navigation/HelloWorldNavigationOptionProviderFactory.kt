/*
 * Dagger factory for the hello-world option provider, exposed as one shared factory object. Its
 * get method delegates to createProvider.
 */
package helloworld.navigation

import annotations.MethodMarker
import dagger.internal.Factory

class HelloWorldNavigationOptionProviderFactory private constructor() : Factory<HelloWorldNavigationOptionProvider> {
    companion object {
        /**
         * Created once when the companion initialises and returned by every getInstance call.
         */
        @JvmField
        val instance: HelloWorldNavigationOptionProviderFactory = HelloWorldNavigationOptionProviderFactory()

        @JvmStatic @MethodMarker
        fun getInstance(): HelloWorldNavigationOptionProviderFactory = instance

        @JvmStatic @MethodMarker
        fun createProvider(): HelloWorldNavigationOptionProvider =
            HelloWorldNavigationOptionProvider()
    }
    
    /**
     * Builds a new provider each time rather than reusing one.
     */
    override fun get(): HelloWorldNavigationOptionProvider = createProvider()
}
