/*
 * Renders the body of the account transaction detail screen as one Compose column that shows an
 * error alert, a loader, or the list of detail rows. AccountTransactionDetailList chooses among
 * these from detailData. For the loaded case it asks the callback to build the items from the
 * detail and the account, then sends each item to the composable that matches its type. Every row
 * composable takes its top padding from the theme spacing and draws with the Flame list-item,
 * action-link and tag components. Click behaviour is not wired here: it comes from lambdas carried
 * on the items themselves.
 */
package accounts.transactiondetail.ui

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.accounttransaction.items.AccountExchangeRateItem
import app.accounttransaction.items.AccountTransactionDetailsFeesItem
import app.accounttransaction.items.AccountTransactionDetailsSimpleItem
import app.accounttransaction.items.AccountTransactionDetailsTaggedItem
import app.accounttransaction.items.AccountTransactionDetailsTitleFeesItem
import app.account2.AccountModel
import app.common.view.resolveOrSelf
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.util.isTrue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailCallback
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailDecorator
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel.TransactionsDetailData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

/**
 * Entry composable for the list. The theme parameter defaults to the FlameConfigState composition
 * local. The account may be null and is only passed on to the callback's item builder.
 */
@Composable
fun AccountTransactionDetailList(
    theme: FlameTheme = FlameConfigState.current,
    callback: AccountTransactionDetailCallback,
    account: AccountModel?,
    detailData: TransactionsDetailData?,
    decorator: AccountTransactionDetailDecorator
) {

    // The two padding calls stack, so the column gets the horizontal screen inset plus the list
    // top inset.
    Column(
        modifier = Modifier
            .padding(horizontal = theme.spacing.screenHorizontal)
            .padding(top = theme.spacing.listTop),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Error alert, a loader while the detail is not loaded yet, otherwise the detail items
        when {
            // This branch is checked before the loading branch, so the error alert wins whenever
            // the error flag is set, even if a detail is already present.
            detailData?.isShowError.isTrue() -> {
                FlameAlert(
                    data = AlertDataBuilder()
                        .text(StringLoader.getString(R.string.transaction_detail_error))
                        .build(),
                    decoration = AlertDecoration.Error
                )
            }

            // This branch covers both a null detailData and data whose detail has not arrived yet.
            // The else branch depends on this check, because it reads accountTransactionDetail
            // without a safe call.
            detailData?.accountTransactionDetail == null -> {
                // The spinner's size, colour and stroke width all come from the theme. The same
                // loaderVertical spacing is applied above and below it.
                LoaderPrimary(
                    modifier = Modifier.padding(top = theme.spacing.loaderVertical, bottom = theme.spacing.loaderVertical),
                    title = StringLoader.getString(R.string.transaction_detail_loading_title),
                    subtitle = StringLoader.getString(R.string.transaction_detail_loading_subtitle),
                    content = {
                        CircularProgressIndicator(
                            modifier = Modifier.size(theme.spacing.loaderSize),
                            color = theme.decisionColors.loaderColor,
                            strokeWidth = theme.spacing.strokeWidth,
                            strokeCap = StrokeCap.Round
                        )
                    }
                )
            }
            else -> {
                // The callback is both the receiver and an argument of buildDetailItems. The item
                // list is rebuilt on every recomposition of this branch.
                val items = callback.buildDetailItems(detailData.accountTransactionDetail, callback, account)

                // Items are emitted in list order. The inner when is a statement, so an item of
                // any type not listed here is skipped without error.
                items.forEach {
                    when (it) {
                        is AccountTransactionDetailsSimpleItem -> {
                            SimpleItem(theme = theme, item = it)
                        }
                        is AccountExchangeRateItem -> {
                            ExchangeRateItem(theme = theme, item = it)
                        }
                        is AccountTransactionDetailsTaggedItem -> {
                            // Only tagged items need the decorator, which turns the item state
                            // into the tag's text and type.
                            TaggedItem(
                                decorator = decorator,
                                theme = theme,
                                item = it
                            )
                        }
                        is AccountTransactionDetailsTitleFeesItem -> {
                            TitleFeesItem(theme = theme, item = it)
                        }
                        is AccountTransactionDetailsFeesItem -> {
                            FeesItem(theme = theme, item = it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TitleFeesItem(
    theme: FlameTheme,
    item: AccountTransactionDetailsTitleFeesItem
) {
    // item.title is used as the format string, with StringLoader as its only format argument. Only
    // this row passes the result through resolveOrSelf. It has no description, interaction or
    // divider.
    ListItemHighlight(
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        item = ListItemHighlightContentBuilder()
            .label(String.format(item.title, StringLoader).resolveOrSelf())
            .build(),
        testTagPrefix = "titleFeesItem"
    )
}

@Composable
fun FeesItem(
    theme: FlameTheme,
    item: AccountTransactionDetailsFeesItem
) {
    // The link text comes from the fee's textRes, and the icon sits to the right of it. A click
    // goes straight to item.onFeesClicked. Font scaling is enabled for accessibility.
    FlameActionLink(
        data = ActionLinkDataBuilder()
            .text(StringLoader.getString(item.fee.textRes).toAnnotatedString())
            .icon(
                ActionLinkIconBuilder()
                    .icon(FlameImage.Resource(IconKeys.feesLinkIcon))
                    .position(IconPosition.RIGHT)
                    .build()
            )
            .build(),
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        interaction = ActionLinkInteractionBuilder()
            .onClick(item.onFeesClicked)
            .build(),
        accessibility = ActionLinkAccessibilityBuilder()
            .fontScaling(true)
            .build()
    )
}

@Composable
fun SimpleItem(
    theme: FlameTheme,
    item: AccountTransactionDetailsSimpleItem
) {
    // In this row, value is shown as the description and the item's description as additional
    // info. The divider comes from showLineDivider rather than a separate HorizontalDivider. The
    // test tag prefix comes from the item, unlike the fixed prefixes used by the other rows.
    ListItemHighlight(
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        item = ListItemHighlightContentBuilder()
            .label(String.format(item.title, StringLoader))
            .description(item.value)
            .additionalInfo(item.description)
            .build(),
        decoration = ItemHighlightDecorationBuilder()
            .showLineDivider(true)
            .build(),
        interaction = ItemHighlightInteractionBuilder()
            .onLinkClick(item.onHelpClicked)
            .build(),
        accessibility = HighlightAccessibilityBuilder()
            .descriptionContentDescription(item.contentDescription)
            .additionalInfoContentDescription(item.additionalInfoContentDescription)
            .build(),
        testTagPrefix = item.tag
    )
}

@Composable
fun ExchangeRateItem(
    theme: FlameTheme,
    item: AccountExchangeRateItem
) {
    // This row sets its content description on the label, whereas SimpleItem sets it on the
    // description. Both use onHelpClicked for the link click.
    ListItemHighlight(
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        item = ListItemHighlightContentBuilder()
            .label(String.format(item.title, StringLoader))
            .description(item.value)
            .build(),
        interaction = ItemHighlightInteractionBuilder()
            .onLinkClick(item.onHelpClicked)
            .build(),
        accessibility = HighlightAccessibilityBuilder()
            .labelContentDescription(item.contentDescription)
            .build(),
        testTagPrefix = "exchangeRateItem"
    )

    // The action link below the rate calls the same help handler through a safe invoke. When
    // onHelpClicked is null, a tap does nothing.
    FlameActionLink(
        data = ActionLinkDataBuilder()
            .text(StringLoader.getString(R.string.exchange_rate_link).toAnnotatedString())
            .icon(
                ActionLinkIconBuilder()
                    .icon(FlameImage.Resource(IconKeys.exchangeRateLinkIcon))
                    .position(IconPosition.LEFT)
                    .build()
            )
            .build(),
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        interaction = ActionLinkInteractionBuilder()
            .onClick { item.onHelpClicked?.invoke() }
            .build(),
        accessibility = ActionLinkAccessibilityBuilder()
            .fontScaling(true)
            .build()
    )

    // This divider is drawn explicitly because the row above does not enable showLineDivider. It
    // is 1dp thick and reuses screenHorizontal as its top padding.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = theme.spacing.screenHorizontal)
            .fillMaxWidth(),
        thickness = 1.dp,
        color = theme.decisionColors.dividerColor
    )
}

@Composable
fun TaggedItem(
    theme: FlameTheme,
    decorator: AccountTransactionDetailDecorator,
    item: AccountTransactionDetailsTaggedItem
) {
    // The tagged row shows only its title, with no interaction. The state is shown by the tag that
    // follows it.
    ListItemHighlight(
        modifier = Modifier.padding(top = theme.spacing.itemTop),
        item = ListItemHighlightContentBuilder()
            .label(String.format(item.title, StringLoader))
            .build(),
        testTagPrefix = "taggedItem"
    )

    // buildLabel's result is destructured into the tag text and the tag type that
    // TagDecorationBuilder expects.
    val (text, type) = decorator.buildLabel(item.state)

    // The tag has no modifier, so it sits directly under the title row with no extra spacing.
    FlameTag(
        data = TagDataBuilder()
            .text(text.toAnnotatedString())
            .build(),
        decoration = TagDecorationBuilder()
            .type(type)
            .build(),
        accessibility = TagAccessibilityBuilder()
            .fontScaling(true)
            .build()
    )

    // This divider closes the tagged block and matches the one under the exchange rate row.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = theme.spacing.screenHorizontal)
            .fillMaxWidth(),
        thickness = 1.dp,
        color = theme.decisionColors.dividerColor
    )
}
