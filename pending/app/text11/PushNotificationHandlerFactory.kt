/*
 * Creates a PushNotificationHandler from the container's PushNotificationService, the facade given
 * at construction and DefaultNotificationSettings. Every handler this factory makes therefore
 * shares the same facade.
 */
package app.text11

import pl.tallatia.module.mdc.facade.MobileDcFacade

internal class PushNotificationHandlerFactory(
    private val mdcFacade: MobileDcFacade
) : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any {
        return PushNotificationHandler(
            container.resolve(null, PushNotificationService::class, null) as PushNotificationService,
            mdcFacade,
            DefaultNotificationSettings
        )
    }
}
