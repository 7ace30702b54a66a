/*
 * Immutable screen state for the other-settings screen; initialState starts loading, with no data
 * loaded, both checked flags false and an empty label.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

data class BlikOtherSettingsViewState(val loading: Boolean, val dataLoaded: Boolean, val microPaymentChecked: Boolean, val detailsVisibilityChecked: Boolean, val customerLabel: String) {
    companion object {
        val initialState = BlikOtherSettingsViewState(loading = true, dataLoaded = false, microPaymentChecked = false, detailsVisibilityChecked = false, customerLabel = "")
    }
}
