/*
 * Returns the fragment given at construction on every call, as a () -> Fragment.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.fragment.app.Fragment

class FragmentSupplier(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
