/*
 * Turns any zero-argument producer into one typed as ViewModelStoreOwner by casting whatever the
 * wrapped producer returns.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentOwnerProducer7(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    /**
     * The cast runs on each call and throws if the result is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
