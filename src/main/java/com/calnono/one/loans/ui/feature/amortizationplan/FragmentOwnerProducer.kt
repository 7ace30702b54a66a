/*
 * Returns whatever ownerProducer yields on each call, with no caching or checks.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
