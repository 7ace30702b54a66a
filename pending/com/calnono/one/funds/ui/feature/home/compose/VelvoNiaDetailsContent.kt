/*
 * Chooses what the details section shows from the current state: the details rows when data is
 * present, an error card with a loading-error subtitle when loading failed, and a loading card in
 * every other case. The expansion flag and theme are only passed through to addDetailsItems, which
 * builds the rows; this function only branches on the state.
 */
package com.calnono.one.funds.ui.feature.home.compose

import androidx.compose.runtime.Composable
import app.resources5.ResourceIds2
import app.ui.model.ErrorItem
import app.ui.model.FundLoadingItem
import app.ui.model.FundsLoadingErrorItem
import app.ui.model.LoadingItem
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * Renders the details section according to its current state.
 */
@Composable
internal fun VelvoNiaComposeFragment.VelvoNiaDetailsContent(
    state: VelvoNiaComposeViewModel.VelvoNiaState,
    isDetailsExpanded: Boolean,
    theme: FlameTheme,
) {
    when (val details = state.details) {
        is VelvoNiaComposeViewModel.VelvoNiaState.DetailsState.DetailsData -> {
            addDetailsItems(
                details = details,
                isDetailsExpanded = isDetailsExpanded,
                theme = theme,
            )
        }

        is VelvoNiaComposeViewModel.VelvoNiaState.DetailsState.DetailsLoadError -> {
            FundsLoadingErrorItem(
                item = ErrorItem(
                    subtitle = StringLoader.getString(ResourceIds2.funds_home_card_loading_error_subtitle),
                ),
                theme = theme,
            )
        }

        else -> {
            // Any details state that is neither data nor a load error, including loading, falls
            // through to this loading card.
            FundLoadingItem(
                loadingItem = LoadingItem(
                    title = StringLoader.getString(ResourceIds2.funds_home_card_loading_details_title),
                    subtitle = StringLoader.getString(ResourceIds2.funds_home_card_loading_data_subtitle),
                ),
                theme = theme,
            )
        }
    }
}
