/*
 * Builds a RemoteGateway around the container's ApiGateway, first calling prepare and then
 * activate on SecurityApiFacade, so every call repeats that setup.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

internal object SessionViewModelFactory : Function2<Container, ArgumentBundle, RemoteGateway> {

    override fun invoke(container: Container, args: ArgumentBundle): RemoteGateway {
        val gatewayImpl = container.resolve<ApiGateway>()
        SecurityApiFacade.apply {
            prepare()
            activate()
        }
        return RemoteGateway(gatewayImpl)
    }

}
