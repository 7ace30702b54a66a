/*
 * Chooses what the transactions section shows from the current state: the order and transaction
 * rows when data is present, a loading card while loading, an empty-state card when there are no
 * transactions, and an error card otherwise. The expansion flag is forwarded only to
 * addOrderAndTransactionItem, which builds the rows.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.compose.runtime.Composable
import app.items2.ListItem
import app.resources5.ResourceIds2
import app.ui.model.ErrorItem
import app.ui.model.FundLoadingItem
import app.ui.model.FundsLoadingErrorItem
import app.ui.model.FundsTransactionEmptyItem
import app.ui.model.LoadingItem
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * Renders the transactions section according to its current state.
 */
@Composable
internal fun VelvoNiaComposeFragment.VelvoNiaTransactionsContent(
    state: VelvoNiaComposeViewModel.VelvoNiaState,
    theme: FlameTheme,
    isTransactionsExpanded: Boolean,
) {
    when (val transactions = state.transactions) {
        is VelvoNiaComposeViewModel.VelvoNiaState.TransactionsState.TransactionsData -> {
            addOrderAndTransactionItem(
                transactions = transactions,
                theme = theme,
                isTransactionsExpanded = isTransactionsExpanded,
            )
        }

        is VelvoNiaComposeViewModel.VelvoNiaState.TransactionsState.TransactionsLoading -> {
            // This subtitle resource is the same one the details loading card uses.
            FundLoadingItem(
                loadingItem = LoadingItem(
                    title = StringLoader.getString(ResourceIds2.funds_home_card_loading_transactions_title),
                    subtitle = StringLoader.getString(ResourceIds2.funds_home_card_loading_data_subtitle),
                ),
                theme = theme,
            )
        }

        is VelvoNiaComposeViewModel.VelvoNiaState.TransactionsState.TransactionsEmpty -> {
            // This card takes resource ids, while the loading and error cards here get text
            // already resolved through StringLoader.
            FundsTransactionEmptyItem(
                item = ListItem.FundsTransactionEmptyItemCompose(
                    titleResource = ResourceIds2.funds_home_card_error_empty_transactions_title,
                    bodyResource = ResourceIds2.funds_home_card_error_empty_transactions_body,
                ),
                theme = theme,
            )
        }

        else -> {
            // Any transactions state not matched by the branches above lands here and shows the
            // loading-error card.
            FundsLoadingErrorItem(
                item = ErrorItem(
                    subtitle = StringLoader.getString(ResourceIds2.funds_home_card_loading_error_subtitle),
                ),
                theme = theme,
            )
        }
    }
}
