/*
 * Builds Options from three values fixed at construction plus five resolved by type from the
 * Config passed first on each call. Unlike the stateless factories it has no INSTANCE, so the same
 * captured facade, delivery API and flag go into every Options it builds, and the second argument
 * is unused.
 */
package app.core4

import pl.tallatia.module.delivery.api.DeliveryApi
import pl.tallatia.module.security.api.SecurityApiFacade

internal class OptionsFactory(
    private val securityApiFacade: SecurityApiFacade,
    private val deliveryApi: DeliveryApi,
    private val enableDebugLogs: Boolean,
) : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        // apiClient is read from securityApiFacade.coreApi at build time, not when the factory is
        // created.
        return Options(
            apiClient = securityApiFacade.coreApi,
            debugLogs = config.get<DurationProvider>(null, DurationProvider::class, null),
            gson = config.get<EmptyHolderA2>(null, EmptyHolderA2::class, null),
            imageLoader = config.get<NameSource>(null, NameSource::class, null),
            deliveryApi = deliveryApi,
            enableDebugLogs = enableDebugLogs,
            notificationView = config.get<SchedulerProvider>(null, SchedulerProvider::class, null),
            accessibilityUtils = config.get<AccessibilityUtils>(null, AccessibilityUtils::class, null),
        )
    }
}
