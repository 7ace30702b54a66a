/*
 * Returns the captured fragment itself on every call, with no lookup or copy.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.fragment.app.Fragment

private class FragmentProvider9(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
