package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras producer for `activityViewModels`, falling back to the host activity's defaults.
private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The fallback runs only when no producer was passed, since invoke never returns null.
     * requireActivity throws while detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
