/*
 * Holds a total's annotated title, amount and icon, plus an optional subtitle amount and a
 * showSubtitle flag that defaults to false.
 */
package com.calnono.one.torladex.ui.feature.home

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.model.common.AmountModel

data class TotalizatorComposeModel(
    val title: AnnotatedString,
    val amount: AmountModel,
    val icon: Int,
    val subTitleAmount: AnnotatedString? = null,
    val showSubtitle: Boolean = false
)
