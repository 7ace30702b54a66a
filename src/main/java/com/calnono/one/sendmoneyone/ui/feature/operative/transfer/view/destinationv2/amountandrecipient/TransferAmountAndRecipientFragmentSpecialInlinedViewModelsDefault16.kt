/*
 * Returns the fragment it was built with on every invoke, acting as a zero-argument producer of
 * that one instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentSpecialInlinedViewModelsDefault16(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
