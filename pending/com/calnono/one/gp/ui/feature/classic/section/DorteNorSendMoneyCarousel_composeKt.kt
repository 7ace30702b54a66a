/*
 * Renders a send-money section: a heading above a horizontally scrolling row of cards built from
 * state.options. Each entry is mapped by its kind to one of four private card composables. All
 * four are built on SelectorReceiverSimple with a fixed 152 dp width, and each card's click goes
 * to a matching callback on GpSendMoneyView. The three fixed actions take their text from string
 * resources and their icon from IconKeys, while a favourite transfer takes its title, subtitle,
 * bank logo and accessibility label from the item itself.
 */
package com.calnono.one.gp.ui.feature.classic.section

import accessibility.plainToAnnotatedString
import accessibility.tagSemantics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import dortenor.DorteNorSendMoneyState
import dortenor.ListItem
import com.calnono.flame.components.utils.LazyRowMaxHeight
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.selectable.SelectorReceiverSimple
import com.calnono.one.gp.ui.feature.classic.GpSendMoneyView
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.IbanFormatter
import app.common.view.IconUrls
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.activity.result.ColorIds
import resources.R
import theme.FlameTheme

@Composable
fun DorteNorSendMoneyCarousel(theme: FlameTheme, state: DorteNorSendMoneyState, view: GpSendMoneyView) {
    // The scroll position is remembered across recompositions, so the row keeps its offset when
    // the state changes.
    val listState = rememberLazyListState()
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(ColorIds.sectionBackground))) {

        // These values go to the row as content padding, insetting the cards from the start and
        // end edges and adding large spacing below the row.
        val paddingValues = PaddingValues(
            start = theme.spacing.medium,
            end = theme.spacing.medium,
            bottom = theme.spacing.large
        )

        // Heading semantics let screen-reader users jump to this section title, and the tag gives
        // UI tests a stable handle on it.
        Text(text = StringLoader.getString(R.string.classic_gp_label_sendMoney),
            modifier = Modifier
                .padding(theme.spacing.medium)
                .semantics { heading() }
                .tagSemantics("pg_label_sendMoney"),
            color = theme.decisionColors.textTitle,
            style = theme.decisionTypography.headingStyle(true)
        )

        // Cards appear in the order of state.options. The lambda receives each item together with
        // a modifier from LazyRowMaxHeight, and every card passes that modifier on before adding
        // its own width.
        LazyRowMaxHeight(
            modifier = Modifier
                .tagSemantics("dorteNor_sendMoneyCarousel"),
            state = listState,
            contentPadding = paddingValues,
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.small),
            items = state.options
        ) { item, modifier ->
            when (item) {
                // The three fixed entries are matched by equality against single values, while
                // favourites are matched by type because each carries its own alias and IBAN data.
                ListItem.NewShipmentItem -> {
                    // The view's handler is passed as a bound function reference, so the card
                    // calls onNewShipmentClick on this view directly.
                    NewShipment(
                        theme = theme,
                        modifier = modifier,
                        onClick = view::onNewShipmentClick
                    )
                }

                ListItem.AddNewContactItem -> {
                    AddNewContact(
                        theme = theme,
                        modifier = modifier,
                        onClick = view::onAddNewContactClick
                    )
                }

                ListItem.PaymentHistoryItem -> {
                    PaymentHistory(
                        theme = theme,
                        modifier = modifier,
                        onClick = view::onPaymentHistoryClick
                    )
                }

                is ListItem.FavouriteTransferItem -> {
                    // Unlike the fixed actions, this handler takes the tapped item, so the view
                    // knows which saved transfer was chosen.
                    FavouriteTransfer(
                        item = item,
                        modifier = modifier,
                        onClick = view::onFavoriteTransferClick
                    )
                }
            }
        }
    }
}

/**
 * Shows the add-contact action as a card with an icon and no loaded image. It is always enabled
 * and never shown in its loading state.
 */
@Composable
private fun AddNewContact(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    SelectorReceiverSimple(
        modifier = modifier
            .width(152.dp),
        title = StringLoader.getString(R.string.classic_gp_action_newContact),
        subTitle = StringLoader.getString(R.string.classic_gp_action_hintNewContact),
        imageFlame = null,
        icon = FlameImage.Resource(IconKeys.addContact),
        backgroundColor = theme.decisionColors.backgroundPrimary,
        textColor = theme.decisionColors.contentPrimary,
        tag = "selectorReceiverSimple_newContacts",
        enabled = true,
        isLoading = false,
        onClick = {
            onClick()
        }
    )
}

/**
 * Shows the new-send action as a card using the send icon. It is always enabled, never loading,
 * and tagged for tests.
 */
@Composable
private fun NewShipment(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    SelectorReceiverSimple(
        modifier = modifier
            .width(152.dp),
        title = StringLoader.getString(R.string.classic_gp_action_newSend),
        subTitle = StringLoader.getString(R.string.classic_gp_action_hintNewSend),
        imageFlame = null,
        icon = FlameImage.Resource(IconKeys.send),
        textColor = theme.decisionColors.contentPrimary,
        backgroundColor = theme.decisionColors.backgroundPrimary,
        tag = "oneNewSendContactCardView",
        enabled = true,
        isLoading = false,
        onClick = {
            onClick()
        }
    )
}

/**
 * Shows the payment-history action as a card using the history icon. It has the same fixed enabled
 * and loading flags as the other action cards.
 */
@Composable
private fun PaymentHistory(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    SelectorReceiverSimple(
        modifier = modifier
            .width(152.dp),
        title = StringLoader.getString(R.string.classic_gp_action_sendHistorical),
        subTitle = StringLoader.getString(R.string.classic_gp_action_hintSendHistorical),
        imageFlame = null,
        icon = FlameImage.Resource(IconKeys.history),
        backgroundColor = theme.decisionColors.backgroundPrimary,
        textColor = theme.decisionColors.contentPrimary,
        tag = "selectorReceiverSimple_sendHistorical",
        enabled = true,
        isLoading = false,
        onClick = {
            onClick()
        }
    )
}

/**
 * Shows one saved transfer. A null alias becomes an empty title, and the subtitle is the IBAN
 * masked down to its last four digits. The bank logo URL comes from IconUrls, falls back to an
 * empty string when none is found, and is loaded as a relative URL.
 */
@Composable
private fun FavouriteTransfer(
    item: ListItem.FavouriteTransferItem,
    modifier: Modifier = Modifier,
    onClick: (ListItem.FavouriteTransferItem) -> Unit
) {
    // The masked IBAN is computed twice: once for the visible subtitle and once for the localized
    // last-four-digits sentence. That sentence is joined with the alias and the logo description
    // into a single content description for screen readers.
    SelectorReceiverSimple(
        modifier = modifier
            .width(152.dp),
        title = (item.alias ?: "").plainToAnnotatedString(),
        subTitle = IbanFormatter.maskedLastFour(item.ibanModel).plainToAnnotatedString(),
        tag = "oneFavoriteContactCardView",
        enabled = true,
        isLoading = false,
        imageFlame = ImageLoader.loadImage(
            IconUrls.iconUrlForBank(item.ibanModel) ?: "",
            ImageManager.ResType.URL_RELATIVE
        ),
        customContentDescription = joinAllSentences(
            item.alias,
            StringLoader.getString(
                R.string.accessibility_classic_gp_last_four_digits,
                arrayOf(StringReplacement.value().setValue(IbanFormatter.maskedLastFour(item.ibanModel).plainToAnnotatedString()))
            ),
            item.logoContentDescription
        ),
        onClick = {
            onClick(item)
        },
    )
}
