/*
 * Returns the fragment it was built with on every call.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider10(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
