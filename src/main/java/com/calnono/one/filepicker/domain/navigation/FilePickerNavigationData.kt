/*
 * Navigation data with image settings, defaulting to quality 1.0f and 1024 by 1024 bounds, with no
 * range checks.
 */
package com.calnono.one.filepicker.domain.navigation

import com.calnono.one.domain.common.navigation.NavigationData

data class FilePickerNavigationData(
    val imageQuality: Float = 1.0f,
    val maxWidth: Int = 1024,
    val maxHeight: Int = 1024
) : NavigationData
