/*
 * Hands out TorlaDexNavigationProvider instances, which need no dependencies. As an object, create
 * returns this same factory, while every get builds a new provider.
 */
package app.torladex.navigation

import dagger.internal.Factory

@Suppress(
    names = [
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
    ]
)
public object TorlaDexNavigationProvider_Factory : Factory<TorlaDexNavigationProvider>
        {
    override fun `get`(): TorlaDexNavigationProvider =
            newInstance()

    @JvmStatic
    public fun create(): TorlaDexNavigationProvider_Factory = this

    @JvmStatic
    public fun newInstance(): TorlaDexNavigationProvider =
            TorlaDexNavigationProvider()
}
