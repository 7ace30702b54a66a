/*
 * Singleton Dagger factory for PersonalAreaNavigationProvider: create returns the object itself,
 * while get and newInstance build a new provider on every call.
 */
package personalarea.navigation

import dagger.internal.Factory

object PersonalAreaNavigationProviderFactory : Factory<PersonalAreaNavigationProvider> {

    override fun get(): PersonalAreaNavigationProvider {
        return newInstance()
    }

    @JvmStatic
    fun create(): PersonalAreaNavigationProviderFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): PersonalAreaNavigationProvider {
        return PersonalAreaNavigationProvider()
    }
}
