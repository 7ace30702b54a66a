package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras for a view model: the producer's extras if given, otherwise the owner's defaults.
 */
class BasePGPresenterExtras29(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Producer's extras return early, before the owner lazy is forced.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners lacking a default factory yield empty extras instead of failing.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
