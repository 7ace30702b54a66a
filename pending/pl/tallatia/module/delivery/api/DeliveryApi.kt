/*
 * Exposes delivery-message subscription as a singleton whose three calls forward directly to
 * ServiceRegistry and return its Rx Completable or Single results.
 */
package pl.tallatia.module.delivery.api

import app.common.kotlin.ApiMarker
import app.core2.ServiceRegistry
import app.listener.SourcedListener
import io.reactivex.Completable
import io.reactivex.Single

@ApiMarker
object DeliveryApi {

    /**
     * The registry is resolved on first use, and the default lazy mode is synchronized.
     */
    private val serviceLazy = lazy { ServiceRegistry }

    fun subscribe(deliveryMessageSubscription: SourcedListener): Completable =
        serviceLazy.value.subscribe(deliveryMessageSubscription)

    fun unsubscribe() = serviceLazy.value.unsubscribe()

    fun isAvailable(): Single<Boolean> = serviceLazy.value.isAvailable()
}
