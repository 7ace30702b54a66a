/*
 * Casts the producer's result to ViewModelStoreOwner; a null result passes through, while any
 * other non-owner type throws ClassCastException.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider12(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner? =
        ownerProducer.invoke() as ViewModelStoreOwner?
}
