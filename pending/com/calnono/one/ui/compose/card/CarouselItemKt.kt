/*
 * Renders a bordered card with a title, an amount, a divider, an operation date, an optional entry
 * date and an optional tag or link at the bottom. CarouselItem builds the card and gives it a
 * single content description joined from the title, the amount, both dates and the bottom action,
 * while the inner column and texts are kept out of focus. CarouselItemFromState unpacks a
 * GalvaRoItemData into CarouselItem's parameters. The two private date views each emit a label, a
 * spacer and a value, and the caller picks the Row or Column that holds them.
 */
package com.calnono.one.ui.compose.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.joinSentences
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import extensions.LocalMergeSemantics
import extensions.nonFocusable
import extensions.testTag
import accessibility.toAnnotatedString
import figures.FlameFigures
import figures.amountContentDescription
import palette.Palette
import shapes.roundedShape
import theme.FlameTheme
import tokens.FiguresTextColor
import tokens.isLargeFontScale

@Suppress("FunctionName")
@Composable
fun CarouselItem(
    modifier: Modifier = Modifier,
    data: CarouselItemData,
    decoration: FiguresDecoration = FiguresDecorationBuilder().apply {
        // The default decoration is built anew on each call that omits it, using the figures text
        // colour token and the LARGEB character size.
        textColor(FiguresTextColor)
        charactersSize(FiguresDecoration.CharactersSizeStyle.LARGEB)
    }.build(),
    bottomAction: BottomAction? = null,
    accessibility: CarouselItemAccessibility = CarouselItemAccessibility(),
    fontScaling: Boolean = true,
    testTag: String = "CarouselItem",
    theme: FlameTheme = FlameConfigState.theme,
    loading: Boolean = false
) {
    // Read from the composition, this flag decides whether the card's semantics node merges its
    // children's semantics.
    val mergeDescendants = LocalMergeSemantics.current
    val cardModifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .testTag(testTag)
        .semantics(mergeDescendants) {
            // The entry date and bottom action arguments are null when the item has neither, so
            // the amount description and the operation date description are always part of the
            // joined text.
            contentDescription = joinSentences(
                data.title,
                amountContentDescription(data.amount),
                data.operationDate.contentDescription,
                data.entryDate?.contentDescription,
                bottomAction?.contentDescription
            )
        }
    // nonFocusable is chained after the card modifier, so the test tag and semantics are kept
    // either way. The border uses the primary colour when fontScaling is true and the secondary
    // colour otherwise.
    Card(
        modifier = if (!accessibility.focusable) cardModifier.then(Modifier.nonFocusable()) else cardModifier,
        shape = roundedShape(theme.shapes.cornerRadius),
        border = BorderStroke(
            theme.shapes.borderWidth,
            if (fontScaling) theme.colors.borderPrimary else theme.colors.borderSecondary
        )
    ) {
        // Padding comes before background, so the surface colour fills only the inset area. The
        // column itself is non-focusable, which leaves the card as the focus target.
        Column(
            modifier = Modifier
                .padding(theme.spacing.large)
                .background(theme.colors.surface)
                .nonFocusable()
        ) {
            // The title style and its test tag semantics both come from the accessibility
            // settings.
            Text(
                text = data.title.toAnnotatedString(),
                modifier = Modifier.testTag(testTag + "_title", accessibility.titleSemantics),
                style = theme.typography.title(accessibility.largeText)
            )
            // The bottom padding separates the amount from the divider that follows.
            FlameFigures(
                Modifier.padding(bottom = theme.spacing.medium),
                data.amount,
                decoration,
                accessibility.figuresAccessibility,
                testTag + "_amount"
            )
            Divider(color = Palette.divider)
            // Large font scales stack the date rows vertically
            if (accessibility.largeText && isLargeFontScale()) {
                // The stacked layout needs both the largeText flag and a large font scale. For
                // example, largeText true at a normal scale still takes the Row branch. Each
                // wrapper carries the date's own description, so label and value are announced
                // together.
                Column(
                    modifier = Modifier
                        .semantics { contentDescription = data.operationDate.contentDescription }
                        .padding(top = theme.spacing.medium)
                ) {
                    // Only the operation date receives the loading flag, and the entry date has no
                    // loading state.
                    OperationDateView(data.operationDate, testTag, accessibility.largeText, theme, loading)
                }
            } else {
                Row(
                    modifier = Modifier
                        .semantics { contentDescription = data.operationDate.contentDescription }
                        .padding(top = theme.spacing.medium)
                ) {
                    OperationDateView(data.operationDate, testTag, accessibility.largeText, theme, loading)
                }
            }
            // With no entry date nothing is drawn here. The entry row also uses small top spacing
            // rather than medium.
            data.entryDate?.let { entryDate ->
                if (accessibility.largeText && isLargeFontScale()) {
                    Column(
                        modifier = Modifier
                            .semantics { contentDescription = entryDate.contentDescription }
                            .padding(top = theme.spacing.small)
                    ) {
                        EntryDateView(entryDate, testTag, accessibility.largeText, theme)
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .semantics { contentDescription = entryDate.contentDescription }
                            .padding(top = theme.spacing.small)
                    ) {
                        EntryDateView(entryDate, testTag, accessibility.largeText, theme)
                    }
                }
            }
            // An explicit testTag on the action wins; otherwise the card tag gets a "_tag" or
            // "_link" suffix. A null action, or any other BottomAction subtype, draws nothing.
            when (bottomAction) {
                is BottomAction.Tag -> FlameTag(
                    bottomAction.data,
                    Modifier.padding(top = theme.spacing.medium),
                    bottomAction.decoration,
                    bottomAction.accessibility,
                    bottomAction.interaction,
                    bottomAction.testTag ?: testTag + "_tag"
                )
                is BottomAction.Link -> FlameActionLink(
                    bottomAction.data,
                    Modifier.padding(top = theme.spacing.medium),
                    bottomAction.decoration,
                    bottomAction.interaction,
                    bottomAction.accessibility,
                    bottomAction.testTag ?: testTag + "_link"
                )
                else -> {}
            }
        }
    }
}

/**
 * Forwards the data, decoration, bottom action and accessibility held in a GalvaRoItemData to
 * CarouselItem, so CarouselItem's defaults for decoration and accessibility never apply on this
 * path; only layout, font scaling, test tag, theme and loading come from the caller.
 */
@Suppress("FunctionName")
@Composable
fun CarouselItemFromState(
    modifier: Modifier = Modifier,
    data: GalvaRoItemData,
    fontScaling: Boolean = true,
    testTag: String = "CarouselItem",
    theme: FlameTheme = FlameConfigState.theme,
    loading: Boolean = false
) {
    CarouselItem(
        modifier = modifier,
        data = data.data,
        decoration = data.decoration,
        bottomAction = data.bottomAction,
        accessibility = data.accessibility,
        fontScaling = fontScaling,
        testTag = testTag,
        theme = theme,
        loading = loading
    )
}

/**
 * Draws the entry date label and value in the secondary text colour with body typography. Both
 * texts are made non-focusable, so the wrapper's content description given by the caller is what
 * gets read.
 */
@Suppress("FunctionName")
@Composable
private fun EntryDateView(
    data: EntryDateData,
    testTag: String,
    largeText: Boolean,
    theme: FlameTheme
) {
    Text(
        text = data.label.toAnnotatedString(),
        modifier = Modifier.testTag(testTag + "_additionalInfo").focusable(false),
        color = theme.colors.textSecondary,
        style = theme.typography.body(largeText)
    )
    // The spacer has only end padding, so it adds horizontal space in a Row but no vertical gap in
    // the stacked Column.
    Spacer(Modifier.padding(end = theme.spacing.small))
    Text(
        text = data.value.toAnnotatedString(),
        modifier = Modifier.testTag(testTag + "_additionalInfoValue").focusable(false),
        color = theme.colors.textSecondary,
        textAlign = TextAlign.End,
        style = theme.typography.body(largeText)
    )
}

@Suppress("FunctionName")
@Composable
private fun OperationDateView(
    data: OperationDateData,
    testTag: String,
    largeText: Boolean,
    theme: FlameTheme,
    loading: Boolean = false
) {
    // While loading, a round-capped spinner of the huge spacing size, with the tiny spacing as its
    // stroke, replaces both label and value whatever the data holds.
    if (loading) {
        LoaderPrimary {
            CircularProgressIndicator(
                modifier = Modifier.size(theme.spacing.huge),
                color = theme.colors.loader,
                strokeWidth = theme.spacing.tiny,
                strokeCap = StrokeCap.Round
            )
        }
    } else {
        // An empty value hides the label as well, leaving the padded wrapper with no content.
        if (data.value.length > 0) {
            Text(
                text = data.label.toAnnotatedString(),
                modifier = Modifier.testTag(testTag + "_info").focusable(false),
                color = theme.colors.textSecondary,
                style = theme.typography.body(largeText)
            )
            Spacer(Modifier.padding(end = theme.spacing.small))
            Text(
                text = data.value.toAnnotatedString(),
                modifier = Modifier.testTag(testTag + "_infoValue").focusable(false),
                color = theme.colors.textSecondary,
                textAlign = TextAlign.End,
                style = theme.typography.body(largeText)
            )
        }
    }
}
