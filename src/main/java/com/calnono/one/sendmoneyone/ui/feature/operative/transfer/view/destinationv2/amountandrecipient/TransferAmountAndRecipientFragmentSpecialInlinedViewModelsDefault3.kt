/*
 * Resolves ownerDelegate on demand and returns that owner's viewModelStore, keeping no store of
 * its own between invokes; the Lazy fixes the owner after first use.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentSpecialInlinedViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
