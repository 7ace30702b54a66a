/*
 * Holds what a summary view needs; data builds the summary items and their amount on demand from a
 * FocusRequester, and stays null until supplied.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.model.common.AmountModel

data class SummaryState(
    val data: ((FocusRequester) -> Pair<List<SummaryItem>, AmountModel>)? = null,
    val footerContentDescription : String?,
    val startCollapsed: Boolean,
    val isCurrentlyOpen : Boolean? = null
)
