/*
 * Returns the producer's CreationExtras when a producer is set; only a null producer falls back to
 * the host activity's default extras.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
