/*
 * Renders one standing-order row in a list: an avatar, the recipient name and account with an
 * optional bank logo, an optional internal-transfer tag, an optional description and the amount.
 * SendMoneyStandingOrderItemView builds the row, delegates to RecipientDataView and
 * AmountInfoView, and passes the same search text to each so highlightSearchText can colour
 * matching substrings. For screen readers the whole row is merged into one button with a single
 * multi-line description, while the visible children are hidden or marked unimportant so nothing
 * is read twice. The amount sits in a trailing column at normal font scale and moves under the
 * recipient data at large font scale.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import accessibility.hiddenForTalkBack
import accessibility.resourceTag
import accessibility.tag
import accessibility.toAnnotatedString
import app.common.view.AmountFormatDigitSeparators
import app.common.view.currencyStyleOf
import app.common.view.formattedIban
import app.common.view.isLargeFontScale
import app.common.view.toFiguresModel
import app.common.view.toStringOrEmpty
import avatar.AvatarAccessibilityBuilder
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.FlameAvatar
import avatar.FlameAvatarSize
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.common.extension.removeDiacriticalMarks
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.sendmoneyone.ui.tag.ListItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import resources.R
import standingorder3.BankLogo
import standingorder3.StandingOrderItem
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Draws the amount in medium-size figures with the search text handed to the decoration as
 * selection data; it is excluded from accessibility because the parent row already reads the
 * formatted amount from its own description.
 */
@Composable
private fun AmountInfoView(model: AmountModel, text: String, theme: FlameTheme) {
    FlameFigures(
        modifier = Modifier.tag(ListItem.AMOUNT.tag),
        content = model.toFiguresModel(),
        decoration = FiguresDecorationBuilder().apply {
            digitSeparators = AmountFormatDigitSeparators()
            charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUMB
            // The second lambda argument is forwarded as the negative flag, so the style follows
            // whatever income flag the figures component supplies on each call.
            charactersStyle = { theme, incomeOperation ->
                CharactersStyle.getPredefinedCharactersStyle(
                    charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUMB,
                    theme = theme,
                    negative = incomeOperation
                )
            }
            currencyStyle = model.currency.currencyStyleOf()
            shape = FiguresDecoration.SelectionData(text)
        }.build(),
        accessibility = FiguresAccessibilityBuilder().apply {
            importantForAccessibility = false
        }.build(),
        theme = theme
    )
}

/**
 * Shows the highlighted recipient name and formatted account number, plus an optional bank logo;
 * the whole column is hidden from TalkBack because the row's merged description covers the same
 * facts.
 */
@Composable
private fun RecipientDataView(originalName: CharSequence?,
                              originalAccountNumber: IbanModel,
                              rocEntityType: BankLogo?,
                              text: String,
                              theme: FlameTheme,
                              modifier: Modifier = Modifier) {
    val name = highlightSearchText(theme, originalName, text)
    // Highlighting runs on the formatted IBAN, so match offsets refer to the formatted text,
    // including any separators it adds.
    val accountNumber = highlightSearchText(theme, originalAccountNumber.formattedIban(), text)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.hiddenForTalkBack()
    ) {
        Text(
            text = name,
            modifier = Modifier.tag(ListItem.RECIPIENT_NAME.tag),
            style = theme.decisionTypography.title(true),
        )
        // A flow row lets the logo wrap below the account number when the line is too narrow,
        // which matters most at large font scales.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        ) {
            Text(
                text = accountNumber,
                modifier = Modifier
                    .tag(ListItem.RECIPIENT_ACCOUNT.tag)
                    .align(Alignment.CenterVertically),
                style = theme.decisionTypography.body(true),
            )
            rocEntityType?.let {
                // If the loader yields no painter, no logo is drawn, but the logo description is
                // still spoken because the row description comes from bankLogoData on its own.
                val painter = ImageLoader.painterResource(it.logo, it.resType)?.asPainter()
                if (painter != null) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(theme.spacing.large)
                            .align(Alignment.CenterVertically)
                            .resourceTag(it.contentDescriptionResId),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/**
 * Public entry point for one list row; with the default empty searchText, no highlighting is
 * applied anywhere in the row.
 */
@Composable
fun SendMoneyStandingOrderItemView(modifier: Modifier = Modifier,
                                   theme: FlameTheme,
                                   item: StandingOrderItem,
                                   searchText: String = "") {
    // Read once per composition; it decides where the amount is placed and whether the tag may
    // wrap.
    val largeFontScale = isLargeFontScale()
    // Spoken text is assembled in the same order as the visible content: title, account ending,
    // bank logo, amount, internal-transfer tag, subject, one per line, with absent optional parts
    // skipped.
    val allText = buildString {
        appendLine(item.title)
        // For example, a formatted value of "****1234" loses its asterisks to become "1234" and is
        // then spoken as "1 2 3 4".
        appendLine(StringLoader.getString(R.string.account_ending_digits,
            arrayOf(StringReplacement.value().setValue(
                // Last account digits separated by spaces
                item.accountNumber.formattedIban()
                    .replace("*", "")
                    .chunked(1)
                    .joinToString(" ")
            ))
        ))
        item.bankLogoData?.let {
            appendLine(StringLoader.getString(it.contentDescriptionResId))
        }
        appendLine(AmountFormatter.format(item.amount, true))
        if (item.internalTransfer) {
            appendLine(StringLoader.getString(R.string.switches_tag))
        }
        item.subject?.let {
            appendLine(it)
        }
    }
    // mergeDescendants together with the Button role makes the row one focusable element whose
    // description is allText.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(theme.spacing.large)
            .semantics(mergeDescendants = true) {
                setItemSemantics(allText, this)
            }
            .tag(ListItem.ITEM_ROOT.tag),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        verticalAlignment = Alignment.Top
    ) {
        FlameAvatar(
            data = AvatarDataBuilder().apply {
                text = item.title
            }.build(),
            modifier = Modifier
                .padding(top = theme.spacing.small)
                .tag(ListItem.RECIPIENT_AVATAR.tag),
            accessibility = AvatarAccessibilityBuilder()
                .apply {
                    importantForAccessibility = false
                }.build(),
            decoration = AvatarDecorationBuilder()
                .apply { size = FlameAvatarSize.Medium }
                .build()
        )
        // Weight 1 gives this column all the remaining width, so the trailing amount column keeps
        // its natural size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            RecipientDataView(item.title, item.accountNumber, item.bankLogoData, searchText, theme)
            // At large font scale the amount moves into this column, under the recipient data,
            // instead of squeezing the text.
            if (largeFontScale) {
                AmountInfoView(item.amount, searchText, theme)
            }
            if (item.internalTransfer) {
                FlameTag(
                    data = TagDataBuilder().apply {
                        text = StringLoader.getString(R.string.switches_tag)
                    }.build(),
                    modifier = Modifier,
                    decoration = TagDecorationBuilder().apply {
                        type = TagType.Neutral
                    }.build(),
                    accessibility = TagAccessibilityBuilder().apply {
                        importantForAccessibility = false
                        // The tag may wrap onto several lines only when large fonts are active.
                        multiline = largeFontScale
                    }.build(),
                    testTag = ListItem.SWITCHES_TAG.tag
                )
            }
            item.subject?.let { subject ->
                val highlighted = highlightSearchText(theme, subject.toString(), searchText)
                // Truncation is applied after highlighting, so matches inside the kept prefix keep
                // their style. With a limit of 20 and a 50-character subject, only the first 20
                // characters are shown; with a null limit the full text is shown.
                val description = item.descriptionMaxLength?.let {
                    highlighted.take(it).toAnnotatedString()
                } ?: highlighted
                Text(
                    text = description,
                    modifier = Modifier.tag(ListItem.DESCRIPTION.tag).hiddenForTalkBack(),
                    color = theme.textColor.secondary,
                    style = theme.decisionTypography.body(true),
                )
            }
        }
        // At normal font scale the amount takes the trailing column, mirroring the large-scale
        // branch above.
        if (!largeFontScale) {
            Column {
                AmountInfoView(item.amount, searchText, theme)
            }
        }
    }
}

/**
 * Marks the merged row as a button and sets the text it announces.
 */
private fun setItemSemantics(allText: String, semantics: SemanticsPropertyReceiver) {
    semantics.role = Role.Button
    semantics.contentDescription = allText
}

/**
 * Matching ignores case and diacritics because both strings are stripped of marks and lowercased
 * first. The resulting offsets are then styled on the original text. For example, search "jose"
 * against "José Pérez" matches range 0..3, so "José" gets the highlight background.
 */
private fun highlightSearchText(
    theme: FlameTheme,
    originalText: CharSequence?,
    searchText: String
): AnnotatedString = buildAnnotatedString {
    val textoQuery = searchText.removeDiacriticalMarks()
    val textoIngresado = originalText.toStringOrEmpty().removeDiacriticalMarks()
    // Regex.escape makes characters such as "." or "+" in the query match literally instead of
    // acting as regex syntax.
    val matches: List<IntRange> =
        Regex(Regex.escape(textoQuery.lowercase())).findAll(textoIngresado.lowercase()).map { it.range }.toList()
    // An empty search appends the text without any spans, so nothing is highlighted.
    if(searchText.isNotEmpty()) {
        append(originalText.toAnnotatedString())
        matches.forEach {
            addStyle(
                SpanStyle(background = theme.color.highlight), it.first, it.last + 1
            )
        }
    } else {
        append(originalText.toAnnotatedString())
    }
}
