/*
 * Carries one business profile's type code, alias, default and onboarding flags, plus its nested
 * view configuration DTOs.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * All fields default to null, so a value left out stays null.
 */
@Keep
data class MyBusinessProfileDTO(
    val typeCode: String? = null,
    val isDefault: Boolean? = null,
    val alias: String? = null,
    val isOnboardingCompleted: Boolean? = null,
    val globalPositionConfiguration: GlobalPositionConfigurationDTO? = null,
    val shortcutViewConfiguration: List<ShortcutViewConfigurationDTO>? = null,
    val globalPositionViewConfiguration: GlobalPositionViewConfigurationDTO? = null
)
