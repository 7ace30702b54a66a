/*
 * Always returns the Fragment given at construction, so that fragment serves as a zero-argument
 * producer.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.fragment.app.Fragment

class AccountsHomeFragmentSelf6(private val fragment: Fragment) : () -> Fragment {
  public override fun invoke(): Fragment {
    return fragment
}
}
