/*
 * Renders a scrollable, themed column with a heading followed by one product card for each entry
 * in the card list, and reports a tapped card's id through onCardSelected. For each card, the PAN
 * is cut down to its last four digits, which feed both the visible subtitle and the spoken
 * subtitle. Credit, debit and prepaid cards map to fixed label strings and fixed test tags. Every
 * other card type goes to CardDetailMapper for its label resource and tag model. The only state
 * kept here is the remembered scroll position.
 */
package unnamed

import accessibility.tagWithValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.product.FlameProductCard
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDataBuilder
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.flame.components.view.v2.product.ProductCardDecorationBuilder
import com.calnono.flame.components.view.v2.product.ProductCardInteractionBuilder
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.operative.unfreeze.selection.CardUnfreezeFreezeSelectorViewModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.trimSpaces
import placeholders.PlaceholderIds
import app.resources.StringIds
import app.cards.tags.CreditCardSelectionTag
import app.cards.tags.DebitCardSelectionTag
import app.cards.tags.PrepaidCardSelectionTag
import theme.FlameTheme

@Composable
fun CardUnfreezeFreezeView(
    theme: FlameTheme,
    cardList: CardUnfreezeFreezeSelectorViewModel.CardListState,
    cardDetailMapper: CardDetailMapper,
    onCardSelected: (String) -> Unit
) {
    // The scroll state is remembered across recompositions, so the column keeps its offset when it
    // redraws.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The heading string is loaded twice: once for display, and once, converted to String, as
        // the value of the accessibility tag under a fixed tag name.
        Text(
            text = StringLoader.getString(StringIds.resourceIdSelectedCardLabel),
            modifier = Modifier
                .padding(bottom = theme.spacing.medium)
                .tagWithValue(
                    tag = "label_selectedCard",
                    value = StringLoader.getString(StringIds.resourceIdSelectedCardLabel).toString()
                ),
            style = theme.decisionTypography.titleStyle(true)
        )

        // Cards are drawn in list order, each with bottom spacing; an empty list leaves only the
        // heading on screen.
        cardList.cardList.forEach { card ->
            // Last four digits of the PAN, or null when the PAN is too short
            val plainPan = card.pan.trimSpaces().takeIf { it.length > 4 }?.takeLast(4)

            FlameProductCard(
                accessibility = ProductCardAccessibilityBuilder().apply {
                    fontScaling = true
                    contentDescription = card.alias
                    // The spoken subtitle joins two strings with a space: the card-type label,
                    // then the "card with PAN" string with the last four digits substituted into
                    // it.
                    subtitleContentDescription =
                        "${StringLoader.getString(getCardTypeLabelRes(card.cardType, cardDetailMapper))} ${
                            StringLoader.getString(
                                resId = StringIds.resourceIdCardWithPan,
                                replacements = arrayOf(
                                    StringReplacement.value().setValue(plainPan.toString())
                                )
                            )
                        }"
                }.build(),
                productData = ProductCardDataBuilder().apply {
                    title = AnnotatedString(card.alias)
                    // The visible subtitle is the type label resource with one replacement, an
                    // asterisk before the last four digits; for example, a PAN ending in 3456
                    // gives "*3456".
                    subtitle = StringLoader.getString(
                        getCardTypeLabelRes(
                            cardType = card.cardType,
                            cardDecorator = cardDetailMapper
                        ),
                        replacements = arrayOf(StringReplacement.value().setValue("*".plus(plainPan)))
                    )
                    // The same placeholder resource is used while loading and on error, so a
                    // failed image looks the same as one still loading.
                    image = ImageLoader.painterFromUrl(
                        url = card.url,
                        placeholder = PlaceholderIds.placeholderRes,
                        error = PlaceholderIds.placeholderRes
                    )
                }.build(),
                decoration = ProductCardDecorationBuilder().apply {
                    imageSize = ProductCardDecoration.FlameImageSize.ImageSizeMedium
                }.build(),
                interactions = ProductCardInteractionBuilder().apply {
                    // Only the card id leaves this composable, so the caller has to resolve the
                    // card from that id.
                    onClickCard = {
                        onCardSelected(card.cardId)
                    }
                }.build(),
                modifier = Modifier.padding(bottom = theme.spacing.medium),
                test = when (card.cardType) {
                    // The test tag is the string form of the chosen model's image property. Core
                    // types use dedicated tag classes, and any other type uses the model built by
                    // cardDetailMapper.buildCardTypeModel.
                    CoreCardTypeModel.CREDIT -> {
                        CreditCardSelectionTag()
                    }

                    CoreCardTypeModel.DEBIT -> {
                        DebitCardSelectionTag()
                    }

                    CoreCardTypeModel.PREPAID -> {
                        PrepaidCardSelectionTag()
                    }

                    else -> {
                        cardDetailMapper.buildCardTypeModel(card.cardType)
                    }
                }.image.toString()
            )
        }
    }

}

/**
 * Returns a label string resource id for a card type. The three core types have fixed ids, and all
 * other types are resolved by the mapper, so labels for new types depend on CardDetailMapper.
 */
private fun getCardTypeLabelRes(
    cardType: CardTypeModel,
    cardDecorator: CardDetailMapper
) = when (cardType) {
    CoreCardTypeModel.CREDIT -> StringIds.resourceIdCreditLabel
    CoreCardTypeModel.DEBIT -> StringIds.resourceIdDebitLabel
    CoreCardTypeModel.PREPAID -> StringIds.resourceIdPrepaidLabel
    else -> cardDecorator.getLabelResId(cardType)
}
