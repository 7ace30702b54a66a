/*
 * Toggle item: label resource, mutable checked flag, and an image picked from the flag.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.model

import androidx.annotation.StringRes
import java.io.Serializable

data class GlobalPositionSettingsItem(
    @StringRes val nameRes: Int,
    var checked: Boolean,
    val imageRes: (isChecked: Boolean) -> Int
) : Serializable
