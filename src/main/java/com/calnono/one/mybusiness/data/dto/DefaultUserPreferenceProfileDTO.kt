/*
 * Holds one user preference profile from the service; every field is nullable and defaults to
 * null, so any of them may be absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class DefaultUserPreferenceProfileDTO(
    val alias: String? = null,
    val customerOverviewConfiguration: CustomerOverviewConfigurationDTO? = null,
    val customerOverviewViewConfiguration: CustomerOverviewViewConfigurationDTO? = null,
    val isDefault: Boolean? = null,
    val isOnboardingCompleted: Boolean? = null,
    val shortcutViewConfiguration: List<ShortcutViewConfigurationUserPrefDTO>? = null,
    val typeCode: String? = null
)
