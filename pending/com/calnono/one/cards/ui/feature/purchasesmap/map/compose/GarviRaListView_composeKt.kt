/*
 * Renders a scrollable list of card purchases: a header with the purchase count, then one block
 * per purchase with its label, address, a card alias/amount/date group and an action link labelled
 * by seeMapLabel. GarviRaListView builds a LazyColumn whose first entry is the header and whose
 * remaining entries come from CardPurchaseMapListItemView. Each row asks
 * getCardAliasAmountDateDContentDescription for the text that screen readers speak for its merged
 * group. No state is kept. Every row comes from the items list and theme passed in, and taps are
 * reported only through the id callback.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map.compose

import accessibility.AccessibilityAmountFormatter
import amountmapping.toFigures
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import composeutils.accessibilityFocusable
import composeutils.toActionLinkText
import composeutils.withTestTag
import figuretext.FiguresText
import figuretext.FiguresTextConfigBuilder
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import localization.StringKeys
import theme.FlameTheme

/**
 * The header count is items.size, so an empty list still shows the header with a count of zero and
 * no rows below it.
 */
@Composable
fun GarviRaListView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    items: List<CardPurchaseMapListItemData>,
    onSeeMapClickListener: (id: String) -> Unit
) {
    // Background comes before padding, so the colour fills the whole area and the horizontal
    // padding only insets the content.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color = theme.decisionColors.background())
            .padding(horizontal = theme.spacing.extraLarge)
    ) {
        // The header is a lazy item rather than a fixed element, so it scrolls away together with
        // the rows.
        item {
            PurchasesMapListHeader(
                theme = theme,
                count = items.size
            )
        }
        // No key is passed, so Compose identifies each row by its position in the list.
        items(items) {
            CardPurchaseMapListItemView(
                theme = theme,
                item = it,
                onSeeMapClick = onSeeMapClickListener
            )
        }
    }
}

@Composable
private fun PurchasesMapListHeader(
    theme: FlameTheme,
    count: Int
) {
    // With mergeDescendants and an empty block, the icon and title form one accessibility node.
    // The icon has a null contentDescription, so only the title text is read.
    Column(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) { }
    ) {
        Row(
            modifier = Modifier.padding(top = theme.spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = FlameImage.Resource(IconKeys.mapIcon).painter(), contentDescription = null)
            // The count fills the number slot of purchasesCountTitle. For example, three items put
            // 3 into the title.
            Text(
                style = theme.typography.title(true),
                text = StringLoader.getString(
                    StringKeys.purchasesCountTitle,
                    arrayOf(StringReplacement.number().withInt(count))
                )
            )
        }
        Divider(
            modifier = Modifier.padding(top = theme.spacing.extraLarge),
            color = theme.decisionColors.divider
        )
    }
}

/**
 * The id callback is passed in from GarviRaListView, and only the action link calls it, with this
 * row's item.id.
 */
@Composable
fun CardPurchaseMapListItemView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: CardPurchaseMapListItemData,
    onSeeMapClick: (id: String) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = theme.decisionColors.background()
            )
    ) {
        // The label is hidden from screen readers. A description built from
        // purchaseLabelDescription is still passed as the second argument to withTestTag.
        Text(
            text = item.label,
            style = theme.typography.headline(true),
            modifier = Modifier
                .padding(
                    top = theme.spacing.medium
                )
                .semantics { hideFromAccessibility() }
                .withTestTag(
                    "purchasesList_label",
                    StringLoader.getString(
                        StringKeys.purchaseLabelDescription,
                        arrayOf(StringReplacement.value().setValue(item.label))
                    ).toString()
                ),
        )
        Spacer(modifier = Modifier.height(theme.spacing.small))
        Text(
            text = item.address,
            style = theme.typography.body(true),
            modifier = Modifier.withTestTag(
                "purchasesList_address",
                StringLoader.getString(
                    StringKeys.purchaseAddressDescription,
                    arrayOf(StringReplacement.value().setValue(item.address))
                ).toString()
            )
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        // The description is computed before the group because the semantics block below only
        // assigns an already built string.
        val cardContentDescription = getCardAliasAmountDateDContentDescription(item)
        // Card alias, amount and date are read out as a single description.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // This merged node carries one combined description for alias, amount and
                    // date. Keep it in step with the texts inside the group when they change.
                    contentDescription = cardContentDescription
                }
        ) {
            Text(
                text = item.cardAlias,
                style = theme.typography.caption(true).copy(color = theme.decisionColors.secondaryText),
                modifier = Modifier.withTestTag("purchasesList_cardAlias").accessibilityFocusable()
            )
            Spacer(modifier = Modifier.height(theme.spacing.small))
            // Accessibility is turned off for the figures, because the group description already
            // states the amount through AccessibilityAmountFormatter.
            val figuresConfigBuilder = FiguresTextConfigBuilder()
            figuresConfigBuilder.setAccessibilityEnabled(false)
            val figuresConfig = figuresConfigBuilder.build()
            val decorationBuilder = FiguresDecorationBuilder()
            decorationBuilder.setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.LARGEB)
            val decoration = decorationBuilder.build()
            // toFigures converts the amount for display only. The spoken form comes from a
            // separate formatter in getCardAliasAmountDateDContentDescription.
            FiguresText(
                value = item.amount.toFigures(),
                decoration = decoration,
                config = figuresConfig
            )
            Spacer(modifier = Modifier.height(theme.spacing.medium))
            // operationDateLabel is also used in the spoken description, so changing this key
            // changes both the visible caption and what is read.
            Text(
                text = StringLoader.getString(StringKeys.operationDateLabel),
                style = theme.typography.caption(true).copy(color = theme.decisionColors.secondaryText),
                modifier = Modifier.withTestTag("transaction_label_operationDate").accessibilityFocusable()
            )
            Spacer(modifier = Modifier.height(theme.spacing.small))
            Text(
                text = item.operationDate,
                style = theme.typography.body(true),
                modifier = Modifier.withTestTag("purchasesList_operationDate").accessibilityFocusable()
            )
        }
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        val actionLinkModifier = Modifier.withTestTag("flameActionLink_seeMap")
        val interactionBuilder = ActionLinkInteractionBuilder()
        // The lambda captures item.id, so a tap reports the id of the row it was drawn for.
        interactionBuilder.onClick { onSeeMapClick(item.id) }
        val interaction = interactionBuilder.build()
        val accessibilityBuilder = ActionLinkAccessibilityBuilder()
        accessibilityBuilder.setAccessible(true)
        val accessibilityData = accessibilityBuilder.build()
        // The icon must be attached with setIcon before dataBuilder.build() runs, or the built
        // data would not include it.
        val dataBuilder = ActionLinkDataBuilder()
        dataBuilder.setText(StringLoader.getString(StringKeys.seeMapLabel).toActionLinkText())
        val iconBuilder = ActionLinkIconBuilder()
        iconBuilder.setImage(FlameImage.Resource(IconKeys.mapIcon))
        // The map icon sits to the left of the seeMapLabel text. It is the same icon the header
        // uses.
        iconBuilder.setIconPosition(IconPosition.LEFT)
        dataBuilder.setIcon(iconBuilder.build())
        val data = dataBuilder.build()
        FlameActionLink(
            data = data,
            modifier = actionLinkModifier,
            interaction = interaction,
            accessibility = accessibilityData
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        // Every row, the last included, ends with a divider, so the list closes with a line under
        // its final item.
        Divider(color = theme.decisionColors.divider)
    }
}

/**
 * Builds the spoken text from localized pieces: cardAliasDescription filled with the alias,
 * amountDescription filled with the formatted amount, then the date caption.
 */
@Composable
private fun getCardAliasAmountDateDContentDescription(
    item: CardPurchaseMapListItemData,
): String {
    val label = StringLoader.getString(
        StringKeys.cardAliasDescription,
        arrayOf(StringReplacement.value().setValue(item.cardAlias))
    )
    val amount = StringLoader.getString(
        StringKeys.amountDescription,
        arrayOf(StringReplacement.value().setValue(AccessibilityAmountFormatter.format(item.amount)))
    )
    val date = StringLoader.getString(StringKeys.operationDateLabel)

    // The pieces are joined with no separator in the order alias, amount, date label, raw date.
    // For example, "A" + "B" + "C" + "01" becomes "ABC01". Any spacing or punctuation has to come
    // from the localized strings themselves.
    return "${"$label$amount$date"}${item.operationDate}"
}
