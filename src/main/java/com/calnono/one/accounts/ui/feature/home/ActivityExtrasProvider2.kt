/*
 * Supplies view model creation extras. It uses the producer's result when that is non-null, and
 * otherwise the host activity's defaults, which needs an attached fragment.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
