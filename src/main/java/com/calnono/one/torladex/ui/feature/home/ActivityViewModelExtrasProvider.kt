/*
 * Supplies CreationExtras for a ViewModel lookup, falling back to the host activity's defaults.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer's result wins; otherwise requireActivity is used, which throws
        // IllegalStateException if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
