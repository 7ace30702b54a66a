/*
 * Translates integer codes into toggle states and action variants through private mappers that the
 * public functions expose unchanged.
 */
package com.calnono.flame.components.view.info

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

/**
 * Only code 1 yields OFF; code 0 and any other value, such as -3 or 9, yield ON.
 */
private fun toggleDataForCode(code: Int): ToggleSwitchData = when (code) {
    0 -> ToggleSwitchData.ON
    1 -> ToggleSwitchData.OFF
    else -> ToggleSwitchData.ON
}

/**
 * Codes 0 to 2 give default-built variants; any other code, such as 3, gives null, which callers
 * must handle.
 */
private fun actionForCode(code: Int): ActionInfo? = when (code) {
    0 -> ActionInfo.WithoutAction()
    1 -> ActionInfo.WithTextAction()
    2 -> ActionInfo.WithToggleAction()
    else -> null
}

fun toggleDataOf(code: Int): ToggleSwitchData = toggleDataForCode(code)

fun actionOf(code: Int): ActionInfo? = actionForCode(code)
