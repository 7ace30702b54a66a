/*
 * Renders a clickable product card: a title and optional identifier beside a logo image, an
 * optional amount row, and an optional footer with a status tag and an action link. Card taps pass
 * through a time gate held in TimestampHolder, so a tap soon after the last accepted one is
 * dropped. The amount row shows formatted figures when figures are requested and an amount exists,
 * and shows the fallback text otherwise. In both cases amountHidden decides whether the value is
 * masked. Every test tag is built from testTagPrefix, so cards with different prefixes get
 * distinct tags.
 */
package app.ui.lorroren

import android.os.SystemClock
import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.annotation.DrawableRes
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.result.DrawableIds
import app.activity.result.IdIds
import app.common.view.currencyStyleOf
import app.common.view.digitSeparators
import app.common.view.toFiguresModel
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.ui.wrapper.ClickableCard
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.flame.components.view.text.DiscreteText
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures

/**
 * contentDescription defaults to the title text and is attached to the whole card.
 * identifierDescription defaults to the identifier text and is null when there is no identifier.
 */
@Composable
fun GpLorroRenProductCard(
    title: AnnotatedString,
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    testTagPrefix: String,
    onClick: () -> Unit,
    amountHidden: Boolean,
    showFigures: Boolean,
    identifier: AnnotatedString? = null,
    amountLabel: AnnotatedString? = null,
    blurredAmountText: AnnotatedString? = null,
    amount: AmountModel? = null,
    tagText: AnnotatedString? = null,
    tagType: TagType = TagType.PENDING,
    actionText: AnnotatedString? = null,
    actionOnClick: (() -> Unit)? = null,
    contentDescription: String? = title.toString(),
    identifierDescription: String? = identifier?.toString(),
    amountDescription: String? = null,
    logoDescription: String? = null,
) {
    // With prefix "card" and amountHidden true this gives "card_label_amountValueHidden". Only the
    // DiscreteText branch uses it, while FlameFigures receives the bare "_label_amountValue"
    // prefix.
    val amountValueTestTagId = "${testTagPrefix}_label_amountValue${if (amountHidden) "Hidden" else ""}"

    ClickableCard(
        onClick = {
            // Ignores clicks that follow the previous one within 450 ms
            val currentTimestamp = SystemClock.elapsedRealtime()
            if (currentTimestamp - TimestampHolder.getTimestamp() > 450L) {
                // The time is read from TimestampHolder rather than kept per card, so an accepted
                // tap here also holds off any other click handler that checks the same holder. For
                // example, with a stored 1000 ms, a tap at 1400 ms is ignored, and so is one at
                // exactly 1450 ms because the test is strictly greater, while a tap at 1451 ms is
                // accepted. elapsedRealtime is monotonic, so changes to the wall clock cannot
                // reopen or close the gate.
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                // The new timestamp is stored before onClick runs, so a second card click fired
                // while onClick is still running is filtered as well.
                onClick()
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .tag("${testTagPrefix}_button", contentDescription),
        elevation = 3.dp,
    ) {
        // A single 16 dp inset and 4 dp vertical spacing hold for the header, amount and footer
        // sections alike.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) gives the text column all the width the logo leaves free, so long
                // titles wrap instead of pushing the logo off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The title is hidden from TalkBack because the card's tag already carries
                    // contentDescription, which defaults to the same title text, so it would
                    // otherwise be read twice.
                    Text(
                        text = title,
                        style = OneTextStyle.titleStyle(true),
                        modifier = Modifier
                            .tag("${testTagPrefix}_label_alias")
                            .hiddenForTalkBack()
                    )
                    // When identifier is present it is focusable on its own and announced with
                    // identifierDescription, separately from the card.
                    if (identifier != null) {
                        Text(
                            text = identifier,
                            style = OneTextStyle.secondaryLabel(true),
                            modifier = Modifier
                                .focusable()
                                .tag("${testTagPrefix}_label_identifier", identifierDescription)
                        )
                    }
                }
                // The logo is capped at 56 dp wide and fixed at 32 dp high, and scaled with Fit so
                // it is never cropped. It is aligned to the end of its box, and placeholderRes is
                // passed as the placeholder resource.
                ImageLoader.ComposeImage(
                    modifier = Modifier
                        .widthIn(max = 56.dp)
                        .height(32.dp)
                        .focusable()
                        .tag("${testTagPrefix}_icn_bankLogo"),
                    url = imageUrl,
                    placeholderResId = placeholderRes,
                    resType = ImageManager.ResType.URL_ABSOLUTE,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.CenterEnd,
                    contentDescription = logoDescription,
                )
            }
            // The row needs both the label and the fallback text. An amount without them is never
            // shown, because the fallback is needed whenever figures cannot be drawn.
            if (amountLabel != null && blurredAmountText != null) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // Descendants are merged, and both the label and the figures are kept
                            // out of accessibility. That makes amountDescription the only spoken
                            // text for the row, and when it is null the row's description is
                            // empty.
                            this.contentDescription = amountDescription ?: ""
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    Text(
                        text = amountLabel,
                        style = OneTextStyle.secondaryLabel(true),
                        color = AppColorPalette.color08,
                        modifier = Modifier
                            .tag("${testTagPrefix}_label_amountTitle")
                            .hiddenForTalkBack()
                            .padding(end = 8.dp)
                    )
                    // When showFigures is false or amount is null, the fallback branch below is
                    // taken even if the other value is present.
                    if (showFigures && amount != null) {
                        FlameFigures(
                            content = amount.toFiguresModel(),
                            decoration = FiguresDecorationBuilder().apply {
                                // The figures decoration is switched on exactly when amountHidden
                                // is true, which is how the amount is masked in this branch.
                                setEnabled(amountHidden)
                                setDigitSeparators(digitSeparators())
                                setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.LARGE)
                                setCurrencyStyle(amount.currency.currencyStyleOf())
                            }.build(),
                            tagPrefix = "${testTagPrefix}_label_amountValue",
                            accessibility = FiguresAccessibilityBuilder().apply {
                                setImportantForAccessibility(false)
                            }.build(),
                        )
                    } else {
                        // The fallback text is larger (24 sp) and blurred when amountHidden is
                        // true. Its test tag carries the "Hidden" suffix in that state.
                        DiscreteText(
                            text = blurredAmountText,
                            style = OneTextStyle.titleStyle(true).copy(fontSize = 24.sp),
                            color = AppColorPalette.color12,
                            blur = amountHidden,
                            testTag = amountValueTestTagId,
                        )
                    }
                }
            }
            // The footer appears if there is tag text or a complete action. actionText without
            // actionOnClick, or the reverse, draws no link.
            if (tagText != null || (actionText != null && actionOnClick != null)) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
                ) {
                    // With no tagType given, the tag uses the PENDING type.
                    if (tagText != null) {
                        Tag(
                            text = tagText,
                            type = tagType,
                            modifier = Modifier.padding(end = 8.dp),
                            tag = "${testTagPrefix}_tag",
                        )
                    }
                    if (actionText != null && actionOnClick != null) {
                        // The link shows an info icon on its right and scales with the user's font
                        // size. Its click goes straight to actionOnClick and does not pass through
                        // the card's time gate.
                        FlameActionLink(
                            data = ActionLinkDataBuilder().apply {
                                setText(actionText)
                                setIcon(ActionLinkIconBuilder().apply {
                                    setIcon(FlameImage.Resource(DrawableIds.ic_info))
                                    setPosition(IconPosition.RIGHT)
                                }.build())
                            }.build(),
                            interaction = ActionLinkInteractionBuilder().apply {
                                setOnClick(actionOnClick)
                            }.build(),
                            testTag = "${testTagPrefix}_action",
                            accessibility = ActionLinkAccessibilityBuilder().apply { setFontScaling(true) }.build()
                        )
                    }
                }
            }
        }
    }
}
