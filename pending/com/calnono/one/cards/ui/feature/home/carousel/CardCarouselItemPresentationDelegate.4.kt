/*
 * Renders a card-number row: panContent checks whether panEnd is all digits and, together with the
 * caller's flags, decides whether a tappable icon follows the text in a FlowRow. panTextContent
 * picks one of three text styles and gets its accessibility text from getPanContentDescription,
 * which fills a localized string with either the whole text or its trailing characters, grouped by
 * formatPanGroups.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import accessibility.testTagAndDescription
import accessibility.toPanAnnotatedString
import common.isDigitsOnly
import app.activity.result.DrawableIds
import mapping.formatPanGroups
import strings.StringIds
import com.calnono.flame.components.theme.config.ThemeConfig
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.D0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

private val carouselItemTags = CardCarouselItemTags(
    "containerTag",
    "expandableCardTag",
    "cardTag",
    "contentDescription",
    "aliasContentDescription"
)

private val defaultItemState = CardCarouselItemState()

private val poundCurrency = CurrencyModel.POUND

@Composable
fun panContent(
    panStart: String,
    panEnd: String,
    modifier: Modifier = Modifier,
    showTag: Boolean = false,
    showIcon: Boolean = false,
    onPanClick: (String, String) -> Unit = { _, _ -> }
) {
    val isCardNumber = isDigitsOnly(panEnd)
    // The icon can appear only when showTag is true; with showTag false, neither a digit-only
    // panEnd nor showIcon brings it back.
    val newShowIcon = showTag && (isCardNumber || showIcon)

    // Computed but not used by the layout
    val iconSpacing = if (newShowIcon || isCardNumber) 3.dp else 0.dp

    FlowRow(modifier = modifier) {
        // The child's showTag is isCardNumber, not the caller's showTag, so a digit-only panEnd
        // always gets the card-number description and styling.
        panTextContent(
            text = panEnd,
            showTag = isCardNumber,
            showIcon = newShowIcon,
            modifier = modifier.align(Alignment.CenterVertically)
        )

        if (newShowIcon) {
            // The icon's spoken description follows isCardNumber, so it matches what the text
            // beside it shows.
            val contentDescription = stringResource(
                if (isCardNumber) StringIds.panIconCardNumberDescription else StringIds.panIconDescription
            )
            val painter = painterResource(DrawableIds.panIcon)

            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .testTagAndDescription("cardsHomeBtnPan")
                    .semantics { D0(this, true) }
                    .size(ThemeConfig.current.dimensions.iconSize)
                    .padding(start = ThemeConfig.current.dimensions.iconSpacing)
                    .align(Alignment.CenterVertically)
                    .clickable { debounced(450L) { onPanClick(panEnd, panStart) }.invoke() }
            )
        }
    }
}

@Composable
fun panTextContent(
    text: String,
    showTag: Boolean,
    showIcon: Boolean,
    modifier: Modifier = Modifier
) {
    // Only a 19-character text yields trailing characters: for "1234 5678 9012 3456",
    // substring(14) gives " 3456", counting the space. Any other length gives "".
    val panLastDigits = if (text.length == 19) text.substring(14) else ""

    val contentDescription = getPanContentDescription(
        panStart = text,
        panEnd = panLastDigits,
        showTag = showTag
    )

    val semanticsModifier = modifier
        .testTagAndDescription("cardsHomeItemAccountNumber", contentDescription)
        .semantics { D0(this, true) }

    when {
        // The order of the branches matters: showIcon wins over showTag, so a text with an icon
        // always uses the plain number style rather than the annotated one.
        showIcon -> {
            Text(
                text = text,
                modifier = semanticsModifier,
                color = ThemeConfig.current.colors.numberText,
                style = ThemeConfig.current.typography.numberStyle(true)
            )
        }
        showTag -> {
            Text(
                text = text.toPanAnnotatedString(),
                modifier = semanticsModifier
            )
        }
        else -> {
            // With neither flag set, the text is masked by cardMaskedPan, which receives the
            // description directly instead of through semanticsModifier.
            cardMaskedPan(text.toPanAnnotatedString(), contentDescription)
        }
    }
}

// Accessibility description: the whole number for card numbers, otherwise the last digits
@Composable
private fun getPanContentDescription(
    panStart: String,
    panEnd: String,
    showTag: Boolean
): String {
    // With showTag set, the full text passed in as panStart is formatted; otherwise the trailing
    // part from panTextContent is used.
    return if (showTag) {
        StringLoader.getString(
            StringIds.panContentDescription,
            arrayOf(
                StringReplacement.value()
                    .setValue(formatPanGroups(panStart))
            )
        ).toString()
    } else {
        StringLoader.getString(
            StringIds.panLastDigitsContentDescription,
            arrayOf(
                StringReplacement.value()
                    .setValue(formatPanGroups(panEnd))
            )
        ).toString()
    }
}
