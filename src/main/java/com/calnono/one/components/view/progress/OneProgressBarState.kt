/*
 * Color presets for the progress bar: three fixed objects with ids 0 to 2 carrying preset resource
 * ids, and Custom with id 3 carrying caller-supplied colors.
 */
package com.calnono.one.components.view.progress

import app.activity.result.ColorIds
import ui.resources2.StringIds

sealed class OneProgressBarState(val id: Int, open val primaryColor: Int? = null, open val secondaryColor: Int? = null) {

    object PrimaryState : OneProgressBarState(0, ColorIds.primaryColor, StringIds.trackColor)
    object TertiaryState : OneProgressBarState(1, StringIds.tertiaryColor, StringIds.trackColor)
    object SecondaryState : OneProgressBarState(2, StringIds.secondaryColor, StringIds.trackColor)
    data class Custom(override val primaryColor: Int? = null, override val secondaryColor: Int? = null)
        : OneProgressBarState(3) {

        companion object {
            const val defaultValue = 0
        }
    }
    companion object {
        /**
         * Any id other than 0, 1 or 2 yields Custom with the passed colors, so 3 and an unknown
         * value such as 9 both give Custom. For the presets the passed colors are ignored.
         */
        fun create(id: Int, primaryColor: Int?, secondaryColor: Int?) = when(id) {
            PrimaryState.id -> PrimaryState
            TertiaryState.id -> TertiaryState
            SecondaryState.id -> SecondaryState
            else -> Custom(primaryColor, secondaryColor)
        }
    }
}
