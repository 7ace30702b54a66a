/*
 * Draws the transaction detail body for one view-model state inside a padded column: a themed
 * spinner while loading, a single error alert on failure, nothing when idle, and a run of
 * highlighted rows once details arrive. For details, the mapper turns the detail and action into
 * DetailItem values, filterVisibleItems removes the kinds the share config switches off, and
 * TelbeRexItems chooses how each remaining item is drawn. Most kinds go through
 * TelbeRexListItemContent, which resolves the label resource and builds one divided list row with
 * matching accessibility text. Category and associated-fee items are handed to their own
 * composables instead.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap as t1_2
import app.card.transactiondetail.DetailItem
import app.navigation.share.TransactionShareConfig

import cards.transactiondetail.mapping.NewCardTransactionItemMapper

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import resources.ResourceIds

import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder

import theme.FlameTheme

/**
 * The theme defaults to FlameConfigState.current when the caller passes none. A theme passed in
 * replaces every spacing, colour and size read below, in all four state branches alike.
 */
@Composable
fun TelbeRexListV2(
    state:
    NewTelbeRexViewModel.DetailState,
    mapper: NewCardTransactionItemMapper,
    decorator: TransactionShareConfig,
    theme: FlameTheme = FlameConfigState.current
) {

    // The two padding calls stack, horizontal margin first and then the top margin. The loader,
    // the alert and the detail rows therefore all share the same offset from the screen edges.
    Column(
        modifier = Modifier
            .padding(horizontal = theme.spacing.horizontalMargin())
            .padding(top = theme.spacing.listTopMargin()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only one branch draws per composition. When the state moves from Loading to Details, the
        // loader leaves the column and the rows take its place.
        when (state) {
            is NewTelbeRexViewModel.DetailState.Loading -> {
                // Size, colour, stroke width and top margin of the spinner all come from the
                // theme. The description is the localized common_loading string.
                LoaderPrimary(
                    {
                        CircularProgressIndicator(
                            modifier = Modifier.size(theme.spacing.loaderSize()),
                            color = theme.colors.loaderIndicatorColor(),
                            strokeWidth = theme.spacing.loaderStrokeWidth(),
                            strokeCap = t1_2.a.b()
                        )
                    },
                    modifier = Modifier.padding(top = theme.spacing.loaderTopMargin()),
                    description = StringLoader.getString(ResourceIds.common_loading)
                )
            }

            is NewTelbeRexViewModel.DetailState.Details -> {

                // Each TelbeRexItems call emits its row straight into the Column, so
                // rows appear in the order buildItems returns them. Items the decorator disables
                // are dropped before this point and never reach rendering.
                mapper.buildItems(state.detail, state.action)
                    .filterVisibleItems(cardTransactionDecorator = decorator)
                    .map { detailItem ->
                        TelbeRexItems(
                            detailItem,
                            theme
                        )
                    }
            }

            is NewTelbeRexViewModel.DetailState.Error -> {
                // The message is a fixed localized string and no field of the error state is read,
                // so every error shows the same alert text.
                FlameAlert(
                    data = AlertDataBuilder()
                        .setText(StringLoader.getString(ResourceIds.transaction_detail_error))
                        .build(),
                    decoration = AlertDecoration.Error
                )
            }

            is NewTelbeRexViewModel.DetailState.Idle -> {
                // do nothing
            }
        }
    }
}

/**
 * Emits at most one row per item. Several branches emit nothing when their text is blank, so an
 * item that passed the decorator filter can still leave no row on screen.
 */
@Composable
private fun TelbeRexItems(detail: DetailItem, theme: FlameTheme) {

    when (detail) {

        is DetailItem.CardTransactionCategoryDetailItem -> {
            // The category composable gets only the item and not the theme, so the theme passed
            // down here does not reach it.
            cardTransactionCategory(detail)
        }

        is DetailItem.TransactionDetailsDetailItem -> {
            // The details text is checked only for blankness: an empty or whitespace-only string
            // such as "  " produces no row at all.
            if (detail.details.isNotBlank()) {
                TelbeRexListItemContent(
                    theme = theme,
                    labelResId = detail.title,
                    description = detail.details,
                    testTag = detail.testTag
                )
            }
        }

        is DetailItem.CardNumberDetailItem -> {
            // The card number is the main text, with the associated account info as the secondary
            // line under it.
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.cardNumber,
                additionalInfo = detail.associatedAccountInfo,
                testTag = detail.testTag
            )
        }

        is DetailItem.CardBalanceDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.balance,
                additionalInfo = detail.availableBalance,
                testTag = detail.testTag
            )
        }

        is DetailItem.TransactionTypeDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.transactionType,
                testTag = detail.testTag
            )
        }

        is DetailItem.ReceiverDetailsDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.receiver,
                additionalInfo = detail.account,
                testTag = detail.testTag
            )
        }

        is DetailItem.SenderDetailsDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.sender,
                additionalInfo = detail.account,
                testTag = detail.testTag
            )
        }

        is DetailItem.MovementIdDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.movementId,
                testTag = detail.testTag
            )
        }

        is DetailItem.ExchangeRateDetailItem -> {
            // This is the only branch that passes linkText, so the exchange-rate row alone can
            // show a link.
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.description,
                linkText = detail.linkActionText,
                testTag = detail.testTag
            )
        }

        is DetailItem.SettledDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.settled,
                testTag = detail.testTag
            )
        }

        is DetailItem.StatusDetailItem -> {
            // status may be null. Null, "" and whitespace-only values all skip the row, and after
            // the isNullOrBlank check Kotlin treats status as a non-null String in the call.
            if (!detail.status.isNullOrBlank()) {
                TelbeRexListItemContent(
                    theme = theme,
                    labelResId = detail.title,
                    description = detail.status,
                    testTag = detail.testTag
                )
            }
        }

        is DetailItem.TransactionDescriptionDetailItem -> {
            // Same null-or-blank rule as the status row: a missing or blank description leaves no
            // row.
            if (!detail.description.isNullOrBlank()) {
                TelbeRexListItemContent(
                    theme = theme,
                    labelResId = detail.title,
                    description = detail.description,
                    testTag = detail.testTag
                )
            }
        }

        is DetailItem.FeesIncludedDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.fees,
                testTag = detail.testTag
            )
        }

        is DetailItem.AssociatedFeesDetailItem -> {
            // Like the category item, this composable receives neither theme nor test tag from
            // here.
            AssociatedFeesItem(
                item = detail
            )
        }

        is DetailItem.AmountForeignCurrencyDetailItem -> {
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.amount,
                testTag = detail.testTag
            )

        }

        is DetailItem.TaxAmountDetailItem -> {
            // The tax row shows feesDescription as its main text, not a separate amount field.
            TelbeRexListItemContent(
                theme = theme,
                labelResId = detail.title,
                description = detail.feesDescription,
                testTag = detail.testTag
            )
        }
    }
}

/**
 * Builds one highlighted row. The label resource is resolved twice, once for the visible label and
 * once for its content description, so sighted and screen-reader users get the same text. The
 * description and additionalInfo are likewise reused as their own content descriptions, and nulls
 * pass straight through to the builders. The tag is prefixed, so testTag "cardNumber" becomes
 * "listItemHighLight_cardNumber".
 */
@Composable
private fun TelbeRexListItemContent(
    theme: FlameTheme,
    labelResId: Int,
    description: String,
    additionalInfo: String? = null,
    linkText: String? = null,
    testTag: String
) {
    // Every row gets the theme's item spacing above it and a line divider. Consecutive rows are
    // therefore spaced and separated without any extra spacer between them.
    ListItemHighlight(
        modifier = Modifier
            .padding(top = theme.spacing.itemSpacing()),
        content = ListItemHighlightContentBuilder()
            .setLabel(StringLoader.getString(labelResId).toString())
            .setDescription(description)
            .setAdditionalInfo(additionalInfo)
            .setLinkText(linkText)
            .build(),
        decoration = ItemHighlightDecorationBuilder().setShowLineDivider(true).build(),
        accessibility = HighlightAccessibilityBuilder()
            .setLabelContentDescription(StringLoader.getString(labelResId).toString())
            .setDescriptionContentDescription(description)
            .setAdditionalInfoContentDescription(additionalInfo)
            .build(),
        testTag = "listItemHighLight_$testTag"
    )
}

// Keeps only the item types that the decorator enables.
private fun List<DetailItem>.filterVisibleItems(cardTransactionDecorator: TransactionShareConfig): List<DetailItem> {

    // filter keeps the original order and returns a new list. For example, [CardNumber, Status,
    // MovementId] with showStatus() false gives [CardNumber, MovementId]. The decorator is asked
    // once per item, so two items of the same kind cause two calls.
    return this.filter {

        // This when returns the filter's Boolean and has no else branch, so it must cover every
        // DetailItem subtype. A new subtype needs a branch here as well as in
        // TelbeRexItems.
        when (it) {

            is DetailItem.AmountForeignCurrencyDetailItem -> {
                cardTransactionDecorator.showAmountForeignCurrency()
            }

            is DetailItem.AssociatedFeesDetailItem -> {
                // When showAssociatedFees() is false the item is removed here, so
                // AssociatedFeesItem is never composed for it.
                cardTransactionDecorator.showAssociatedFees()
            }

            is DetailItem.CardBalanceDetailItem -> {
                cardTransactionDecorator.showCardBalance()
            }

            is DetailItem.CardNumberDetailItem -> {
                cardTransactionDecorator.showCardNumber()
            }

            is DetailItem.CardTransactionCategoryDetailItem -> {
                // The same applies to category items: with showCardTransactionCategory() false,
                // cardTransactionCategory is never reached.
                cardTransactionDecorator.showCardTransactionCategory()
            }

            is DetailItem.FeesIncludedDetailItem -> {
                cardTransactionDecorator.showFeesIncluded()
            }

            is DetailItem.TransactionTypeDetailItem -> {
                cardTransactionDecorator.showTransactionType()
            }

            is DetailItem.ReceiverDetailsDetailItem -> {
                cardTransactionDecorator.showReceiverDetails()
            }

            is DetailItem.SenderDetailsDetailItem -> {
                cardTransactionDecorator.showSenderDetails()
            }

            is DetailItem.MovementIdDetailItem -> {
                cardTransactionDecorator.showMovementId()
            }

            is DetailItem.SettledDetailItem -> {
                cardTransactionDecorator.showSettled()
            }

            is DetailItem.StatusDetailItem -> {
                cardTransactionDecorator.showStatus()
            }

            is DetailItem.TransactionDescriptionDetailItem -> {
                cardTransactionDecorator.showTransactionDescription()
            }

            is DetailItem.TransactionDetailsDetailItem -> {
                cardTransactionDecorator.showTransactionDetails()
            }

            is DetailItem.ExchangeRateDetailItem ->{
                cardTransactionDecorator.showExchangeRate()
            }

            is DetailItem.TaxAmountDetailItem ->{
                // Neither buildItems nor this filter is wrapped in remember, so both run again
                // each time the Details branch recomposes.
                cardTransactionDecorator.showTaxAmount()
            }
        }
    }
}
