/*
 * Hands a ThemeProvider to a BiometricLoginFragment by assigning it to the fragment's themeMapper
 * field, so inject must run before the fragment reads that field.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import annotations.MethodMarker
import injection2.Marker2
import com.calnono.flame.components.view.button.ThemeProvider

class BiometricLoginFragmentInjector : Marker2<BiometricLoginFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(fragment: BiometricLoginFragment, themeProvider: ThemeProvider) {
            fragment.themeMapper = themeProvider
        }
    }
}
