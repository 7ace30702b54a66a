/*
 * Defines the fixed set of rows on the personal-area settings screen, each pairing a title string
 * resource with what happens when the row is used and a test tag for UI tests. Most rows carry a
 * navigation action with an analytics event name; the alert-settings row instead carries a toggle
 * and a link, each with its own bottom-sheet action. Each row is built fresh by its subclass
 * constructor and then adjusted in place through withDescription and withToggled, which return the
 * same instance so the calls can be chained.
 */
package com.calnono.one.personalarea.ui.feature.settings

import androidx.annotation.StringRes
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import resources.ResourceIds

sealed class PersonalAreaSettingsItem(
    @param:StringRes val titleRes: Int,
    var action: SettingsAction? = null,
    val testTag: String,
    val toggleData: ControlToggleData? = null,
    val linkData: ControlLinkData? = null,
    var description: String? = null
) {
    /**
     * Overwrites the mutable description on this same object rather than copying it, so any holder
     * of this instance sees the new text.
     */
    fun withDescription(newDescription: String): PersonalAreaSettingsItem {
        description = newDescription
        return this
    }

    /**
     * Does nothing when the row has no toggle data; only AlertSettingsItem supplies one, so on
     * other rows the flag is silently ignored. Each construction builds its own ControlToggleData,
     * so toggling one row does not affect another instance.
     */
    fun withToggled(toggled: Boolean): PersonalAreaSettingsItem {
        toggleData?.isToggled = toggled
        return this
    }

    class PhotoThemeItem : PersonalAreaSettingsItem(
        ResourceIds.SUBJECT_PERSONALIZATION,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME,
            eventTrack = PersonalAreaTrackerTag.PersonalAreaConfiguration
                .Event
                .CLICK_PHOTO_TYPE
                .eventName
        ),
        testTag = "personalAreaBtnSubjectPhotographic"
    )

    /**
     * The language row's description is filled in later by the view model with the selected
     * language text.
     */
    class SelectLanguageItem : PersonalAreaSettingsItem(
        ResourceIds.LANGUAGE,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE,
            eventTrack = PersonalAreaTrackerTag
                .PersonalAreaConfiguration
                .Event
                .SELECT_LANGUAGE
                .eventName
        ),
        testTag = "personalAreaLanguage"
    )

    class PersonalizeGpItem : PersonalAreaSettingsItem(
        ResourceIds.PERSONALIZATION_GLOBAL_POSITION,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG,
            eventTrack = PersonalAreaTrackerTag
                .PersonalAreaConfiguration
                .Event
                .PERSONALIZE_GP_TYPE
                .eventName
        ),
        testTag = "personalAreaBtnAppSettingPg"
    )

    class AlertConfigurationItem : PersonalAreaSettingsItem(
        ResourceIds.ALERT_CONFIGURATION,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_CONFIG_ALERTS,
            eventTrack = PersonalAreaTrackerTag.PersonalAreaConfiguration.Event
                .ALERTS_CONFIG
                .eventName
        ),
        testTag = "personalAreaBtnAlertConfiguration"
    )

    /**
     * Has no row action; interaction goes through the switch, whose action opens a notifications
     * bottom sheet with a single OK button, and through the link, whose bottom sheet is built with
     * only a title and a description.
     */
    class AlertSettingsItem : PersonalAreaSettingsItem(
        ResourceIds.ALERT_SETTINGS,
        action = null,
        testTag = "personalAreaBtnAlertSettings",
        toggleData = ControlToggleData(
            isToggled = false,
            toggleAction = SettingsAction.BottomSheet(
                title = ResourceIds.NOTIFICATIONS_TITLE,
                description = ResourceIds.NOTIFICATIONS_DESC,
                primaryButton = SettingsBottomSheetButton(
                    label = ResourceIds.OK,
                    ga = ResourceIds.OK
                )
            ),
            toggleContentDescription = ResourceIds.ACCESSIBILITY_ALERT_CONFIG_TOGGLE
        ),
        linkData = ControlLinkData(
            text = ResourceIds.ALERT_SETTINGS_LINK,
            action = SettingsAction.BottomSheet(
                title = ResourceIds.GO_TO_SETTINGS_TITLE,
                description = ResourceIds.GO_TO_SETTINGS_MSG
            )
        )
    )

    class AppPermissionsItem : PersonalAreaSettingsItem(
        ResourceIds.APP_PERMISSIONS,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_APP_PERMISSIONS,
            eventTrack = PersonalAreaTrackerTag
                .PersonalAreaConfiguration
                .Event
                .MANAGE_APP_PERMISSIONS
                .eventName
        ),
        testTag = "personalAreaBtnAppPermission"
    )

    class AppInfoItem : PersonalAreaSettingsItem(
        ResourceIds.APP_INFORMATION,
        action = SettingsAction.Navigation(
            PersonalAreaNavigation.PERSONAL_AREA_APP_INFO,
            eventTrack = PersonalAreaTrackerTag
                .PersonalAreaConfiguration
                .Event
                .CLICK_APP_INFO
                .eventName
        ),
        testTag = "personalAreaBtnAppInformation"
    )
}
