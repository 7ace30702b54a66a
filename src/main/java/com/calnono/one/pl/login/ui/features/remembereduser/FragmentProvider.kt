package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.fragment.app.Fragment

// Owner producer for `viewModels`, returning the fragment itself.
private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returning the fragment scopes the ViewModel to this fragment's own store.
     */
    override fun invoke(): Fragment = fragment
}
