/*
 * Gives implementers a default option-view style: a view passed in by the caller is returned
 * unchanged, otherwise a new CommonOptionView is filled with the shared background, icon, text,
 * elevation and foreground resource ids.
 */
package app.shortcut

import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds

interface StyleApplier<T> {
    fun applyStyle(item: T, optionView: CommonOptionView? = null): CommonOptionView {
        return optionView ?: CommonOptionView().apply {
            bg = DrawableIds.optionBackground
            iconColor = ColorIds.optionIcon
            textColor = ColorIds.optionText
            textSize = DimenIds.optionTextSize
            elevation = DimenIds.optionElevation
            selectableForeground = DrawableIds.selectableForeground
        }
    }
}
