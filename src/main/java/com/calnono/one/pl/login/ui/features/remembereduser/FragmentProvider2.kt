package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment

// Owner producer for `viewModels`, returning the fragment itself.
private class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    /**
     * The fragment itself is the owner, so the ViewModel lives in its store.
     */
    override fun invoke(): Fragment = fragment
}
