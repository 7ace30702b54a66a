/*
 * Always returns the fragment it was constructed with, acting as a view-model owner producer.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.fragment.app.Fragment

private class ViewModelOwnerFragmentProducer(
    private val viewModelsFragment: Fragment,
) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = viewModelsFragment
}
