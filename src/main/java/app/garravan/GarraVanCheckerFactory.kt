/*
 * Dagger factory for GarraVanChecker: create() wraps a repository provider, and each get() asks
 * that provider for a repository and builds a new checker around it.
 */
package app.garravan

import javax.inject.Provider
import dagger.internal.Factory

class GarraVanCheckerFactory(
    private val repositoryProvider: Provider<GarraVanRepository>,
) : Factory<GarraVanChecker> {
    override fun get(): GarraVanChecker = createChecker(repositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<GarraVanRepository>,
        ): GarraVanCheckerFactory = GarraVanCheckerFactory(repositoryProvider)

        @JvmStatic
        fun createChecker(garraVanRepository: GarraVanRepository): GarraVanChecker = GarraVanChecker(garraVanRepository)
    }
}
