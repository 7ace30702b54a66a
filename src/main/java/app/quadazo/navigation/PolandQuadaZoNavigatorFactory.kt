/*
 * Singleton Dagger-style factory: get() and newInstance create a new PolandQuadaZoNavigator on
 * every call, while provideInstance returns this object itself.
 */
package app.quadazo.navigation

import dagger.internal.Factory as e_2

object PolandQuadaZoNavigatorFactory : e_2<PolandQuadaZoNavigator> {
    override fun get(): PolandQuadaZoNavigator {
        return newInstance()
    }

    @JvmStatic
    fun provideInstance(): PolandQuadaZoNavigatorFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): PolandQuadaZoNavigator {
        return PolandQuadaZoNavigator()
    }
}
