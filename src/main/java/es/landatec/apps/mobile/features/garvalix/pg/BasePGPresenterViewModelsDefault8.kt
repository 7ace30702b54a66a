/*
 * Yields the ViewModelStore of a lazily held owner, where the first call resolves the Lazy and
 * later calls reuse that owner.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BasePGPresenterViewModelsDefault8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
