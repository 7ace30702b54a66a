/*
 * Function object that always returns the fragment it was built with.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
