/*
 * Resolves CreationExtras for an activity-scoped ViewModel: a caller-supplied producer wins,
 * otherwise the host activity's defaults are used.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
