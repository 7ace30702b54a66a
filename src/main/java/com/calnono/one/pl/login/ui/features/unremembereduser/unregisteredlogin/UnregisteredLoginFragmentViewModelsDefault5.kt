/*
 * Producer that hands back the captured fragment unchanged on each call.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.fragment.app.Fragment

class UnregisteredLoginFragmentViewModelsDefault5(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
