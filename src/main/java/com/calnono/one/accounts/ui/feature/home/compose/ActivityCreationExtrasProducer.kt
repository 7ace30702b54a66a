/*
 * Supplies view model creation extras from the given producer, or from the hosting activity's
 * defaults when no producer is set.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
