/*
 * Exposes the ViewModelStore of a lazily resolved owner as a zero-argument function.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentViewModelStore8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * The lazy owner is resolved on the first call, and its store is read anew on each call.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
