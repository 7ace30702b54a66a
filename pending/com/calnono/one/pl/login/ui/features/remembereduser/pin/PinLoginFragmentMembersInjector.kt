/*
 * Assigns a supplied ThemeProvider to a PinLoginFragment's themeMapper property through one static
 * method, so injection code can set it after the fragment exists.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.pin

import annotations.MethodMarker
import injection2.Marker2
import com.calnono.flame.components.view.button.ThemeProvider

class PinLoginFragmentMembersInjector : Marker2<PinLoginFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectThemeSelectionDecorator(instance: PinLoginFragment, themeSelectionDecorator: ThemeProvider) {
            instance.themeMapper = themeSelectionDecorator
        }
    }
}
