package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras producer for `activityViewModels`, falling back to the host activity's defaults.
private class ActivityCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A given producer always wins; otherwise the host activity's defaults are used, and
     * requireActivity throws while detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
