/*
 * Builds a CardApi from three McFacade services, ignoring the container and argument bundle it is
 * handed.
 */
package app.text11

import pl.tallatia.sdk.mdes.mc.facade.McFacade

internal object CardApiFactory : (Container, ArgumentBundle) -> CardApi {
    override fun invoke(module: Container, bundle: ArgumentBundle): CardApi = CardApi(
        mdProvisioningService = McFacade.getNotificationService(),
        walletService = McFacade.getWalletService(),
        mdSecureService = McFacade.getCardService()
    )
}
