/*
 * Holds the immutable state of the notifications settings screen: the product sections and
 * selected product, the online and device consents, and flags for loading and for the disabled
 * notifications alert. isLoading and contentLoaded together tell a first load apart from a reload.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

import alerts24.model.NotificationTypes
import alerts24.sections.Alerts24ProductSections
import alerts24.sections.ProductItem

data class PolandNotificationsSettingsState(
    val isLoading: Boolean = true,
    val productSections: Alerts24ProductSections,
    val selectedProduct: ProductItem?,
    val contentLoaded: Boolean = false,
    val onlineConsents: List<NotificationTypes> = emptyList(),
    val deviceConsent: NotificationTypes? = null,
    val showDisabledNotificationsInfoAlert: Boolean = false
) {
    internal companion object {
        /**
         * Sets isLoading to false, overriding the default of true, so both loading checks return
         * false. Calling copy(isLoading = true) on it makes isInitialLoading true, because
         * contentLoaded is still false.
         */
        val initial = PolandNotificationsSettingsState(false, Alerts24ProductSections.getEmpty(), null)
    }

    // Loading while content from an earlier load is already shown
    internal fun isReloading() = isLoading && contentLoaded

    // Loading before any content has been shown
    internal fun isInitialLoading() = isLoading && !contentLoaded
}
