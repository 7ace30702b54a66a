/*
 * Four visual states for the search input, each carrying its XML position, focusability, enabled
 * flag, background and text color resource.
 */
package com.calnono.one.components.view.input.search

import ui.resources2.DrawableIds
import ui.resources2.StringIds

enum class OneInputSearchState(
    val position: Int,
    val isFocusable: Boolean,
    val isEnabled: Boolean = true,
    val background: Int = DrawableIds.searchBackground,
    val colorText: Int = StringIds.inputTextColor
        ) {
    INACTIVE(0, false),
    FOCUSED(1, true, background = DrawableIds.searchBackgroundFocused),
    DISABLE(2, false, isEnabled = false, colorText = StringIds.inputTextColorDisabled),
    ERROR(3, true, background = DrawableIds.searchBackgroundError)
    ;companion object {
        private val map = entries.associateBy { it.position }

        /**
         * Returns null for any position outside 0 to 3, so callers need a fallback.
         */
        fun fromPosition(status: Int) = map[status]
    }
}
