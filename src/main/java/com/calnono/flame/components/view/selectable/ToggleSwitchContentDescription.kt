/*
 * Groups five optional toggle-switch descriptions, all defaulting to null, with data-class
 * equality and copy.
 */
package com.calnono.flame.components.view.selectable

data class ToggleSwitchContentDescription (
    val contentDescriptionDefault: String? = null,
    val contentDescriptionActive: String? = null,
    val contentDescriptionInactive: String? = null,
    val contentDescriptionDisableActive: String? = null,
    val contentDescriptionDisableInactive: String? = null
)
