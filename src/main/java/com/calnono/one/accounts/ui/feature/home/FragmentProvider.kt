/*
 * A function-shaped wrapper that always returns the fragment it was built with.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
