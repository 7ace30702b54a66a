/*
 * Dagger factory for the hello-world navigation contributor, exposed as one shared factory object.
 * Its get method hands back a new contributor on every call and caches nothing.
 */
package helloworld.navigation

import annotations.MethodMarker
import dagger.internal.Factory

class HelloWorldNavigationContributorFactory private constructor() : Factory<HelloWorldNavigationContributor> {
    companion object {
        /**
         * Built once when the companion initialises; getInstance always returns this same factory.
         */
        @JvmField
        val instance: HelloWorldNavigationContributorFactory = HelloWorldNavigationContributorFactory()

        @JvmStatic @MethodMarker
        fun getInstance(): HelloWorldNavigationContributorFactory = instance

        @JvmStatic @MethodMarker
        fun createContributor(): HelloWorldNavigationContributor =
            HelloWorldNavigationContributor()
    }
    
    override fun get(): HelloWorldNavigationContributor = createContributor()
}
