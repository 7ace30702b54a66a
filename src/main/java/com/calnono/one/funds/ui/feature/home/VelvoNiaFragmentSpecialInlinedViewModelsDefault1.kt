package com.calnono.one.funds.ui.feature.home

import androidx.fragment.app.Fragment

/**
 * Hands back the same fragment it wraps on every call, with no lookup.
 */
class VelvoNiaFragmentSpecialInlinedViewModelsDefault1(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
