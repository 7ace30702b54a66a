/*
 * Holds a period selector's label and its previous/next button states. Each button defaults to a
 * CompactButtonSize, PrimaryButtonColors IconActionButtonState that is built anew per instance, so
 * PeriodSelectorComposeModel() gives an unlabeled selector with two default buttons.
 */
package com.calnono.one.torladex.ui.feature.home

import com.calnono.flame.components.view.button.Options as ButtonColors
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize
import com.calnono.flame.components.view.selectable.IconActionButtonState

public data class PeriodSelectorComposeModel(
    val periodLabel: CharSequence? = null,
    val previous: IconActionButtonState =
        IconActionButtonState(
            ButtonSize.CompactButtonSize, ButtonColors.PrimaryButtonColors,
        ),
    val next: IconActionButtonState =
        IconActionButtonState(
            ButtonSize.CompactButtonSize, ButtonColors.PrimaryButtonColors,
        )
)
