/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment

private class FragmentProvider(
        private val fragment: Fragment,
) : () -> Fragment
{
    override fun invoke(): Fragment = fragment
}
