/*
 * Assembles a ServiceBundle from the container's push notification service and scheduler provider,
 * plus the MobileDcFacade object itself; the argument bundle is unused.
 */
package app.text11

import pl.tallatia.module.mdc.facade.MobileDcFacade

/** Builds a [ServiceBundle] wrapping external services: MC SDK, push notifications, and scheduler. */
private object ConfigFactory : Function2<Container, ArgumentBundle, ServiceBundle> {
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): ServiceBundle {
        val pushNotifications: PushNotificationService = container.get(null, PushNotificationService::class, null)
        // The facade is referenced directly, not resolved from the container.
        val mc = MobileDcFacade
        val schedulerProvider: SchedulerProvider = container.get(null, SchedulerProvider::class, null)
        return ServiceBundle(pushNotifications, mc, schedulerProvider)
    }
}
