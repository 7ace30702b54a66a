/*
 * Builds a ServiceGateway around the TokenDecoder resolved from the Config given first, with the
 * second argument ignored and a non-Config failing the cast.
 */
package app.core4

internal class ServiceGatewayFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        return ServiceGateway(
            tokenDecoder = config.get<TokenDecoder>(null, TokenDecoder::class, null),
        )
    }

    companion object {
        internal val INSTANCE: ServiceGatewayFactory = ServiceGatewayFactory()
    }
}
