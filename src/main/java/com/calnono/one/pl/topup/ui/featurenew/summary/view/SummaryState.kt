/*
 * Immutable state for a summary whose items and amount come from a function that takes a
 * FocusRequester.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.model.common.AmountModel

/**
 * Both data and isCurrentlyOpen default to null, so either may be left unset.
 */
data class SummaryState(
    val data: ((FocusRequester) -> Pair<List<SummaryItem>, AmountModel>)? = null,
    val footerContentDescription: String,
    val startCollapsed: Boolean,
    val isCurrentlyOpen: Boolean? = null,
    val delayInfo: Boolean = false,
)
