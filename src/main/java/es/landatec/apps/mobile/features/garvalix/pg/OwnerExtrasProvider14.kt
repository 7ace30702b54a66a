/*
 * Resolves ViewModel creation extras in order: the producer's result if it is non-null, then the
 * owner's default extras, then the empty set.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider14(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras? {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Reading the Lazy here creates the owner on first use; owners without default-factory
        // support yield CreationExtras.Empty.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
