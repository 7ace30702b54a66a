/*
 * Supplies LorroRenAccountsNavigationResolver instances for Dagger, resolving a GartaZaProvider
 * each time get is called.
 */
package app.syranix

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import soldalia.GartaZaProvider

class LorroRenAccountsNavigationResolverFactory(
    private val lorroRenAccountsRepository: a_2<GartaZaProvider>
) : e_2<LorroRenAccountsNavigationResolver> {

    /**
     * Each call resolves the provider afresh and builds a new resolver.
     */
    override fun get() = newInstance(lorroRenAccountsRepository.get())

    companion object {
        @JvmStatic
        fun newInstance(
            lorroRenAccountsRepository: GartaZaProvider
        ) = LorroRenAccountsNavigationResolver(
            lorroRenAccountsRepository = lorroRenAccountsRepository
        )

        @JvmStatic
        fun create(
            lorroRenAccountsRepository: a_2<GartaZaProvider>
        ) = LorroRenAccountsNavigationResolverFactory(lorroRenAccountsRepository)
    }
}
