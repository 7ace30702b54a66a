/*
 * Renders one row of the send-money recents list: the payee's name, the last digits of their
 * account, the bank logo, the amount with a sign label, and an optional tag.
 * SendMoneyRecentItemView makes the whole row one clickable button whose spoken label is built
 * from those same values, and hides the visible children from accessibility so the label is read
 * once. ContentLayout draws the visible parts, stacked when font scaling is on and side by side
 * otherwise. The name and account text are highlighted wherever they contain the search text,
 * compared without accents or case.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose

import accessibility.hiddenForAccessibility
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.s
import app.common.view.IbanFormatter
import app.common.view.IconUrls
import app.common.view.digitSeparators
import app.common.view.isFontScalingEnabledComposable
import app.common.view.toFiguresModel
import app.common.view.toStringOrEmpty
import app.resources.ResourceIds
import app.sendmoney.recent.SendMoneyRecentItem
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagDecoration
import com.calnono.one.domain.common.extension.removeDiacriticalMarks
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import contactlist.FlameContactListItem
import contactlist.ListItemDataBuilder
import figures.FlameFigures as flameFigures
import res.painterResource
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun SendMoneyRecentItemView(theme: FlameTheme, item: SendMoneyRecentItem, searchText: String = "") {
    // Chooses the layout: a Column that stacks the contact item above the amount when font scaling
    // is on, otherwise a Row that puts the amount beside it.
    val isFontScalingEnabled: Boolean = isFontScalingEnabledComposable()
    val name = item.title
    // The masked last four digits have their asterisks stripped, so the label only receives the
    // visible digits.
    val iban = StringLoader.getString(
        resId = ResourceIds.sendMoneyLandingKey_InternalTransferLabel,
        arrayOf(StringReplacement.value().setValue(
            replacement = IbanFormatter.getMaskedLastFour(item.accountNumber).replace("*", "")
        ))
    )
    val logoContentDescription: AnnotatedString = getBankLogoContentDescription(item.accountNumber)
    val amount: AnnotatedString = item.amount.formatNegativeSymbolContentDescription()
    val amountContentDescription: AnnotatedString = item.amount.getAmountContentDescription()
    // The AnnotatedString parts are interpolated as plain text, giving one flat string for the
    // screen reader; it repeats the amount as formatted text and then as the positive or negative
    // label.
    val accessibilityLabel = "$name $iban $logoContentDescription $amount $amountContentDescription"
    Box(
        modifier = Modifier
            .padding(theme.spacing.containerPadding)
            .fillMaxWidth()
    ) {
        if (isFontScalingEnabled) {
            Column(
                modifier = Modifier
                    .clickable {
                        // With no listener set, the row still takes clicks but does nothing.
                        item.itemClickListener?.invoke(item.id)
                    }
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                        contentDescription = accessibilityLabel
                    }
            ) {
                ContentLayout(
                    theme,
                    item,
                    searchText,
                    isFontScalingEnabled,
                    Modifier.hiddenForAccessibility()
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        item.itemClickListener?.invoke(item.id)
                    }
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                        contentDescription = accessibilityLabel
                    }
            ) {
                ContentLayout(
                    theme,
                    item,
                    searchText,
                    isFontScalingEnabled,
                    Modifier.weight(1f).hiddenForAccessibility()
                )
            }
        }
    }
}

@Composable
private fun ContentLayout(
    theme: FlameTheme,
    item: SendMoneyRecentItem,
    searchText: String,
    isFontScalingEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    FlameContactListItem(
        modifier = modifier,
        itemData = ListItemDataBuilder()
            .setName(item.title.highlightSearchText(theme, searchText))
            .setDescription(
                IbanFormatter.getMaskedLastFour(item.accountNumber)
                    .highlightSearchText(theme, searchText)
            )
            .setLogo(getBankLogo(item.accountNumber))
            .build()
    )

    // Hidden from accessibility for the same reason as the contact item: the amount and sign are
    // already in the row's label.
    Column(
        modifier = Modifier.hiddenForAccessibility()
    ) {
        flameFigures(
            modifier = Modifier.weight(1f),
            content = item.amount.toFiguresModel(),
            decoration = FiguresDecorationBuilder()
                .setDigitSeparators(digitSeparators)
                .setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                .setCharactersStyle { flameTheme, isEnabled ->
                    CharactersStyle.getPredefinedCharactersStyle(
                        FiguresDecoration.CharactersSizeStyle.MEDIUMB,
                        flameTheme,
                        isEnabled
                    )
                }
                .build()
        )
        item.icon?.let { icon ->
            val stack: Modifier
            // With font scaling the column sits below the contact item, so the icon row aligns to
            // the start; otherwise it aligns to the end under the amount.
            if (isFontScalingEnabled){
                stack = Modifier.padding(top = theme.spacing.iconTopPadding)
                    .align(Alignment.Start)
            }else{
                stack = Modifier.padding(top = theme.spacing.iconTopPadding)
                    .align(Alignment.End)
            }
            Row(
                modifier = stack
            ) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = Color.LightGray
                )
                // The sign comes from the first character of the value's text, for example -12.50
                // gives "-" and the negative label, while 0 or 12.50 give the positive one.
                val firstCharInAmount = item.amount.value.toString()[0].toString()
                if (firstCharInAmount == "-") {
                    Text(
                        text = StringLoader.getString(ResourceIds.negativeAmountLabel).s(),
                        color = theme.color.negativeAmountText,
                        style = FlameComposeTextStyle.bodyMediumBold(true)
                    )
                } else {
                    Text(
                        text = StringLoader.getString(ResourceIds.positiveAmountLabel).s(),
                        color = theme.color.positiveAmountText,
                        style = FlameComposeTextStyle.bodyMediumBold(true)
                    )
                }
            }
        }
        // The tag, with a spacer above it, appears only when the item has tag text, which is a
        // resource id resolved through StringLoader.
        item.tagViewText?.let { text ->
            Spacer(Modifier.height(theme.spacing.tagSpacing))
            FlameTag.render(
                TagDataBuilder()
                    .setText(
                        StringLoader.getString(text)
                    )
                    .build(),
                Modifier.align(Alignment.End),
                TagDecorationBuilder()
                    .setType(TagDecoration.TagType.Primary)
                    .build()
            )
        }
    }
}

/**
 * Returns an empty description when BankLogoModel has no logo description for the bank code.
 */
@Composable
private fun getBankLogoContentDescription(item: IbanModel): AnnotatedString =
    BankLogoModel
        .fromCodBank(
            // Bank code: the four characters that follow the country code and check digits
            codBank = item
                .run { countryCode + checkDigits + codBban.orEmpty() }
                .trim().drop(4).take(4)
        )
        .logoDescription?.let { id ->
            StringLoader.getString(id)
        } ?: "".plainToAnnotatedString()

/**
 * Builds the spoken amount, such as 12.349 with a euro currency becoming "12,34 €".
 */
@Composable
private fun AmountModel.formatNegativeSymbolContentDescription(): AnnotatedString {
    // French symbols give a comma decimal separator; the pattern has no grouping, so 1234.5
    // becomes "1234,50", and negatives get the locale's minus sign as prefix.
    val format = DecimalFormat("0.00", DecimalFormatSymbols(Locale.FRENCH)).apply {
        // DOWN truncates toward zero instead of rounding, so 9.999 reads "9,99" and -3.456 reads
        // "-3,45".
        roundingMode = RoundingMode.DOWN
    }
    return AnnotatedString("${format.format(value)} ${currency.symbol}")
}

@Composable
private fun AmountModel.getAmountContentDescription(): AnnotatedString {
    // Same first-character sign test as the icon row, so the spoken label and the visible label
    // agree.
    val firstCharInAmount = value.toString()[0].toString()
    return if (firstCharInAmount == "-") {
        StringLoader.getString(ResourceIds.negativeAmountLabel)
    } else {
        StringLoader.getString(ResourceIds.positiveAmountLabel)
    }
}

@Composable
private fun getBankLogo(item: IbanModel): FlameImage {
    // A bank with no icon URL falls back to an empty relative URL.
    return ImageLoader.painterFromUrl(
        relativeOrUrl = IconUrls.iconUrlForBank(item) ?: "",
        resType = ImageManager.ResType.URL_RELATIVE
    )
}

/**
 * Matching runs on a copy with accents removed and letters lowercased, but the styles are applied
 * to the original text; for example the search "jose" against "José Ruiz" matches 0..3 and
 * highlights "José".
 */
private fun CharSequence.highlightSearchText(theme: FlameTheme, searchText: String): AnnotatedString {
    val buildAnnotatedString = AnnotatedString.Builder()
    val normalizedSearchText = searchText.removeDiacriticalMarks()
    // Locale.ROOT keeps lowercasing independent of the device language.
    val locale = Locale.ROOT
    val matches = findMatchRanges(
        normalizedSearchText.lowercase(locale),
        toStringOrEmpty().removeDiacriticalMarks().lowercase(locale)
    )
    // An empty search still computes ranges, but none are applied, so the text is returned
    // unstyled.
    if (searchText.isNotEmpty()) {
        buildAnnotatedString.append(toAnnotatedString())
        matches.forEach {
            buildAnnotatedString.addStyle(
                style = SpanStyle(background = theme.color.highlightBackground),
                start = it.first,
                end = it.last + 1
            )
        }
    } else {
        buildAnnotatedString.append(toAnnotatedString())
    }
    return buildAnnotatedString.toAnnotatedString()
}

// The search text is matched literally, not as a regular expression
private fun findMatchRanges(subString: String, text: String): List<IntRange> =
    Regex(Regex.escape(subString)).findAll(text).map { it.range }.toList()
