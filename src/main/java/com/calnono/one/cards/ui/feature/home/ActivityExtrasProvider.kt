/*
 * Supplies view-model creation extras from the given producer, or else the host activity's default
 * extras.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back only when no producer was given; requireActivity throws if the fragment is
        // detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
