/*
 * Holds the screen's loading flag and toggle state as an immutable value; DEFAULT starts idle with
 * an enabled, unchecked toggle.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

data class BlikContactlessSettingsViewState(
    val loading: Boolean,
    val toggleEnabled: Boolean,
    val toggleChecked: Boolean
) {
    companion object {
        val DEFAULT = BlikContactlessSettingsViewState(
            loading = false,
            toggleEnabled = true,
            toggleChecked = false
        )
    }
}
