package com.calnono.one.components.view.textview

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import com.calnono.one.pl.app.R

/**
 * States of OneLabelView; value is the number of its XML state attribute. NORMAL shows the label
 * with a clickable action text, HELPER adds the help icon, COUNTER shows the action text as a plain
 * counter ("3/10") that cannot be clicked.
 */
enum class OneLabelViewState(
    val value: Int,
    val showIcon: Boolean,
    val showInfo: Boolean,
    val enabled: Boolean,
    @DrawableRes val iconLeft: Int = 0,
    @ColorRes val textColorLabel: Int = R.color.one_label_text,
    @FontRes val fontLabel: Int = R.font.default_font,
    @FontRes val fontAction: Int? = null,
    @ColorRes val textColorAction: Int? = null
) {
    NORMAL(0, showIcon = false, showInfo = true, enabled = true, fontAction = R.font.bold_primary_font, textColorAction = R.color.one_label_action),
    HELPER(1, showIcon = true, showInfo = true, enabled = true, fontAction = R.font.bold_primary_font, textColorAction = R.color.one_label_action),
    COUNTER(2, showIcon = false, showInfo = true, enabled = false, textColorAction = R.color.one_label_counter);

    companion object {
        private val map = entries.associateBy(OneLabelViewState::value)

        /** Null for an unknown value; callers pick their fallback. */
        fun toEnum(value: Int): OneLabelViewState? = map[value]

        fun fromValue(value: Int): OneLabelViewState? = map[value]
    }
}
