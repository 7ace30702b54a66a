/*
 * Renders a bottom sheet list of payment cards: CardsInfoComponent lays out a header row and then
 * one CardItem per CardBottomSheetItem, drawing dashed separators only between neighbouring cards.
 * Each CardItem shows an alias or a default alias, a label built from the card type name and the
 * account's last four characters, then either the last payment text or a payment tag, beside a
 * card image loaded from a URL. The private helpers turn the card type into a string and build the
 * visible label and its spoken description from the same four-character slice, so both need an
 * account of at least four characters. Each element gets a tag from GarvoVanBottomSheetCards
 * through applyTag or the Tag semantics parameter.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import accessibility.applyTag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.garvovan.domain.model.PaymentMethodTypeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.ResourceIds
import resources6.DrawableIds
import app.bills.tags.GarvoVanBottomSheetCards
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * One card row, where the caller decides through shouldShowPaymentButton whether the tag may
 * appear; CardsInfoComponent passes true only for the first card of an active list.
 */
@Composable
fun CardItem(
    alias: CharSequence?,
    account: CharSequence,
    lastPayment: CharSequence?,
    imageUrl: CharSequence?,
    cardType: PaymentMethodTypeModel,
    shouldShowPaymentButton: Boolean = false
) {
    Row {
        // weight(1f) lets the text column take whatever width the fixed-size image column leaves
        // over.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp)
                .applyTag(tag = GarvoVanBottomSheetCards().alias.toString())
        ) {
            // A null alias falls back to getDefaultAlias, which returns the same defaultCardAlias
            // string for each of the three card types.
            Text(
                text = (alias ?: getDefaultAlias(cardType)).toAnnotatedString(),
                style = OneTextStyle.cardAlias(true),
                modifier = Modifier.applyTag(
                    tag = GarvoVanBottomSheetCards().alias.toString(),
                    accessibilityDescription = null
                )
            )
            // The visible text and the accessibility description differ: the label shows the star
            // prefix, while the description reads the last digits through the
            // cardNumberDescription resource.
            Text(
                text = formatCardLabel(account, getCardType(cardType), ).toAnnotatedString(),
                style = OneTextStyle.cardNumber(true),
                modifier = Modifier
                    .padding(top = 2.dp, bottom = 4.dp)
                    .applyTag(
                        tag = GarvoVanBottomSheetCards().typeNumber.toString(),
                        accessibilityDescription = formatCardNumberDescription(
                            account,
                            getCardType(cardType)
                        )
                    ))
            // A non-null lastPayment always wins, so the payment tag appears only when there is no
            // last payment and the caller allowed it.
            if (lastPayment != null) {
                Text(
                    text = lastPayment.toAnnotatedString(),
                    style = OneTextStyle.cardDetail(true),
                    modifier = Modifier.applyTag(
                        tag = GarvoVanBottomSheetCards().lastPayment.toString(),
                        accessibilityDescription = null
                    )
                )
            } else if (shouldShowPaymentButton) {
                Tag(
                    text = StringLoader.getString(ResourceIds.paymentTag),
                    type = TagType.PRIMARY_INVERSE,
                    onClick = {},
                    isClickable = true,
                    semantics = GarvoVanBottomSheetCards().tag.toString()
                )
            }
        }
        // The image column sits at the end of the row with fixed padding and does not share the
        // weight.
        Column(
            modifier = Modifier.padding(end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the image 7dp down from the top of the row.
            Spacer(modifier = Modifier.height(7.dp))
            // A null imageUrl becomes an empty model string, and placeholder gives the drawable to
            // show in place of the loaded image.
            ImageLoader.composeImage(
                modifier = Modifier
                    .width(56.dp)
                    .height(35.dp)
                    .applyTag(
                        tag = GarvoVanBottomSheetCards().image.toString(),
                        accessibilityDescription = null
                    ),
                model = (imageUrl ?: "") as String,
                placeholder = DrawableIds.cardPlaceholder,
                resType = ImageManager.ResType.URL_ABSOLUTE
            )
        }
    }
}

@Composable
private fun getDefaultAlias(cardType: PaymentMethodTypeModel) =
    when(cardType) {
        PaymentMethodTypeModel.CREDIT -> StringLoader.getString(ResourceIds.defaultCardAlias)
        PaymentMethodTypeModel.DEBIT -> StringLoader.getString(ResourceIds.defaultCardAlias)
        PaymentMethodTypeModel.PREPAID -> StringLoader.getString(ResourceIds.defaultCardAlias)
    }

/**
 * Only CREDIT maps to the creditCard string; DEBIT and PREPAID both get the debitCard string.
 */
@Composable
private fun getCardType(cardType: PaymentMethodTypeModel): AnnotatedString =
    StringLoader.getString(if(cardType == PaymentMethodTypeModel.CREDIT) ResourceIds.creditCard else ResourceIds.debitCard)

/**
 * With an empty cards list only the header is emitted. isActive only affects whether the first
 * card may show the payment tag.
 */
@Composable
fun CardsInfoComponent(
    header: CharSequence,
    cards: List<CardBottomSheetItem>,
    isActive: Boolean = true
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
            .background(AppColorPalette.background)
    ) {
        // The header is a separate first lazy item, so the card indices from itemsIndexed still
        // start at 0 for the first card.
        item {
            Text(
                text = header.toAnnotatedString(),
                textAlign = TextAlign.Start,
                style = OneTextStyle.sheetHeader(true),
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .applyTag(tag = GarvoVanBottomSheetCards().header.toString())
            )
        }
        itemsIndexed(cards) { index, item ->
            CardItem(
                alias = item.alias,
                account = item.account,
                lastPayment = item.lastPayment,
                imageUrl = item.imageUrl,
                cardType = item.cardType,
                shouldShowPaymentButton = isActive && index == 0
            )
            // Dashed separator between consecutive cards
            if (index < cards.size - 1) {
                // The color is captured here because the Canvas lambda runs in the draw phase, not
                // in composition.
                val lineColor = AppColorPalette.divider
                Canvas(
                    Modifier
                        .padding(
                            start = 23.dp,
                            top = 16.dp,
                            end = 27.dp,
                            bottom = 16.dp
                        )
                        .fillMaxWidth()
                        .height(1.dp)
                ) {
                    // Draws one horizontal line across the full canvas width at y = 0, stroked as
                    // thick as the 1dp canvas height; the dash pattern is 10px on and 5px off,
                    // starting at phase 0.
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
                    )
                }
            }
        }
    }
}

/**
 * Builds "type | *last4"; with a type string T and account 98765432 the result is "T | *5432". An
 * account shorter than four characters makes subSequence throw, since the start index would be
 * negative.
 */
private fun formatCardLabel(account: CharSequence, cardType: CharSequence): String =
    StringBuilder().run {
        append(cardType)
        append(" | ")
        append('*')
        append(account.subSequence(account.length - 4, account.length))
        toString()
    }

/**
 * Builds the spoken label as the type string, " | ", then the cardNumberDescription resource with
 * the last four characters filled in as its replacement value.
 */
@Composable
private fun formatCardNumberDescription(account: CharSequence, cardType: CharSequence): String {
    val lastDigits = account.subSequence(account.length - 4, account.length)
    val text = StringLoader.getString(
        ResourceIds.cardNumberDescription,
        arrayOf(StringReplacement.value().setValue(lastDigits))
    )
    return StringBuilder()
        .append(cardType)
        .append(" | ")
        .append(text)
        .toString()
}
