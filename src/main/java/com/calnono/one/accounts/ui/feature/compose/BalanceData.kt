/*
 * Carries one amount with its digit separators, a label with an optional spoken replacement, and
 * automation tags for the label and the figures.
 */
package com.calnono.one.accounts.ui.feature.compose

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.model.common.AmountModel

data class BalanceData(
    val balance: AmountModel,
    val separator: FiguresDecoration.DigitSeparators,
    val label: AnnotatedString,
    val contentDescription: AnnotatedString? = null,
    val labelTag: String,
    val figuresTag: String
)
