/*
 * Summary screen state is either Idle or a SummaryState. A SummaryState carries navigation
 * options, visibility flags and optional offers, and its data model is produced from a
 * FocusRequester.
 */
package app.summary.model

import androidx.compose.ui.focus.FocusRequester
import app.lanvodex.RealTimeOffer
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer

sealed interface SummaryViewState {
    data object Idle : SummaryViewState

    data class SummaryState(
        val data: ((FocusRequester) -> SendMoneySummaryDataModel),
        val navOptions: List<NavigationOption>,
        val isZenredexVisible: Boolean = false,
        val startCollapsed: Boolean,
        val isCurrentlyOpen: Boolean? = null,
        val isSummaryShareOptionsVisible: Boolean,
        val countryErrorSummaryInfo: SendMoneySummaryCountryError?,
        val summaryOffer: Offer? = null,
        val rto: RealTimeOffer? = null
    ) : SummaryViewState
}
