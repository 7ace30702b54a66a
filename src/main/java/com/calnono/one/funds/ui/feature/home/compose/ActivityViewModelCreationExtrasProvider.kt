package com.calnono.one.funds.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from [extrasProducer], falling back to the hosting activity's defaults.
 */
internal class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A supplied extrasProducer wins; otherwise the fragment must be attached, as requireActivity
     * throws.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
