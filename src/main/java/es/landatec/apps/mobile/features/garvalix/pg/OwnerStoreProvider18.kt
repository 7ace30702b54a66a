/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invocation runs the Lazy's
 * initializer to create that owner.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider18(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore? {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
