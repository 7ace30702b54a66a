package personalarea.navigation

import injection.config.Factory

/**
 * Stateless: each get() builds a new provider, and create() returns this same object.
 */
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
