/*
 * Returns the fragment given at construction, as a zero-argument supplier.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
