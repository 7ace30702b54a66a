/*
 * Yields CreationExtras for a view model, using the producer when one is set and otherwise the
 * host activity's defaults.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasThree(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // requireActivity throws unless the fragment is attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
