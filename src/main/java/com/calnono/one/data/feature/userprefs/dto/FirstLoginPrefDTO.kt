package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable

/**
 * What the first logins still have to show, kept inside the user's preferences
 * ([UserPrefDTO.firstLoginPref]): the location and notifications dialogs (each shown once, then
 * cleared) and the onboarding (whether to show it, the version the user last got, whether it was
 * cancelled and the steps already completed, by name).
 */
class FirstLoginPrefDTO(
    var showLocationDialog: Boolean = true,
    var showNotificationsDialog: Boolean = true,
    var showOnboarding: Boolean = true,
    var onboardingVersion: Int = 0,
    var onboardingCancelled: Boolean = false,
    var onboardingStepsCompleted: List<String> = emptyList()
) : Serializable
