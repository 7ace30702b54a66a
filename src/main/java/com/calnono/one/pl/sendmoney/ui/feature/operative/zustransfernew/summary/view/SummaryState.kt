/*
 * Holds the summary view state: data lazily builds the summary items and an amount from a
 * FocusRequester, and it and isCurrentlyOpen may be null.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.model.common.AmountModel

data class SummaryState(
    val data: ((FocusRequester) -> Pair<List<SummaryItem>, AmountModel>)? = null,
    val footerContentDescription: String?,
    val startCollapsed: Boolean,
    val isCurrentlyOpen: Boolean? = null
)
