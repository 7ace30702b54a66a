/*
 * Renders the alert-subscription settings screen: a full-screen background that shows either a
 * loading skeleton or a scrollable list with a save button pinned below it. The list is built by
 * LazyListScope extension functions that add items rather than drawing directly, in a fixed order:
 * common header, optional product header, subscription rows, optional cards section, then card
 * subscription rows. The caller's callbacks are passed down unchanged. Toggles report only a
 * subscription id, while an amount change hands back the whole subscription model. The LazyColumn
 * and its scrollbar share one remembered scroll state.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.button.ButtonConfig
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.one.pl.ui.extension.scrollbar
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.alerts24.Alerts24SubscriptionUiModel
import app.alerts24.Alerts24SubscriptionsUiModel
import formatting.CardNumberFormatter
import resources.ResourceIds
import sections.ProductInfoUi
import alerts24.sections.ProductItem
import unnamed.ProductHeaderItem

@Composable
fun Alerts24SubscriptionsView(
    uiModel: Alerts24SubscriptionsUiModel,
    onSubscriptionToggle: (Int) -> Unit,
    onSaveClick: () -> Unit,
    onChangeAmountClick: (Alerts24SubscriptionUiModel) -> Unit,
    selectedProductItem: ProductItem?
) {
    // The background and full size apply in every state, so when neither flag below is set the
    // screen is just an empty background.
    Box(
        modifier = Modifier
            .background(FlameConfigState.current.colors.background)
            .fillMaxSize()
    ) {
        // The branches are checked in order, so if showSkeleton and showContent are both true the
        // skeleton wins; if both are false nothing is drawn.
        when {
            uiModel.showSkeleton -> Alerts24SubscriptionsNonProductSkeleton(uiModel.type)

            uiModel.showContent -> {
                Content(uiModel, onSubscriptionToggle, onChangeAmountClick, onSaveClick, selectedProductItem)
            }
        }
    }
}


/**
 * Adds one lazy item holding the title, description and optional alert, so they scroll together as
 * a single row. FlameConfigState.current can be read here because the item lambda is composable,
 * even though this function is not.
 */
private fun LazyListScope.CommonHeader(
    uiModel: Alerts24SubscriptionsUiModel,
) {
    item {
        Text(
            text = StringLoader.getString(uiModel.type.headerTitleRes),
            modifier = Modifier
                .padding(top = FlameConfigState.current.spacing.medium)
                .padding(horizontal = FlameConfigState.current.spacing.medium)
                .semantics { heading() },
            style = FlameConfigState.current.typography.titleStyle(true)
        )
        Text(
            text = StringLoader.getString(ResourceIds.headerDescription),
            modifier = Modifier
                .padding(
                    top = FlameConfigState.current.spacing.medium,
                    bottom = FlameConfigState.current.spacing.small
                )
                .padding(horizontal = FlameConfigState.current.spacing.medium),
            style = FlameConfigState.current.typography.bodyStyle(true)
        )
        // The alert shows only when the model asks for it. The same alertText resource supplies
        // both the visible text and the accessibility description.
        if (uiModel.showAlert) {
            FlameAlert(
                modifier = Modifier
                    .padding(top = FlameConfigState.current.spacing.small)
                    .padding(horizontal = FlameConfigState.current.spacing.medium),
                decoration = AlertDecoration.Info,
                accessibility = AlertAccessibilityBuilder().apply {
                    description = StringLoader.getString(ResourceIds.alertText).text
                }.build(),
                data = AlertDataBuilder().apply {
                    text = StringLoader.getString(ResourceIds.alertText)
                }.build()
            )
        }
    }
}

/**
 * Adds an item only for product-type screens. productItem may be null: the title then falls back
 * through resolveTitleRes to productHeaderTitle, the subtitle is null and the description is
 * empty.
 */
private fun LazyListScope.ProductHeader(
    uiModel: Alerts24SubscriptionsUiModel,
    productItem: ProductItem?
) {
    if (uiModel.type.isProduct()) {
        item {
            ProductHeaderItem(
                title = StringLoader.getString(productItem.resolveTitleRes()).text,
                subtitle = productItem?.title,
                description = productItem?.description.orEmpty(),
                imageRes = if (productItem is ProductItem.CreditCardItem) {
                    ImageLoader.load(productItem.imageUrl, ImageManager.ResType.URL_RELATIVE)
                } else {
                    null
                },
                imageSize = (
                    if (productItem is ProductItem.CreditCardItem) ProductCardDecoration.ImageSize.Card
                    else ProductCardDecoration.ImageSize.Default
                ).size,
                accessibility = AccessibilityUtils.joinSentences(
                    productItem?.title, productItem?.accessibility?.title
                )
            )
        }
    }

}
@Composable
private fun Content(
    uiModel: Alerts24SubscriptionsUiModel,
    onSubscriptionToggle: (Int) -> Unit,
    onChangeAmountClick: (Alerts24SubscriptionUiModel) -> Unit,
    onSaveClick: () -> Unit,
    selectedProductItem: ProductItem?
) {
    // The state is hoisted out of the LazyColumn so that the scrollbar modifier and the list track
    // the same scroll position.
    val state = rememberLazyListState()
    Column {
        // weight(1f) gives the list only the height left over in the Column, which keeps the save
        // button visible below it instead of scrolling off the screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .scrollbar(state),
            state = state
        ) {
            CommonHeader(uiModel)

            ProductHeader(uiModel, selectedProductItem)

            // The two subscription lists wire the same callbacks. The checked-change action passes
            // the full subscription to the amount editor, and the switch passes only its id to the
            // toggle handler.
            items(uiModel.subscriptions) { subscription ->
                Alerts24SubscriptionRow(
                    alertSubscription = subscription,
                    onCheckedChange = { onChangeAmountClick.invoke(subscription) },
                    onSwitchChange = { onSubscriptionToggle.invoke(subscription.id) },
                )
            }

            // Placing the cards section between the two lists puts card-related subscriptions
            // under their own header. For non-account items the section adds nothing.
            CardsHeader(selectedProductItem)

            items(uiModel.cardSubscriptions) { subscription ->
                Alerts24SubscriptionRow(
                    alertSubscription = subscription,
                    onCheckedChange = { onChangeAmountClick.invoke(subscription) },
                    onSwitchChange = { onSubscriptionToggle.invoke(subscription.id) },
                )
            }
        }
        // The button sits outside the LazyColumn, so it stays pinned below the list and is never
        // recycled with list items.
        SaveButton { onSaveClick() }
    }
}


@Composable
private fun SaveButton(onSaveClick: () -> Unit) {
    // The button is always enabled. Its content description is the toString of the same
    // saveButtonText string, and buttonLabel is a fixed identifier.
    PelmeTor(
        modifier = Modifier.padding(FlameConfigState.current.spacing.medium),
        style = ButtonStyle.Primary,
        config = ButtonConfig.Custom(fullWidth = true),
        buttonText = StringLoader.getString(ResourceIds.saveButtonText),
        isEnabled = true,
        contentDescription = StringLoader.getString(ResourceIds.saveButtonText).toString(),
        buttonLabel = "pelmeTor_save",
        onClick = { onSaveClick() }
    )
}

/**
 * Only CreditCardItem maps to cardHeaderTitle. Every other subtype, and null through the else
 * branch, maps to productHeaderTitle.
 */
private fun ProductItem?.resolveTitleRes(): Int {
    return when (this) {
        is ProductItem.AccountItem -> ResourceIds.productHeaderTitle
        is ProductItem.CreditCardItem -> ResourceIds.cardHeaderTitle
        is ProductItem.OtherItem -> ResourceIds.productHeaderTitle
        is ProductItem.SavingItem -> ResourceIds.productHeaderTitle
        else -> ResourceIds.productHeaderTitle
    }
}

@Composable
private fun getCardsHeaderString(cards: List<ProductInfoUi>): String {
    // Picks the plural title for more than one card. For example, two cards give cardsHeaderTitle,
    // while one card gives cardHeaderTitle.
    return if (cards.size > 1) {
        StringLoader.getString(ResourceIds.cardsHeaderTitle).text
    } else {
        StringLoader.getString(ResourceIds.cardHeaderTitle).text
    }
}

private fun LazyListScope.CardsHeader(
    selectedProductItem: ProductItem?
) {
    // Only an AccountItem produces a cards section. Any other subtype or a null selection adds no
    // items.
    if (selectedProductItem is ProductItem.AccountItem) {
        val relatedCards = selectedProductItem.relatedCards
        if (!relatedCards.isNullOrEmpty()) {
            // Adds one row per related card, in list order. The index is used only to decide which
            // row carries the section title.
            itemsIndexed(relatedCards) { index, item ->
                val accountTitle = item.title
                val cardAccessibility = AccessibilityUtils.joinSentences(
                    StringLoader.getString(ResourceIds.cardAccessibilityLabel),
                    accountTitle
                )
                // Takes the last four characters of currencyCode (the whole string if it is
                // shorter), formats them and substitutes the result into the card-number
                // accessibility string.
                val numberAccessibility = StringLoader.getString(
                    ResourceIds.cardNumberAccessibility,
                    arrayOf(StringReplacement.value().setValue(
                        CardNumberFormatter.formatCardNumber(item.currencyCode.takeLast(4))
                    ))
                ).toString()
                // Only the first card row carries the section title
                val title = if (index == 0) {
                    // The whole list is passed in, so the singular or plural title reflects the
                    // total card count, not just this row.
                    getCardsHeaderString(relatedCards)
                } else {
                    ""
                }
                // Each card row shows the account title as subtitle, the amount as description and
                // a card-size image. Its accessibility text joins the card label, the title and
                // the number sentence.
                ProductHeaderItem(
                    title = title,
                    subtitle = accountTitle,
                    description = item.amount,
                    imageRes = ImageLoader.load(item.cardImageUrl, ImageManager.ResType.URL_RELATIVE),
                    imageSize = ProductCardDecoration.ImageSize.Card.size,
                    accessibility = AccessibilityUtils.joinSentences(cardAccessibility, numberAccessibility)
                )
            }
        } else {
            // Account without related cards
            item {
                // A single row with a caption stands in for the card list. Its accessibility text
                // comes from the selected account's own title and accessibility title.
                ProductHeaderItem(
                    title = StringLoader.getString(ResourceIds.cardHeaderTitle).text,
                    caption = StringLoader.getString(ResourceIds.cardsHeaderInfo).text,
                    accessibility = AccessibilityUtils.joinSentences(
                        selectedProductItem.title,
                        selectedProductItem.accessibility.title
                    )
                )
            }
        }
    }
}
