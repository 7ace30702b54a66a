package com.calnono.one.garvovan.ui.feature.detail

import com.calnono.one.garvovan.ui.feature.detail.components.CardBottomSheetItem

/**
 * Holds a bottom sheet's title, card items and active flag as immutable, value-compared data.
 */
data class CardListBottomSheetConfig(
    val title: CharSequence,
    val data: List<CardBottomSheetItem>,
    val isActive: Boolean,
)
