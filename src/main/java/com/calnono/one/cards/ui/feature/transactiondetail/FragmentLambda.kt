/*
 * Presents one fixed fragment as a no-argument function returning it.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.fragment.app.Fragment

class FragmentLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
