/*
 * Defines the Poland personal area home cards. Each constant carries a title and an optional
 * description string id, an icon, a navigation target, a tracking event name and a UI test tag.
 * The view model turns the constants into cards in declaration order, so reordering them reorders
 * the screen. Adding a constant adds a card unless the view model filters it out.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import app.activity.result.DrawableIds
import welmeno.WelmeNoItemIds
import strings.R

/**
 * description and offerLocation default to null, and extraButtonTypeData stays null unless a
 * constant supplies one.
 */
enum class PolandPersonalAreaHomeType(
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @DrawableRes val icon: Int,
    val navigation: InternalNavigation,
    val offerLocation: GartaZaLocation? = null,
    val extraButtonTypeData: ExtraButtonData? = null,
    val event: String,
    val testTag: String
) {
    /**
     * This is the only constant with a secondary button, which leads to the global position
     * configuration.
     */
    CONFIG_TYPE(
        title = R.string.personalarea_configure_area,
        description = R.string.personalarea_configure_area_subtitle,
        icon = DrawableIds.ic_ele_person,
        navigation = PersonalAreaNavigation.PERSONAL_AREA_SETTINGS,
        extraButtonTypeData = ExtraButtonData(
            R.string.personalarea_configure_global_position,
            WelmeNoItemIds.ic_global_position,
            PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG,
            "personalAreaBtnGlobalPositionCustomization"
        ),
        event = PersonalAreaTrackerTag.PersonalArea.Event.CLICK_CONFIGURATION.eventName,
        testTag = "personalAreaBtnSettings"
    ),
    /**
     * The view model drops this card when PersonalAreaHomeModel.isSecurityEnabled is false, so the
     * screen then shows two cards.
     */
    SECURITY_TYPE(
        title = R.string.personalarea_my_security,
        description = R.string.personalarea_my_security_subtitle,
        icon = WelmeNoItemIds.ic_security,
        navigation = PersonalAreaNavigation.PERSONAL_AREA_SECURITY_SETTINGS,
        event = PersonalAreaTrackerTag.PersonalArea.Event.CLICK_SECURITY.eventName,
        testTag = "personalAreaBtnSecurity",
    ),
    /**
     * Its navigation is the value that PolandPersonalAreaHomeFragment.goTo intercepts, so the base
     * fragment's goTo never handles this card.
     */
    CONSENTS_TYPE(
        title = R.string.personalarea_home_title_consents,
        description = R.string.personalarea_home_description_consents,
        icon = WelmeNoItemIds.ic_consents,
        navigation = PolandPersonalAreaNavigation.PERSONAL_AREA_CONSENTS,
        event = PersonalAreaTrackerTag.PersonalArea.Event.CLICK_DOCUMENTATION.eventName,
        testTag = "personalAreaBtnConsents"
    )
}
