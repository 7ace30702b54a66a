/*
 * Dagger Factory that builds a new LocationHelper on every get call from the provider's current
 * Context. create wraps a provider, and newInstance builds one directly from a Context.
 */
package location

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class LocationHelperProvider(
    private val contextProvider: Provider<Context>
) : Factory<LocationHelper> {

    override fun get(): LocationHelper = newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(contextProvider: Provider<Context>): LocationHelperProvider =
            LocationHelperProvider(contextProvider)

        @MethodMarker
        fun newInstance(context: Context): LocationHelper = LocationHelper(context)
    }
}
