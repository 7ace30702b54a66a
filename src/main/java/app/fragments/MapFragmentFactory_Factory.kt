/*
 * Factory for MapFragmentFactory that stores a provider of the fragment map and reads it only
 * inside get. Each get call therefore builds a new MapFragmentFactory around whatever map the
 * provider returns at that moment.
 */
package app.fragments

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import javax.inject.Provider

class MapFragmentFactory_Factory(
    private val fragmentsProvider: Provider<MutableMap<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>>
) : Factory<MapFragmentFactory> {

    override fun get(): MapFragmentFactory {
        return newInstance(fragmentsProvider.get())
    }

    companion object {
        /**
         * create only wraps the provider and reads nothing from it, while newInstance skips
         * providers and takes the map directly.
         */
        @JvmStatic
        fun create(
            fragments: Provider<MutableMap<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>>
        ): MapFragmentFactory_Factory {
            return MapFragmentFactory_Factory(fragments)
        }

        @JvmStatic
        fun newInstance(
            fragments: MutableMap<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
        ): MapFragmentFactory {
            return MapFragmentFactory(fragments)
        }
    }
}
