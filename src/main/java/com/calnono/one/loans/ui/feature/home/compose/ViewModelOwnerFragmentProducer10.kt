/*
 * Zero-argument producer that returns its stored fragment on every call, for use as the view-model
 * owner.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.fragment.app.Fragment

private class ViewModelOwnerFragmentProducer1(
    private val viewModelsFragment: Fragment,
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = viewModelsFragment
}
