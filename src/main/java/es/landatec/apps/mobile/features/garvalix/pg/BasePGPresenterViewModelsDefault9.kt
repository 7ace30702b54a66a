/*
 * Supplies the CreationExtras used to build a ViewModel, preferring the result of the optional
 * producer and otherwise drawing them from a lazily held store owner.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BasePGPresenterViewModelsDefault9(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through, so only then is the
        // Lazy owner accessed and possibly initialized.
        extrasProducer?.invoke()?.let { return it }
        // Falls back to the owner's default extras, or empty extras if it provides none
        val owner = ownerDelegate.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
