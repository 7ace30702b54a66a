/*
 * Produces creation extras for activity-scoped view models. A non-null result from the caller's
 * producer wins; a missing producer or a null result falls back to the activity's default extras.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class VelvoNiaFragmentSpecialInlinedActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras == null) {
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
    }
}
