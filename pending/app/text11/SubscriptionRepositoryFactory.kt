/*
 * Assembles a SubscriptionRepository from container entries, McFacade profile and wallet services,
 * and SecurityApiFacade token crypto and secure storage, ignoring the argument bundle.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade
import pl.tallatia.sdk.mdes.mc.facade.McFacade

internal object SubscriptionRepositoryFactory : (Container, ArgumentBundle) -> SubscriptionRepository {
    /**
     * The api, tokenStore, moduleContext and hashCrypto values are resolved from the given
     * container, so they must be registered there before invocation.
     */
    override fun invoke(module: Container, bundle: ArgumentBundle): SubscriptionRepository = SubscriptionRepository(
        api = module.resolve(),
        tokenStore = module.resolve(),
        profileService = McFacade.getProfileService(),
        walletService = McFacade.getWalletService(),
        tokenCrypto = SecurityApiFacade.tokenCrypto,
        secureStorage = SecurityApiFacade.secureStorage,
        moduleContext = module.resolve(),
        hashCrypto = module.resolve()
    )
}
