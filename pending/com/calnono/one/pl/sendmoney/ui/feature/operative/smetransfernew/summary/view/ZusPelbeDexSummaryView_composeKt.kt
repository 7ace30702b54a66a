/*
 * Renders a post-transfer summary screen: an animated rocket over a success title and amount, a
 * list of summary items that can be shown or hidden, a toggle button with a label and icon, and a
 * footer with three option items. ZusPelbeDexSummaryView owns the list mode state. It passes that
 * state to SummaryListView, which animates the list's top padding and visibility, and to
 * SummaryIconActionButton, which hands its type back through onIconClicked. The header and the
 * list share one ConstraintLayout, and each receives two references from it: an anchor reference
 * and the one it places itself. Focus goes to the header half a second after first composition,
 * and goes back to the layout after each toggle when a screen reader is on.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import amountfigures.FiguresText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.FlowContentRow
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.OvalIconButton
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.R as DesignSystemR
import filteritems.FooterItem
import footer.OperativeFooter
import footerstyle.FooterTextStyles
import helpers.amountFigureFormat
import helpers.formatAmount
import app.common.view.isScreenReaderEnabled
import helpers.shouldApplyExtraPadding
import helpers.toFigureAmount
import app.torladex.compose.IconSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.R as LocalizationR
import palette.Palette
import resources.R as ResourcesR
import summary.SummaryListMode
import theme.AppTheme
import typography.TextStyles
import uiextensions.automationId
import uiextensions.hideFromAccessibility
import uiextensions.toFooterLabel
import uiextensions.withColor

@Composable
fun ZusPelbeDexSummaryView(
    theme: AppTheme,
    modifier: Modifier = Modifier,
    state: SummaryViewState,
    onFooterItemClick: ((Int) -> Unit)? = null,
    onSummaryListToggled: ((Boolean) -> Unit)? = null,
) {
    // `isSummaryListExpanded` wins when it is non-null; otherwise the mode is the inverse of the
    // collapsed-by-default flag. For example, null with collapsed-by-default true gives false, so
    // Collapsed. The `remember` has no keys, so later changes to `state` do not reset a mode the
    // user has toggled.
    var summaryListMode by remember {
        mutableStateOf<SummaryListMode>(
            if (state.isSummaryListExpanded ?: !state.isSummaryListCollapsedByDefault) {
                SummaryListMode.Expanded
            } else {
                SummaryListMode.Collapsed
            }
        )
    }
    // This single requester is attached to both the ConstraintLayout and the toggle button, so
    // `requestFocus` after a toggle targets these nodes.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // This flag is set to false at the start of a toggle and back to true at the end of the
    // launched coroutine. That strips the button's description while the mode changes.
    var showActionLinkContentDesc by remember { mutableStateOf(true) }
    // The screen reader state is read once per composition and captured by the click lambda. It
    // decides whether focus is moved after a toggle.
    val screenReaderEnabled = isScreenReaderEnabled()

    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            ConstraintLayout(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .automationId("zusSummaryRocket")
                    .align(Alignment.CenterHorizontally)
            ) {
                // The header gets (rocket, header) and the list gets (header, list). In each pair,
                // index 1 is the reference the callee places itself, and index 0 is the one it
                // anchors to.
                val (rocketRef, headerRef, listRef) = createRefs()
                // The header shows its amount line only when `state.amount` is non-null.
                SummaryHeaderView(
                    scope = this,
                    theme = theme,
                    constraintRefs = listOf(rocketRef, headerRef),
                    amountModel = state.amount,
                )
                SummaryListView(
                    scope = this,
                    theme = theme,
                    constraintRefs = listOf(headerRef, listRef),
                    action = summaryListMode,
                    summaryItems = state.summaryItems,
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SummaryIconActionButton(
                    theme = theme,
                    modifier = Modifier
                        .semantics {
                            // Traversal index 1 here and 5 on the footer make a screen reader
                            // visit the toggle before the footer within this column.
                            isTraversalGroup = true
                            traversalIndex = 1f
                        }
                        .focusRequester(focusRequester),
                    type = summaryListMode,
                    onIconClicked = { newMode ->
                        summaryListMode = newMode
                        showActionLinkContentDesc = false
                        coroutineScope.launch {
                            // `summaryListMode` already holds `newMode` at this point, so the
                            // callback receives the visibility of the mode just set.
                            onSummaryListToggled?.invoke(summaryListMode.isListVisible)
                            // Focus is cleared first so that the following request moves screen
                            // reader focus back to the nodes holding the shared requester, rather
                            // than leaving it on the toggled control.
                            if (screenReaderEnabled) {
                                focusManager.clearFocus()
                                focusRequester.requestFocus()
                            }
                            // The description is restored only after the callback and the focus
                            // move have run inside the coroutine.
                            showActionLinkContentDesc = true
                        }
                    },
                    showActionLinkContentDesc = showActionLinkContentDesc,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The footer merges its children into one accessibility node. A tapped item's index is
            // forwarded, and nothing happens if `onFooterItemClick` is null.
            OperativeFooter(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                        traversalIndex = 5f
                    }
                    .padding(top = theme.spacing.medium),
                title = StringLoader.getString(LocalizationR.string.summary_footer_title),
                items = getOperativeFooterItems(theme),
                showTitle = true,
                tag = state.footerTag,
                onItemClick = { index -> onFooterItemClick?.invoke(index) },
            )
        }
    }
}

@Composable
private fun SummaryHeaderView(
    scope: ConstraintLayoutScope,
    theme: AppTheme,
    constraintRefs: List<ConstrainedLayoutReference>,
    amountModel: AmountModel?,
) {
    // The composition is loaded from a raw resource, so `composition` stays null until loading
    // finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourcesR.raw.summary_rocket))
    var localIsConcept by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // With the key `Unit`, this runs only when the header enters composition. The 500 ms delay
    // comes before focusing the header column, whose merged description reads the title and the
    // amount.
    LaunchedEffect(key1 = Unit) {
        delay(500L)
        focusRequester.requestFocus()
    }

    LottieAnimation(
        composition = composition,
        modifier = with(scope) {
            // The rocket sits above the header column and takes the header's start and end, while
            // `size(91.dp)` fixes its drawn size.
            Modifier.constrainAs(constraintRefs[0]) {
                top.linkTo(parent.top)
                bottom.linkTo(constraintRefs[1].top)
                start.linkTo(constraintRefs[1].start)
                end.linkTo(constraintRefs[1].end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        }
            .size(91.dp)
            .automationId("cardPayOffSummary_rocketSf05"),
    )

    // `title` is converted to a String, while `amountOfText` is used as returned. Both are
    // interpolated into the header's content description below.
    val title = StringLoader.getString(LocalizationR.string.summary_success_title).toString()
    val amountOfText = StringLoader.getString(LocalizationR.string.summary_amount_of)

    Column(
        modifier = with(scope) {
            Modifier
                .semantics(mergeDescendants = true) {
                    // With a null amount the description ends in "amountOf " plus an empty string,
                    // leaving a trailing space after the label text.
                    val formattedAmount = amountModel?.formatAmount(TypeFormat.DEFAULT)
                    contentDescription = "$title, $amountOfText ${formattedAmount ?: ""}"
                }
                .focusRequester(focusRequester)
                .focusable()
                .constrainAs(constraintRefs[1]) {
                    top.linkTo(constraintRefs[0].bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.wrapContent
                }
        }.then(Modifier.padding(start = theme.spacing.small).takeIf { shouldApplyExtraPadding() } ?: Modifier)
    ) {
        Text(
            text = title,
            modifier = Modifier.automationId("summary_label_success"),
            style = TextStyles.headline(true).copy(color = Palette.textOnImage),
        )
        // This inner column merges the "amount of" label and the figure into one node inside the
        // header.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            Text(
                text = amountOfText,
                modifier = Modifier
                    .padding(top = theme.spacing.small)
                    .automationId("summary_label_amountOf"),
                style = TextStyles.body(true).copy(color = Palette.textOnImage),
            )
            // Without an amount, only the "amount of" label is shown beneath the title.
            if (amountModel != null) {
                // `onOverflowChanged` writes the row's overflow state into `localIsConcept`.
                FlowContentRow(
                    onOverflowChanged = { localIsConcept = it },
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The figure is formatted with `amountFigureFormat()`, with the ISO currency
                    // after the number, in the XLARGEB size and in the on-image text colour.
                    FiguresText(
                        modifier = Modifier.padding(top = theme.spacing.extraSmall),
                        figure = amountModel.toFigureAmount(),
                        decoration = FiguresDecorationBuilder().apply {
                            numberFormat(amountFigureFormat())
                            currencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                            charactersSize(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                            textColor { Palette.textOnImage }
                        }.build(),
                    )
                }
            }
        }
    }
}

@Composable
private fun SummaryIconActionButton(
    theme: AppTheme,
    modifier: Modifier,
    type: SummaryListMode,
    onIconClicked: (SummaryListMode) -> Unit,
    showActionLinkContentDesc: Boolean,
) {
    // The label, description and icon all come from the resources on `type`, so the button changes
    // its content whenever the mode passed in changes.
    val typeText = StringLoader.getString(type.textRes).text
    val keyContentDescription = StringLoader.getString(type.contentDescriptionRes)

    ConstraintLayout(modifier = modifier) {
        val (iconRef, dividerRef) = createRefs()
        // The divider is pulled up so that it runs behind the button
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.medium)
                .constrainAs(dividerRef) {
                    // The divider's top is placed at the button column's bottom and then shifted
                    // up by half of `ButtonSize.Medium`'s height (`halfHeight * -1`). This puts
                    // the line across the middle of the oval button.
                    top.linkTo(iconRef.bottom)
                }
                .offset(y = (ButtonSize.Medium.halfHeight * -1).dp),
            color = theme.colors.divider,
        )
        // The column merges the label and button into one accessibility node. Its custom click
        // action calls `onIconClicked(type)` and returns true to report the action as handled.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // While the flag is false, no description is set, and the `then` below also
                    // hides the whole column from accessibility.
                    if (showActionLinkContentDesc) {
                        contentDescription = "$typeText, $keyContentDescription"
                    }
                    onClick {
                        onIconClicked(type)
                        true
                    }
                }
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .then(if (!showActionLinkContentDesc) Modifier.hideFromAccessibility() else Modifier)
        ) {
            // The label is hidden on its own because its text is already part of the merged column
            // description.
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(theme.spacing.small)
                    .align(Alignment.CenterHorizontally)
                    .hideFromAccessibility()
                    .automationId("summary_label_hideTheSummary"),
                style = theme.typography.body(true).withColor(Palette.accent),
            )
            // The button style is built from the accent and accent background palette colours plus
            // a transparent colour. A tap calls the same `onIconClicked(type)` as the
            // accessibility action.
            OvalIconButton(
                style = ButtonStyle.Custom(
                    Palette.accent,
                    Palette.accentBackground,
                    Palette.accent,
                    Palette.accentBackground,
                    Color.Transparent,
                ),
                size = ButtonSize.Medium,
                icon = IconSource.Resource(type.iconRes),
                onClick = { onIconClicked(type) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                iconSize = theme.spacing.large,
                testTag = "oneIcnOvalButtonUp",
            )
        }
    }
}

@Composable
private fun SummaryListView(
    scope: ConstraintLayoutScope,
    theme: AppTheme,
    constraintRefs: List<ConstrainedLayoutReference>,
    action: SummaryListMode,
    summaryItems: List<SummaryItem>?,
) {
    // `topPadding` is animated with the default spec whenever `action` changes, so the gap above
    // the list slides between the two modes.
    val animatedPadding by animateDpAsState(
        targetValue = action.topPadding,
        label = "summaryPadding"
    )

    Column(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.medium)
                .constrainAs(constraintRefs[1]) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(constraintRefs[0].end)
                }
        }
    ) {
        // The list fades in over 1000 ms when `isListVisible` turns true. No exit transition is
        // given, so hiding uses the default exit.
        AnimatedVisibility(
            visible = action.isListVisible,
            modifier = Modifier.padding(top = animatedPadding),
            enter = fadeIn(animationSpec = keyframes { durationMillis = 1000 }),
        ) {
            // A null item list is replaced by an empty list, so the summary list still composes
            // with no rows.
            FlameSummaryList(
                summaryItems = summaryItems ?: emptyList<SummaryItem>(),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = theme.spacing.medium, end = theme.spacing.medium)
                    .then(
                        Modifier.padding(bottom = theme.spacing.extraLarge)
                            .takeIf { shouldApplyExtraPadding() } ?: Modifier
                    )
                    .automationId("depositCardBtnConfirmationList")
            )
        }
    }
}

@Composable
private fun getOperativeFooterItems(theme: AppTheme): List<FooterItem> {
    // The list is rebuilt on every call without `remember`. All three items enable content
    // descriptions and share the same secondary-text label style, and they differ only in icon and
    // text. The first icon comes from `ResourcesR` and the other two from `DesignSystemR`.
    return listOf(
        FooterItem(
            drawableResId = IconSource.Resource(ResourcesR.drawable.ic_summary_footer_first_option),
            isContentDescriptionEnabled = true,
            contentDescription = StringLoader.getString(LocalizationR.string.summary_footer_first_option)
                .toFooterLabel(),
            textStyle = { FooterTextStyles.label(true).withColor(theme.colors.secondaryText) }
        ),
        FooterItem(
            drawableResId = IconSource.Resource(DesignSystemR.drawable.ic_summary_footer_second_option),
            isContentDescriptionEnabled = true,
            contentDescription = StringLoader.getString(LocalizationR.string.summary_footer_second_option)
                .toFooterLabel(),
            textStyle = { FooterTextStyles.label(true).withColor(theme.colors.secondaryText) }
        ),
        FooterItem(
            drawableResId = IconSource.Resource(DesignSystemR.drawable.ic_summary_footer_third_option),
            isContentDescriptionEnabled = true,
            contentDescription = StringLoader.getString(LocalizationR.string.summary_footer_third_option)
                .toFooterLabel(),
            textStyle = { FooterTextStyles.label(true).withColor(theme.colors.secondaryText) }
        )
    )
}
