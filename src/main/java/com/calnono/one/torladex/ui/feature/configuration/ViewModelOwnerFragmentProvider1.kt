package com.calnono.one.torladex.ui.feature.configuration

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Supplies the fragment itself as the view model owner. */
class ViewModelOwnerFragmentProvider1(
    internal val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * Always returns the fragment given at construction, with no lookup.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
