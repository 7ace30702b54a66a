package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner lambda that delegates to the given owner producer.
 */
class BasePGPresenterOwner32(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Runs the producer on every call; the result is not cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
