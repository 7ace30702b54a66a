/*
 * Returns the same wrapped fragment instance on every call.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.fragment.app.Fragment

class FragmentViewModelOwnerProvider1(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
