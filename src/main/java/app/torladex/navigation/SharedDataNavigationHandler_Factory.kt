/*
 * Builds SharedDataNavigationHandler instances for Dagger. create wraps a Store provider, and each
 * get asks that provider for a Store and constructs a fresh handler through newInstance. Callers
 * can also use newInstance directly with a Store they already have.
 */
package app.torladex.navigation

import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    names = [
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
    ]
)
public class SharedDataNavigationHandler_Factory(
    private val sharedDataInterface: Provider<Store>
) : Factory<SharedDataNavigationHandler> {
    override fun `get`(): SharedDataNavigationHandler = newInstance(sharedDataInterface.get())

    public companion object {
        @JvmStatic
        public fun create(sharedDataInterface: Provider<Store>): SharedDataNavigationHandler_Factory =
                SharedDataNavigationHandler_Factory(sharedDataInterface)

        @JvmStatic
        public fun newInstance(sharedDataInterface: Store): SharedDataNavigationHandler =
                SharedDataNavigationHandler(sharedDataInterface)
    }
}
