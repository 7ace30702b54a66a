/*
 * Holds the fixed data for each Poland settings row: a title resource, a navigation destination, a
 * tracking event name, a test tag and an optional extra-info tag and offer location. The view
 * model walks values(), so the order of the constants is the order of the rows on screen.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings

import app.resources5.ResourceIds2
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation

/**
 * extraInfoTag is set only by SELECT_LANGUAGE and SELECT_PHOTO_THEME, the two rows that show extra
 * info. No constant sets offerLocation, so offer inputs carry a null location.
 */
enum class PolandPersonalAreaHomeType(val title: Int, val navigation: InternalNavigation, val event: String, val testTag: String, val extraInfoTag: String? = null, val offerLocation: GartaZaLocation? = null) {
    SELECT_LANGUAGE(ResourceIds2.personalAreaLanguageTitle, PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.SELECT_LANGUAGE.eventName, "personalAreaLanguage", "languageSelected"),
    PERSONALIZE_GP(ResourceIds2.personalAreaPersonalizeGpTitle, PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.PERSONALIZE_GP_TYPE.eventName, "personalAreaBtnAppSettingPg"),
    SELECT_PHOTO_THEME(ResourceIds2.personalAreaPhotoThemeTitle, PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.CLICK_PHOTO_TYPE.eventName, "personalAreaBtnSubjectPhotographic", "photographicThemeSelected"),
    /**
     * This is the only entry that uses CoreNavigation. It opens an offer, and the view model
     * attaches an OfferInput built from the model's offer.
     */
    ALERTS_CONFIG(ResourceIds2.personalAreaAlertsTitle, CoreNavigation.OPEN_OFFER, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.ALERTS_CONFIG.eventName, "personalAreaBtnAlertSettings"),
    APP_PERMISSIONS(ResourceIds2.personalAreaAppPermissionsTitle, PersonalAreaNavigation.PERSONAL_AREA_APP_PERMISSIONS, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.MANAGE_APP_PERMISSIONS.eventName, "personalAreaBtnAppPermission"),
    APP_INFO(ResourceIds2.personalAreaAppInfoTitle, PersonalAreaNavigation.PERSONAL_AREA_APP_INFO, PersonalAreaTrackerTag.PersonalAreaConfiguration.Event.CLICK_APP_INFO.eventName, "personalAreaBtnAppInformation");}
