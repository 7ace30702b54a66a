/*
 * Maps navigation targets from personal-area, Poland menu and web-view navigation to tracking
 * options, each carrying the string sent with a tracking event.
 */
package com.calnono.one.pl.tellanex.ui.track

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.tellanex.common.navigation.PolandTellaNexNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

enum class PolandMenuOptionForTrack(val eventValue: String) {
    PERSONAL_AREA_USER_DATA("personalData"),
    PERSONAL_AREA_SECURITY("settingsSecurity"),
    PERSONALIZATION("personalisation"),
    CONSENTS("consents"),
    COMPANY_DATA("companyData");

    companion object {
        /**
         * Matches five exact navigation values by equality; any other Navigation yields null, so
         * callers must handle null. For example, PolandTellaNexNavigation.CONSENTS gives CONSENTS,
         * whose eventValue is "consents".
         */
        fun fromNavigation(navigation: Navigation) = when (navigation) {
            PersonalAreaNavigation.PERSONAL_AREA_USER_DATA -> PERSONAL_AREA_USER_DATA
            PersonalAreaNavigation.PERSONAL_AREA_SECURITY -> PERSONAL_AREA_SECURITY
            PolandTellaNexNavigation.PERSONALIZATION -> PERSONALIZATION
            PolandTellaNexNavigation.CONSENTS -> CONSENTS
            PolandWebViewNavigation.COMPANY_DATA -> COMPANY_DATA
            else -> null
        }
    }
}
