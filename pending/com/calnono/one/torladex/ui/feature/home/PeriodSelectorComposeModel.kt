package com.calnono.one.torladex.ui.feature.home

import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.selectable.IconActionButtonState

/**
 * By default both arrows use the same compact primary button state. A model built from defaults
 * has no period label.
 */
public data class PeriodSelectorComposeModel(
    val periodLabel: CharSequence? = null,
    val previous: IconActionButtonState =
        IconActionButtonState(
            ButtonSize.Default.CompactButtonSize, ButtonColors.Default.PrimaryButtonColors,
        ),
    val next: IconActionButtonState =
        IconActionButtonState(
            ButtonSize.Default.CompactButtonSize, ButtonColors.Default.PrimaryButtonColors,
        )
)
