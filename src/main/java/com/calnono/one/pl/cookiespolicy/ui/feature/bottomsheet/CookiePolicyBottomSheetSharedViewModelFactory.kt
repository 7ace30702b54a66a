/*
 * Dagger factory singleton for CookiePolicyBottomSheetSharedViewModel, which takes no
 * dependencies: create returns the object itself, and each get call builds a new view model
 * through newInstance.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import dagger.internal.Factory

object CookiePolicyBottomSheetSharedViewModelFactory :
    Factory<CookiePolicyBottomSheetSharedViewModel> {

    override fun get(): CookiePolicyBottomSheetSharedViewModel {
        return newInstance()
    }

    @JvmStatic
    fun create(): CookiePolicyBottomSheetSharedViewModelFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): CookiePolicyBottomSheetSharedViewModel {
        return CookiePolicyBottomSheetSharedViewModel()
    }
}
