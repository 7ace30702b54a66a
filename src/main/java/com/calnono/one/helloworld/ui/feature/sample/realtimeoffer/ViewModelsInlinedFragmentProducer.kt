package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class ViewModelsInlinedFragmentProducer(
    val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, so no new owner is created.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
