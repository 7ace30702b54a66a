/*
 * Personal-area navigation targets, each giving its enum name as its navigation name, plus an
 * optional access type and deep link; only GDPR_WEBVIEW and AUTOPAY_CONSENT have either.
 */
package com.calnono.one.pl.personalarea.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class PolandPersonalAreaNavigation : InternalNavigation {
    DISABLE_BIOMETRIC_WHEN_ADDED_NEW_FINGERPRINT,
    GDPR_WEBVIEW,
    PERSONAL_AREA_CONSENTS,
    AUTOPAY_CONSENT;

    override val navigationName: String
        get() = name
    override val accessTypeTo: AccessType?
        get() = when (this) {
            GDPR_WEBVIEW -> PolandPersonalAreaAccessType.PRIVACY_POLICY
            AUTOPAY_CONSENT -> PolandPersonalAreaAccessType.TO_AUTOPAY_CONSENT
            else -> null
        }

    /**
     * Targets without a deep link get an empty string, not null.
     */
    override val deepLink: String
        get() = when (this) {
            GDPR_WEBVIEW -> "gdpr_webview"
            AUTOPAY_CONSENT -> "autopay_consent"
            else -> ""
        }
}
