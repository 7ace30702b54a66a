/*
 * Supplies view-model creation extras. It uses the producer's result when the producer exists and
 * returns non-null, and otherwise the host activity's default extras.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.fragment.app.Fragment

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    private val fragment: Fragment
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
