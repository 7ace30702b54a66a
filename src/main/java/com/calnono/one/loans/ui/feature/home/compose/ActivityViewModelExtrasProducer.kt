/*
 * Supplies view-model creation extras, using the caller's producer first and falling back to the
 * hosting activity's default extras.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerResult = extrasProducer?.invoke()
        if (extrasProducerResult != null) return extrasProducerResult
        // Reached when the producer is null or returns null, and requireActivity throws if the
        // fragment is detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
