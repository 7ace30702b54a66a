/*
 * Hands each theme selection item straight to the held fragment's setBackgroundId and does nothing
 * else.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import themes.ThemeSelectionTypeItem

private class ObserveViewModelThemeHandler(
    private val fragment: BiometricLoginFragment
) {
    suspend operator fun invoke(item: ThemeSelectionTypeItem) {
        fragment.setBackgroundId(item)
    }
}
