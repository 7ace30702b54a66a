/*
 * Callable that hands back the Fragment it was constructed with, unchanged, on every invocation.
 */
package com.calnono.one.pl.login.ui.features

import androidx.fragment.app.Fragment

class LoginContainerFragmentViewModelsDefault6(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
