/*
 * Returns the fragment it was built with, so it can serve wherever a fragment-producing function
 * value is needed.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.fragment.app.Fragment

private class ViewModelsFragmentProviderAlt(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
