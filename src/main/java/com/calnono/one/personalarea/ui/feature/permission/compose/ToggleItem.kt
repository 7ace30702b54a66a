/*
 * Immutable value pairing a permission type with a checked flag, compared by both fields.
 */
package com.calnono.one.personalarea.ui.feature.permission.compose

import com.calnono.one.personalarea.ui.feature.permission.PermissionType

data class ToggleItem(val permissionType: PermissionType, val isChecked: Boolean) : ToggleItemContract
