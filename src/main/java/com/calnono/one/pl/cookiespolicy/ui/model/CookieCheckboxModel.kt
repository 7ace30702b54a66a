/*
 * Lists the cookie categories offered as checkboxes, each bound to a title and a description
 * string resource.
 */
package com.calnono.one.pl.cookiespolicy.ui.model

import app.resources5.ResourceIds2

/**
 * Each constant passes its title resource first and its description resource second.
 */
enum class CookieCheckboxModel(val cookieTitleResourceId: Int, val cookieDescriptionResourceId: Int) {

    TECHNICAL(ResourceIds2.resourceIdCookieTechnicalTitle,
        ResourceIds2.resourceIdCookieTechnicalDescription),

    ANALYTICS(ResourceIds2.resourceIdCookieAnalyticsTitle,
        ResourceIds2.resourceIdCookieAnalyticsDescription),

    MARKETING(ResourceIds2.resourceIdCookieMarketingTitle,
        ResourceIds2.resourceIdCookieMarketingDescription)
}
