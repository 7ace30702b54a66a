package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
class BasePGPresenterViewModelStore48(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The first call forces the owner lazy; later calls reuse that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
