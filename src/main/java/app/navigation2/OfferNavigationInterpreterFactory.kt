/*
 * Supplies OfferNavigationInterpreter to Dagger by holding two providers and resolving them on
 * each get. createFactory wraps providers, and create builds the interpreter from resolved
 * repositories.
 */
package app.navigation2

import javax.inject.Provider
import dagger.internal.Factory
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

class OfferNavigationInterpreterFactory(
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val zenrerexRepository: Provider<ZenrerexRepository>
) : Factory<OfferNavigationInterpreter> {
    /**
     * Each call resolves both providers and constructs a new interpreter, whatever the AppScope
     * annotation on the class says.
     */
    override fun get(): OfferNavigationInterpreter = create(
        zenveVelCommonRepository.get(),
        zenrerexRepository.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            zenrerexRepository: Provider<ZenrerexRepository>
        ): OfferNavigationInterpreterFactory = OfferNavigationInterpreterFactory(
            zenveVelCommonRepository,
            zenrerexRepository
        )

        @JvmStatic
        fun create(
            zenveVelCommonRepository: GartaZaRepository,
            zenrerexRepository: ZenrerexRepository
        ): OfferNavigationInterpreter = OfferNavigationInterpreter(
            zenveVelCommonRepository,
            zenrerexRepository
        )
    }
}
