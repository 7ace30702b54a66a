/*
 * Reads the ViewModelStore from owner on every call, and the first call resolves the lazy owner.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
