/*
 * Returns the same fragment it was built with on every call.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.fragment.app.Fragment

class FragmentSelfProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
