/*
 * Forwards each call to the wrapped producer and returns its owner unchanged, holding no cache, so
 * every invocation reaches the producer.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BasePGPresenterViewModelsDefault57(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
