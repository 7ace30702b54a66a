/*
 * Returns the same captured fragment on every call, as a zero-argument producer.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.fragment.app.Fragment

class ViewModelsDefault10(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
