/*
 * Returns the ViewModelStoreOwner from ownerProducer, calling it once per invoke; repeated invokes
 * repeat the call rather than reusing an earlier owner.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentSpecialInlinedViewModelsDefault27(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
