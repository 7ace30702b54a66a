/*
 * Creates a RolloverController from the container's CardIndex and IntPreferenceStore, plus
 * McFacade.paymentService(). The payment service is fetched on each call rather than resolved from
 * the container.
 */
package app.text11

import pl.tallatia.sdk.mdes.mc.facade.McFacade

internal object RolloverControllerFactory : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any {
        return RolloverController(
            container.resolve(null, CardIndex::class, null) as CardIndex,
            container.resolve(null, IntPreferenceStore::class, null) as IntPreferenceStore,
            McFacade.paymentService()
        )
    }
}
