/*
 * Yields creation extras for view models: the supplied producer's result if a producer exists,
 * else the defaults of the fragment's activity.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducerAlt(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
