/*
 * Supplies ViewModel CreationExtras, preferring the caller's producer and otherwise using the host
 * activity's defaults.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back when the producer is null or returns null; requireActivity throws if the
        // fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
