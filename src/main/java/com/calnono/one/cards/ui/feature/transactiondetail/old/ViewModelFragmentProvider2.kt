/*
 * Wraps a fragment as a function that always returns that fragment.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
