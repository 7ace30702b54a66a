/*
 * Composes a transaction's purchase-map info inside OneAppTheme with flagLocal set to true, taking
 * the detail component and flags provider from the fragment and the map from the given state.
 * Calling the object delegates to a private composable. A map click first records a tracker event
 * and then navigates to the card purchase map for a single transaction, and the host ComposeView
 * is made visible as part of the same themed composition.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.common.view.setVisible
import app.theme.text.flagLocal
import theme.OneAppTheme
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import com.calnono.one.cards.ui.feature.transactiondetail.compose.CardTransactionMerchantMapInfo
import com.calnono.one.domain.common.navigation.AccessTypeData

// Renders the purchase map of a transaction inside the app theme and shows the host view.
internal class FragmentContent(
    private val view: ComposeView,
    private val fragment: OldTelbeRexFragment,
    private val state: TelbeRexViewModel.PurchaseMapState
) {

    @Composable
    operator fun invoke() {
        renderFragmentContent()
    }

    @Composable
    private fun renderFragmentContent() {
        OneAppTheme {
            // The true value of flagLocal reaches only the map info composed inside this provider.
            CompositionLocalProvider(
                flagLocal provides true,
            ) {
                // The click lambda reads tracker and navigator from the fragment when the click
                // happens, not when this content is composed.
                CardTransactionMerchantMapInfo(
                    telbeRexComponent = fragment.detailComponent,
                    purchaseMap = state.purchaseMap,
                    flagsProvider = fragment.flagsProvider,
                    onMapClicked = {
                        fragment.tracker.trackEventWithDefaults(
                            dimension = CardsTrackerTag.CardsTransactionDetail.Dimension.CARDS_TRANSACTION_DETAIL_PARAM_VALUE_PURCHASE_MAP
                        )
                        fragment.navigator.navigate(
                            navigation = CardsPurchasesMapNavigation.CARD_PURCHASE_MAP,
                            data = AccessTypeData(CardsPurchasesMapAccessType.TO_SINGLE_TRANSACTION)
                        )
                    }
                )
            }
            // This runs during composition, after the map info is emitted, so every recomposition
            // of the themed block calls it again.
            view.setVisible()
        }
    }
}
