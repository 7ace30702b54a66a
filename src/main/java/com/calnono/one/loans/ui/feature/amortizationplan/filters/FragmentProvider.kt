/*
 * Returns the fragment it was given, every time it is invoked.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
