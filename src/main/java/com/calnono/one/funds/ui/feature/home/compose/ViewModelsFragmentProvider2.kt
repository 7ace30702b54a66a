/*
 * Returns the fragment captured at construction each time it is invoked.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider2(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
