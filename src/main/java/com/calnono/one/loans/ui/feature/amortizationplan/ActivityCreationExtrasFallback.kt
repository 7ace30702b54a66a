package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasFallback(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    /**
     * Extras supplied by the caller take precedence. Only an absent producer or a null result uses
     * the activity's default extras.
     */
    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
