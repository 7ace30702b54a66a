/*
 * Renders three kinds of transfer-detail rows in Compose: account, amount and info items. Each row
 * sits inside an AnimatedVisibility that shows it only while isEditable is false. It expands from
 * the top over 300 ms and collapses over 200 ms. The account and amount rows build a spoken
 * description by joining the item's fields with newlines and attach it to their container, while
 * their visible children are drawn from those same fields. The info row hands both its text and
 * its accessibility to ListItemHighlight. Spacing, typography and colours are read from
 * FlameConfigState.config during composition, apart from the VAT block.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.transaction.compose

import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresTextStyle
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagStyle
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoneyone.ui.extension.toAccessibilityText
import com.calnono.one.sendmoneyone.ui.tag.ItemDetail
import com.calnono.one.sendmoneyone.ui.tag.ListItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.amount.format.AmountFormatter
import appcolors.AppColors
import apptypography.AppTypography
import common.figuresNumberFormat
import common.isLargeFontScale
import common.toDisplayText
import common.toFiguresData
import common.toFormattedAmount
import composeutils.readableByTalkback
import composeutils.shouldOverrideTalkback
import composeutils.testTagId
import composeutils.testTagWithDescription
import composeutils.toAnnotated
import accessibility.toAnnotatedString
import ui.resources2.DrawableIds
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.common.view.countryFlagUrl
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import icons.IconIds
import app.ui.wrapper.FlameImage
import strings.StringIds
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import textutils.toSentenceCase
import transfer.detail.AccountDetailItem
import melmeren.detail.item.AmountDetailItem
import transfer.detail.InfoDetailItem

/**
 * The opt-in is needed because the alias and action link are laid out with FlowRow, which sits
 * behind ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransferDetailAccountItemView(item: AccountDetailItem, isEditable: Boolean) {
    // The row is composed only while not editing, so every child and the spoken description below
    // exist only while it is visible or animating out.
    AnimatedVisibility(
        visible = isEditable.not(),
        enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
        exit = shrinkVertically(tween(200), shrinkTowards = Alignment.Top) + fadeOut(tween(200))
    ) {
        // The description is built inside the animated content, so it is recomputed only while
        // this block is composed.
        val contentDescription = item.buildContentDescription()
        // getSystemService can return null, and the null-safe check below then treats
        // accessibility as disabled.
        val accessibilityManager =
            ContextCompat.getSystemService(LocalContext.current, AccessibilityManager::class.java)
        // All three conditions must hold: accessibility on, touch exploration on, and
        // shouldOverrideTalkback false. Otherwise the description goes through
        // testTagWithDescription instead of a merged semantics node.
        val shouldHideContentDescription = accessibilityManager?.isEnabled == true &&
            accessibilityManager.isTouchExplorationEnabled && !shouldOverrideTalkback()

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(FlameConfigState.config.spacing.itemPadding)
                .then(
                    // With touch exploration active the whole item is read as a single node
                    if (shouldHideContentDescription) {
                        Modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                    } else {
                        // Without a screen reader exploring by touch, the tag and description are
                        // attached together for lookup, and the children keep their own semantics.
                        Modifier.testTagWithDescription(item.tag.toString(), contentDescription)
                    }
                )
        ) {
            Text(
                text = item.title.toAnnotated(),
                modifier = Modifier
                    .testTagId(item.titleTag.toString())
                    .padding(bottom = FlameConfigState.config.spacing.textSpacing())
                    .readableByTalkback(),
                style = FlameConfigState.config.typography.title(true)
                    .copy(color = FlameConfigState.config.colors.textPrimary)
            )

            // The description line is optional. Its bottom gap is linkSpacing when an action link
            // follows and textSpacing otherwise, which is the same rule the FlowRow below uses.
            item.description?.let {
                Text(
                    text = it.toAnnotated(),
                    modifier = Modifier
                        .testTagId(item.descriptionTag.toString(), it.toAccessibilityText())
                        .padding(
                            bottom = if (item.actionLinkValue != null) {
                                FlameConfigState.config.spacing.linkSpacing
                            } else {
                                FlameConfigState.config.spacing.textSpacing()
                            }
                        )
                        .readableByTalkback(),
                    style = FlameConfigState.config.typography.body(true)
                )
            }

            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = if (item.actionLinkValue != null) {
                            FlameConfigState.config.spacing.linkSpacing
                        } else {
                            FlameConfigState.config.spacing.textSpacing()
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                // Outside large font scale the alias takes weight(1f) and fills the rest of its
                // line, pushing the link to the far end. At large font scale it keeps its natural
                // width, so FlowRow can wrap the link onto a new line.
                item.alias?.toString()?.let { alias ->
                    Text(
                        text = alias.toAnnotatedString(),
                        modifier = Modifier
                            .testTagId(item.aliasTag.toString())
                            .align(Alignment.CenterVertically)
                            .then(Modifier.takeIf { isLargeFontScale() } ?: Modifier.weight(1f))
                            .readableByTalkback(),
                        style = FlameConfigState.config.typography.body(true)
                    )
                }

                // The link is composed only when actionLinkValue is non-null. On click it passes
                // that value to onActionLinkClick, and if no callback is set the click does
                // nothing.
                item.actionLinkValue?.let { value ->
                    val modifier = Modifier.align(Alignment.CenterVertically)
                    val decoration = ActionLinkDecorationBuilder().apply {
                        size = ActionLinkDecoration.Variant.Size.SMALL
                        enabled = true
                    }.build()
                    val interaction = ActionLinkInteractionBuilder().apply {
                        onClick = { item.onActionLinkClick?.invoke(value) }
                    }.build()
                    val accessibility = ActionLinkAccessibilityBuilder().apply {
                        contentDescription = StringLoader.getString(StringIds.actionLinkAccessibility).toString()
                        isButton = true
                    }.build()
                    val content = ActionLinkContentBuilder().apply {
                        text = StringLoader.getString(StringIds.actionLinkText).toAnnotated()
                        icon = ActionLinkIconBuilder().apply {
                            image = FlameImage.Resource(IconIds.actionLinkIcon)
                            // At large font scale the icon sits beside the text instead of above
                            // it, which keeps the link shorter.
                            position = if (isLargeFontScale()) IconPosition.LEFT else IconPosition.TOP
                        }.build()
                    }.build()
                    FlameActionLink(
                        content = content,
                        modifier = modifier,
                        decoration = decoration,
                        interaction = interaction,
                        accessibility = accessibility
                    )
                }
            }

            // The logo is drawn only when a URL is present and the loader returns an image. It is
            // decorative, and the bank is spoken through the description built from
            // ibanOrCccShare.
            item.urlBankLogo?.let { url ->
                ImageLoader.loadImage(url, ImageManager.ResType.URL_RELATIVE)?.let { logo ->
                    Image(
                        painter = logo.painter(),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = FlameConfigState.config.spacing.logoWidth,
                            height = FlameConfigState.config.spacing.logoHeight
                        )
                    )
                }
            }

            // If the flag for this country cannot be loaded, a placeholder drawable is shown, so
            // the row always has an icon next to the name.
            item.countryCode?.let { countryCode ->
                val flag = ImageLoader.loadImage(countryFlagUrl(countryCode), ImageManager.ResType.URL_RELATIVE)
                    ?: FlameImage.Resource(DrawableIds.flagPlaceholder)
                Row(
                    modifier = Modifier.padding(top = FlameConfigState.config.spacing.textSpacing()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = flag.painter(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(FlameConfigState.config.spacing.flagSize)
                            .padding(end = FlameConfigState.config.spacing.textSpacing())
                    )
                    // A null countryName, or a null result from toSentenceCase, becomes an empty
                    // string, so the text is never null.
                    Text(
                        text = ((item.countryName ?: "").toSentenceCase() ?: "").toAnnotatedString(),
                        modifier = Modifier.readableByTalkback(),
                        style = FlameConfigState.config.typography.title(true)
                    )
                }
            }
        }
    }
}

/**
 * Builds the spoken text for the account row in a fixed order: title, description, alias, bank
 * logo description and country name, each ending with a newline. Any field that is null is
 * skipped, except the country line, which depends only on countryCode.
 */
@Composable
private fun AccountDetailItem.buildContentDescription(): String {
    val builder = StringBuilder()

    builder.append(this.title).append('\n')
    this.description?.let { builder.append(it).append('\n') }
    // For alias "*1234" every asterisk is removed and "1 2 3 4" is passed into
    // maskedAccountDescription. For alias "ES12" the text "E S 1 2" is passed into
    // accountNumberDescription. If the alias is only asterisks, the inserted value is empty.
    this.alias?.toString()?.let { alias ->
        // Digits are separated by spaces so screen readers spell them one by one
        if (alias.startsWith("*")) {
            builder.append(
                StringLoader.getString(
                    resId = StringIds.maskedAccountDescription,
                    replacements = arrayOf(
                        StringReplacement.value().setValue(
                            alias.replace(
                                "*",
                                ""
                            ).chunked(1).joinToString(" ")
                        )
                    )
                ).text
            )
        } else {
            builder.append(
                StringLoader.getString(
                    resId = StringIds.accountNumberDescription,
                    replacements = arrayOf(
                        StringReplacement.value().setValue(
                            alias.chunked(1).joinToString(" ")
                        )
                    )
                ).text
            )
        }
        builder.append('\n')
    }
    // The bank is looked up by iban.codBban, and a line is added only when that model has a
    // logoDescription string resource.
    this.ibanOrCccShare?.let { iban ->
        val bankModel = BankLogoModel.fromCode(iban.codBban)
        bankModel.logoDescription?.let {
            builder.append(StringLoader.getString(it).text).append('\n')
        }
    }
    // This matches the flag row's condition, so when countryName is null an empty line is still
    // appended.
    if (this.countryCode != null) {
        builder.append((countryName ?: "").toSentenceCase() ?: "").append('\n')
    }

    return builder.toString()
}

/**
 * Renders the amount row: title, large amount figures with an optional icon, an optional
 * internal-transfer tag, an optional truncated description and an optional VAT block.
 */
@Composable
fun TransferDetailAmountItemView(item: AmountDetailItem, isEditable: Boolean) {
    // The font-scale check is read once and reused by both the figures and the tag accessibility,
    // so they agree on large-font mode.
    val isLargeFont = isLargeFontScale()
    // This is built outside the AnimatedVisibility, so it runs on every recomposition even while
    // the row is hidden. The internal-transfer label and VAT lines are spoken only when those
    // fields are set. The description is spoken in full even when the visible text is cut by
    // descriptionMaxLength.
    val contentDescription = buildString {
        append(item.title).append('\n')
        append(AmountFormatter.formatAmount(item.amount, true)).append('\n')
        if (item.internalTransfer) {
            append(StringLoader.getString(StringIds.internalTransfer)).append('\n')
        }
        item.description?.let { append(it).append('\n') }
        item.vatAmount?.let { vatAmount ->
            append(item.vatAmountTitle).append('\n')
            append(AmountFormatter.formatAmount(vatAmount, true)).append('\n')
        }
    }
    AnimatedVisibility(
        visible = isEditable.not(),
        enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
        exit = shrinkVertically(tween(200), shrinkTowards = Alignment.Top) + fadeOut(tween(200))
    ) {
        // Unlike the account row, this one has no touch-exploration switch, and the description is
        // always attached through testTagWithDescription.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(FlameConfigState.config.spacing.itemPadding)
                .testTagWithDescription(item.tag.toString(), contentDescription)
        ) {
            Text(
                text = item.title.toAnnotated(),
                modifier = Modifier
                    .padding(bottom = FlameConfigState.config.spacing.linkSpacing)
                    .testTagId(item.titleTag.toString())
                    .readableByTalkback(),
                style = FlameConfigState.config.typography.title(true)
                    .copy(color = FlameConfigState.config.colors.textPrimary)
            )

            Row(
                modifier = Modifier.padding(bottom = FlameConfigState.config.spacing.textSpacing()),
                horizontalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.textSpacing()),
                verticalAlignment = Alignment.Bottom
            ) {
                // The amount is drawn by FlameFigures at XLARGEB size with the ISO currency code
                // after the number. It is marked non-interactive, so it is read as plain content.
                val figuresData = item.amount.toFiguresData()
                val decoration = FiguresDecorationBuilder().apply {
                    numberFormat = figuresNumberFormat()
                    currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
                    charactersSize = FiguresDecoration.CharactersSizeStyle.XLARGEB
                    textStyle = { state, enabled ->
                        FiguresTextStyle.default(FiguresDecoration.CharactersSizeStyle.XLARGEB, state, enabled)
                    }
                }.build()
                val accessibility = FiguresAccessibilityBuilder().apply {
                    isInteractive = false
                    largeFont = isLargeFont
                }.build()
                FlameFigures(
                    modifier = Modifier.testTagId(ItemDetail.AMOUNT_FIGURES.tag),
                    content = figuresData,
                    decoration = decoration,
                    accessibility = accessibility
                )

                // The optional icon is bottom-aligned with the figures, separated by textSpacing,
                // and has no content description of its own.
                item.iconResource?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.testTagId(item.tag.toString())
                    )
                }
            }

            // The tag is not focusable, and its text is already spoken through the container
            // description built above.
            if (item.internalTransfer) {
                FlameTag(
                    data = TagDataBuilder().apply {
                        text = StringLoader.getString(StringIds.internalTransfer)
                    }.build(),
                    modifier = Modifier.padding(),
                    decoration = TagDecorationBuilder().apply {
                        style = TagStyle.Type.NEUTRAL
                    }.build(),
                    accessibility = TagAccessibilityBuilder().apply {
                        largeFont = isLargeFont
                        isFocusable = false
                    }.build(),
                    tag = ListItem.SWITCHES_TAG.tag
                )
            }

            // A null descriptionMaxLength shows the whole text. For example, a limit of 10 turns
            // "Rent for March" into "Rent for M".
            item.description?.let { description ->
                Text(
                    text = description.take(item.descriptionMaxLength ?: description.length).toAnnotatedString(),
                    modifier = Modifier.testTagId(ItemDetail.AMOUNT_DESCRIPTION.tag),
                    style = FlameConfigState.config.typography.body(true)
                        .copy(color = FlameConfigState.config.colors.textSecondary)
                )
            }

            // The VAT block appears only when vatAmount is set. Its caption uses AppColors and
            // AppTypography instead of the Flame config, with a fixed 16 dp top gap and 6 dp
            // between the lines.
            item.vatAmount?.let { vatAmount ->
                Column(
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    Text(
                        text = item.vatAmountTitle.toDisplayText().toAnnotatedString(),
                        color = AppColors.textLabel,
                        style = AppTypography.caption(true)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = vatAmount.toFormattedAmount().toAnnotated(),
                        style = FlameConfigState.config.typography.body(true)
                            .copy(color = FlameConfigState.config.colors.textSecondary)
                    )
                }
            }

        }
    }
}

/**
 * Renders an info row through ListItemHighlight, with the same title, subtitle and description
 * used for both the display and accessibility builders.
 */
@Composable
fun TransferDetailInfoItemView(
    item: InfoDetailItem,
    isEditable: Boolean,
    focusRequester: FocusRequester,
    focused: Boolean
) {
    AnimatedVisibility(
        visible = isEditable.not(),
        enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
        exit = shrinkVertically(tween(200), shrinkTowards = Alignment.Top) + fadeOut(tween(200))
    ) {
        // The container carries the item's tag, and the same tag is passed below as testTagPrefix,
        // so the child tags share the container's prefix.
        val modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(FlameConfigState.config.spacing.itemPadding)
            .testTagId(item.tag.toString())
        // The decoration and interaction builders are used with their defaults, so this row adds
        // no click handling of its own.
        val decoration = ItemHighlightDecorationBuilder().build()
        val interaction = ItemHighlightInteractionBuilder().build()
        val accessibility = HighlightAccessibilityBuilder().apply {
            title = item.title.toString()
            subtitle = item.subTitle?.toString()
            description = item.description?.toString()
            // The requester is attached only when focused is true, so the caller picks which
            // single row receives accessibility focus.
            this.focusRequester = if (focused) focusRequester else null
        }.build()
        // Content and accessibility are filled from the same fields, which keeps the spoken and
        // visible text identical. A null subtitle or description stays null rather than becoming
        // an empty string.
        val content = ListItemHighlightContentBuilder().apply {
            title = item.title.toString()
            subtitle = item.subTitle?.toString()
            description = item.description?.toString()
        }.build()
        ListItemHighlight(
            modifier = modifier,
            item = content,
            decoration = decoration,
            interaction = interaction,
            accessibility = accessibility,
            testTagPrefix = item.tag.toString()
        )
    }
}
