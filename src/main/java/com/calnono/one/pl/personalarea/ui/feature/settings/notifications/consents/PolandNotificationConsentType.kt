/*
 * Lists the notification consent kinds. Each kind pairs an icon key with label and description
 * resource ids, plus optional accessibility content descriptions.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents

import app.ids3.IconKeys
import app.resources5.ResourceIds2

/**
 * Both content-description ids default to null. Of the entries, only EVENT supplies them, so
 * callers must handle null for every other type.
 */
enum class PolandNotificationConsentType(
    val iconRes: Int,
    val labelRes: Int,
    val descRes: Int,
    val labelContentDescriptionRes: Int? = null,
    val descriptionContentDescriptionRes: Int? = null
) {
    NOTIFICATION(
        IconKeys.notificationIcon,
        ResourceIds2.notificationConsentLabel,
        ResourceIds2.notificationConsentDescription
    ),
    MOBILE_AUTHORIZATION(
        IconKeys.mobileAuthorizationIcon,
        ResourceIds2.mobileAuthorizationConsentLabel,
        ResourceIds2.mobileAuthorizationConsentDescription
    ),
    EVENT(
        IconKeys.eventIcon,
        ResourceIds2.eventConsentLabel,
        ResourceIds2.eventConsentDescription,
        ResourceIds2.eventConsentLabelContentDescription,
        ResourceIds2.eventConsentDescriptionContentDescription
    ),
    BLIK(
        IconKeys.blikIcon,
        ResourceIds2.blikConsentLabel,
        ResourceIds2.blikConsentDescription
    ),
    INFO(
        IconKeys.infoIcon,
        ResourceIds2.infoConsentLabel,
        ResourceIds2.infoConsentDescription
    );

    companion object {
        /**
         * Matches the constant name exactly and case-sensitively. Unknown input returns null,
         * where valueOf would throw. For example, "BLIK" yields BLIK, but "blik" yields null.
         */
        fun findByName(name: String): PolandNotificationConsentType? =
            entries.find { it.name == name }
    }
}
