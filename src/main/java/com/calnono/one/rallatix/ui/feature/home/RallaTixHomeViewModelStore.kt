/*
 * Returns the view model store of the lazily held owner. The first call resolves the delegate, and
 * later calls reuse that same owner.
 */
package com.calnono.one.rallatix.ui.feature.home

import kotlin.Lazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RallaTixHomeViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
