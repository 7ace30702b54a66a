/*
 * Returns the wrapped fragment unchanged every time it is invoked.
 */
package com.calnono.one.funds.ui.feature.home

import androidx.fragment.app.Fragment

class VelvoNiaFragmentSpecialInlinedViewModelsDefault6(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
