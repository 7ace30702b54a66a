/*
 * Returns the fragment it was built with as a no-argument function, so that fragment can serve as
 * the ViewModelStoreOwner source.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelsFragmentProducer16(
    private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
