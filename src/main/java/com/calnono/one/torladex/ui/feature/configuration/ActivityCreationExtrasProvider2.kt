package com.calnono.one.torladex.ui.feature.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies creation extras from the producer if given, otherwise from the hosting activity. */
class ActivityCreationExtrasProvider2(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Producer extras always win when a producer is given; only a null producer falls back to the
     * attached activity.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
