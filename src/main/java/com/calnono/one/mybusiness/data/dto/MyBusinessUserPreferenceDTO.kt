/*
 * Groups nullable user preferences: default profile, language, stored budget, theme code, alias
 * and image.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Keep shields the class from removal or renaming by the code shrinker.
 */
@Keep
data class MyBusinessUserPreferenceDTO(
    val defaultUserPreferenceProfile: DefaultUserPreferenceProfileDTO? = null,
    val norteToCompletionPercentage: Int? = null,
    val language: LanguageDTO? = null,
    val storedBudget: StoredBudgetDTO? = null,
    val themeSelectionTypeCode: String? = null,
    val userAlias: String? = null,
    val userImage: String? = null
)
