/*
 * Always returns the fragment it was built with; a Fragment is itself a ViewModelStoreOwner.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelOwnerFragmentProvider(private val fragment: Fragment) :
    Lambda<Fragment>(0), () -> Fragment {
    override fun invoke() = fragment
}
