/*
 * Builds a SessionHandler from the AppConfig, DependencyHolder and Options resolved from the
 * Config passed first, plus the DeliveryApi and debug flag captured at construction and reused for
 * every handler.
 */
package app.core4

import pl.tallatia.module.delivery.api.DeliveryApi

internal class SessionHandlerFactory(
    private val deliveryApi: DeliveryApi,
    private val enableDebugLogs: Boolean,
) : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        // A first argument that is not a Config throws ClassCastException, and the second is
        // ignored.
        val config = config as Config
        return SessionHandler(
            appConfig = config.get<AppConfig>(null, AppConfig::class, null),
            dependencyHolder = config.get<DependencyHolder>(null, DependencyHolder::class, null),
            deliveryApi = deliveryApi,
            enableDebugLogs = enableDebugLogs,
            options = config.get<Options>(null, Options::class, null),
        )
    }
}
