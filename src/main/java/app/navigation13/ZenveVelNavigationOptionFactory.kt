/*
 * Dagger factory for ZenveVelNavigationOption that takes a Provider of GartaZaRepository. create
 * wraps the provider, and newInstance builds the option from a repository that is already
 * resolved.
 */
package app.navigation13

import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository

class ZenveVelNavigationOption_Factory(
    private val zenveVelRepository: Provider<GartaZaRepository>
) : Factory<ZenveVelNavigationOption> {

    /**
     * The repository is resolved from the provider at each get, before the option is constructed.
     */
    override fun get(): ZenveVelNavigationOption = newInstance(zenveVelRepository.get())

    companion object {
        @JvmStatic
        fun create(zenveVelRepository: Provider<GartaZaRepository>): ZenveVelNavigationOption_Factory =
            ZenveVelNavigationOption_Factory(zenveVelRepository)

        @JvmStatic
        fun newInstance(zenveVelRepository: GartaZaRepository): ZenveVelNavigationOption =
            ZenveVelNavigationOption(zenveVelRepository)
    }
}
