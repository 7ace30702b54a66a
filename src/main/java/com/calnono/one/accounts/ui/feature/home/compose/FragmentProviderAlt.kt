/*
 * Function object that always returns the fragment given at construction.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment

private class FragmentProviderAlt(
        private val fragment: Fragment,
) : () -> Fragment
{
    override fun invoke(): Fragment = fragment
}
