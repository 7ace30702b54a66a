/*
 * Wraps one Fragment as a zero-argument function whose every call returns that same stored
 * instance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class TransferAmountAndRecipientFragmentFragmentOwner6(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
