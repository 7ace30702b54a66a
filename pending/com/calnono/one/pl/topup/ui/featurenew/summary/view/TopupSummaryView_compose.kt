/*
 * Renders the top-up summary screen: an optional check-history banner, a header with a check
 * animation and the amount, a collapsible list of summary items, a toggle button and an operative
 * footer. TopupSummaryView owns the SummaryType state and passes it to SummaryListView, which
 * shows or hides the list, and to SummaryIconActionButton, which reports the toggled type back
 * through a callback. The header and the list share one constraint reference inside a single
 * ConstraintLayout, so the list is laid out relative to the header. Accessibility is handled by
 * merging semantics into single nodes, hiding the inner texts and moving focus after a delay or
 * after a toggle.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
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
import colors.FlameColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.AdaptiveFlowRow
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.button.IconButtonColors
import com.calnono.flame.components.view.button.IconButtonSize
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import extensions.amountLocale
import extensions.formatAmount
import app.common.view.isAccessibilityEnabled
import extensions.isTabletDevice
import extensions.toFigures
import figures.FiguresText
import app.footer.FooterOperativeListItem
import footer.OperativeFooter
import app.torladex.compose.IconSource
import localization.R
import app.summary2.SummaryType
import texts.TextStyles
import theme.FlameTheme
import typography.FlameTypography
import uiextensions.formatted
import accessibility.hiddenForAccessibility
import uiextensions.withColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import icons.R as IconsR
import images.R as ImagesR
import topup.R as TopupR

/**
 * Entry composable for the summary; summaryState supplies every piece of content, and the two
 * optional callbacks report footer item taps and list visibility changes to the caller.
 */
@Composable
fun TopupSummaryView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    summaryState: SummaryState,
    onIconClicked: ((index: Int) -> Unit)? = null,
    onHelpersChanged: ((isSwitched: Boolean) -> Unit)? = null
) {

    // The starting type is remembered once and not recomputed when summaryState changes later; it
    // is resolved from isCurrentlyOpen(), or from isCollapsedByDefault() when that returns null.
    var type: SummaryType by remember {
        // For example, isCurrentlyOpen() null with isCollapsedByDefault() false gives true, so the
        // type starts as SummaryClose; isCurrentlyOpen() false starts it as SummaryOpen whatever
        // the default says.
        mutableStateOf(
            if (summaryState.isCurrentlyOpen() ?: !summaryState.isCollapsedByDefault())
                SummaryType.SummaryClose
            else
                SummaryType.SummaryOpen
        )
    }

    // The same requester is attached both to the header-and-list ConstraintLayout and to the
    // action button, and it is the target used when focus is restored after a toggle.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Holds whether the action button exposes its content description; a toggle sets it to false
    // and the launched coroutine sets it back to true once refocusing and the callback have run.
    val expanded = remember { mutableStateOf(true) }
    // Read on each recomposition, so the refocus step in the toggle handler only runs while an
    // accessibility service is reported as active.
    val talkBackEnabled = isAccessibilityEnabled()

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The banner sits above the ConstraintLayout inside the scrolling column, so it
            // scrolls together with the rest of the summary.
            if (summaryState.showCheckHistory()) {
                CheckHistoryView()
            }

            ConstraintLayout(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // The order of these references matters: the header constrains headerRef, and the
                // list uses headerRef as its start anchor, so both calls must receive the same
                // reference.
                val (animationRef, headerRef, listRef) = createRefs()

                // Receives the references as [animation, header]; the animation is placed above
                // the header and the header is anchored to the parent's bottom and start.
                SummaryHeaderView(
                    scope = this,
                    theme = theme,
                    list = listOf(animationRef, headerRef),
                    model = summaryState.amount()
                )

                // Receives the references as [header, list]; the list starts at the header's end
                // edge.
                SummaryListView(
                    scope = this,
                    theme = theme,
                    list = listOf(headerRef, listRef),
                    type = type,
                    items = summaryState.summaryItems()
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SummaryIconActionButton(
                    theme = theme,
                    modifier = Modifier
                        .semantics {
                            // A lower traversal index is read earlier, so this button group comes
                            // before the footer, which uses 5f.
                            isTraversalGroup = true
                            traversalIndex = 1f
                        }
                        .focusRequester(focusRequester),
                    type = type,
                    onIconClicked = { newType ->
                        type = newType
                        expanded.value = false
                        coroutineScope.launch {
                            // Clearing focus first, then requesting it again, makes the screen
                            // reader move onto the requester's node even if focus was already
                            // there.
                            if (talkBackEnabled) {
                                focusManager.clearFocus()
                                focusRequester.requestFocus()
                            }
                            // Reads the delegated state, which was already set to newType above,
                            // so the caller is told whether the list is now visible.
                            onHelpersChanged?.invoke(type.isListVisible)
                            // Restores the button's content description only after the callback
                            // has run.
                            expanded.value = true
                        }
                    },
                    showActionLinkContentDesc = expanded.value
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Uses mergeDescendants so the footer is read as one node in traversal order 5.
            OperativeFooter(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                        traversalIndex = 5f
                    }
                    .padding(top = theme.sizes.large),
                title = StringLoader.getString(R.string.topup_summary_footer_title),
                items = getOperativeFooterItems(theme),
                isExpanded = true,
                footerText = summaryState.footerText(),
                onItemClick = { index -> onIconClicked?.invoke(index) }
            )
        }
    }

}

/**
 * Draws the check animation above a header column whose merged description is the title, subtitle
 * and formatted amount; the column is the one focus target inside this header.
 */
@Composable
private fun SummaryHeaderView(
    scope: ConstraintLayoutScope,
    theme: FlameTheme,
    list: List<ConstrainedLayoutReference>,
    model: AmountModel?
) {

    // The composition loads asynchronously, so the animation can be empty during the first frames.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(TopupR.raw.green_check))
    var isWrapped by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Runs once while this composable stays in the composition: after 500 ms it moves focus to the
    // header column so its merged description is announced.
    LaunchedEffect(Unit) {
        delay(500L)
        focusRequester.requestFocus()
    }

    with(scope) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .constrainAs(list[0]) {
                    // The animation sits between the parent's top and the header's top, and its
                    // horizontal edges follow the header's start and end.
                    top.linkTo(parent.top)
                    bottom.linkTo(list[1].top)
                    start.linkTo(list[1].start)
                    end.linkTo(list[1].end)
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredWrapContent
                }
                .width(91.dp)
        )

        // toString() turns the loaded value into a plain String so it can be used in the
        // description template below.
        val headerTitle = StringLoader.getString(R.string.topup_summary_header_begin).toString()
        val headerSubtitle = StringLoader.getString(R.string.topup_summary_header_subtitle)

        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // When model is null the elvis yields an empty string, so the description ends
                    // with the subtitle followed by a single space.
                    contentDescription =
                        "$headerTitle, $headerSubtitle ${model?.formatAmount(TypeFormat.DEFAULT) ?: ""}"
                }
                .focusRequester(focusRequester)
                .focusable()
                .constrainAs(list[1]) {
                    // The header is placed below the animation and above the parent's bottom, and
                    // is anchored to the parent's start; this reference is also the list's start
                    // anchor in SummaryListView.
                    top.linkTo(list[0].bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    width = Dimension.preferredWrapContent
                }
                .then(Modifier.padding(start = theme.sizes.small).takeIf { isTabletDevice() } ?: Modifier)
        ) {
            // Each visible text is hidden from accessibility because the parent column's merged
            // description already contains it; otherwise it would be read twice.
            Text(
                text = headerTitle,
                modifier = Modifier.hiddenForAccessibility(),
                style = FlameTypography.headingLarge(true).copy(color = FlameColors.textPrimary)
            )
            Text(
                text = headerSubtitle,
                modifier = Modifier
                    .hiddenForAccessibility()
                    .padding(top = theme.sizes.small),
                style = FlameTypography.bodyMedium(true).copy(color = FlameColors.textPrimary)
            )

            // The amount row is left out entirely when there is no amount, while the title and
            // subtitle are still shown.
            if (model != null) {
                AdaptiveFlowRow(
                    modifier = Modifier.hiddenForAccessibility(),
                    verticalArrangement = Arrangement.Top,
                    horizontalArrangement = Arrangement.Start,
                    onOverflowChanged = { isWrapped = it }
                ) {
                    // The amount is drawn as figures using the locale from amountLocale() with the
                    // ISO currency code placed after the number.
                    FiguresText(
                        Modifier.padding(top = theme.sizes.tiny),
                        model.toFigures(),
                        FiguresDecorationBuilder().apply {
                            locale(amountLocale())
                            currencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                            charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                            textColor { FlameColors.textPrimary }
                        }.build()
                    )
                }
            }
        }
    }
}

/**
 * Shown only when showCheckHistory() is true; it is a static row made of an image and two texts.
 */
@Composable
fun CheckHistoryView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // Padding is applied after the 64 dp size, so the 8 dp end padding is taken from inside
        // the 64 dp box and leaves 56 dp of width for the image; contentDescription is null, so
        // screen readers skip it.
        Image(
            modifier = Modifier
                .height(64.dp)
                .width(64.dp)
                .padding(end = 8.dp),
            painter = painterResource(id = ImagesR.drawable.ic_check_history),
            contentDescription = null
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = StringLoader.getString(R.string.topup_summary_check_history_title),
                style = FlameTypography.headingSmall(true).copy(color = FlameColors.textPrimary)
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = StringLoader.getString(R.string.topup_summary_check_history_description),
                style = FlameTypography.bodyMedium(true).copy(color = FlameColors.textPrimary)
            )
        }
    }
}

/**
 * Draws a divider crossing the button's centre line and a labelled round button; both the button
 * tap and the merged semantics click report the opposite type through onIconClicked.
 */
@Composable
private fun SummaryIconActionButton(
    theme: FlameTheme,
    modifier: Modifier,
    type: SummaryType,
    onIconClicked: (SummaryType) -> Unit,
    showActionLinkContentDesc: Boolean
) {

    // type decides the label, the announced description and the icon, so all three change together
    // when the type toggles.
    val typeText = StringLoader.getString(type.title).text
    val keyContentDescription = StringLoader.getString(type.contentDescription)

    ConstraintLayout(modifier = modifier) {
        val (buttonRef, dividerRef) = createRefs()
        val buttonSize = IconButtonSize.Large

        // The divider's top is linked to the button's top and then shifted up by the button
        // radius, so a radius of 20 moves it 20 dp up.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.sizes.large)
                .constrainAs(dividerRef) {
                    top.linkTo(buttonRef.top)
                }
                .offset(y = (buttonSize.radius * -1).dp),
            color = theme.color.outlineLow
        )

        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // While the flag is false no description is set and the column is also hidden
                    // below, so a screen reader does not announce the label in the middle of a
                    // toggle.
                    if (showActionLinkContentDesc) {
                        contentDescription = "$typeText, $keyContentDescription"
                    }
                    // Exposes a click action on the merged node for screen readers; returning true
                    // reports the action as handled.
                    onClick {
                        // SummaryOpen turns into SummaryClose and any other value turns into
                        // SummaryOpen; the button's onClick below uses the same mapping.
                        onIconClicked(
                            if (type == SummaryType.SummaryOpen) SummaryType.SummaryClose else SummaryType.SummaryOpen
                        )
                        true
                    }
                }
                .constrainAs(buttonRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .then(if (!showActionLinkContentDesc) Modifier.hiddenForAccessibility() else Modifier)
        ) {
            // The label is visible but hidden from accessibility because the merged description
            // already includes typeText.
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(theme.sizes.small)
                    .align(Alignment.CenterHorizontally)
                    .hiddenForAccessibility(),
                style = theme.typography.paragraphEmphasized10(true).withColor(FlameColors.accentPrimary)
            )

            // Oval button that toggles between the open and closed summary
            FlameIconButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = IconButtonColors.Custom(
                    FlameColors.accentPrimary,
                    FlameColors.onAccent,
                    FlameColors.accentPrimary,
                    FlameColors.onAccent,
                    Color.Transparent
                ),
                iconSize = theme.sizes.iconButton,
                icon = IconSource.Resource(type.icon),
                onClick = {
                    onIconClicked(
                        if (type == SummaryType.SummaryOpen) SummaryType.SummaryClose else SummaryType.SummaryOpen
                    )
                },
                size = buttonSize,
                testTag = "oneIcnOvalButtonUp"
            )
        }
    }

}

/**
 * Shows the summary items below a top padding that animates towards type.padding, and fades the
 * list in when type.isListVisible becomes true.
 */
@Composable
private fun SummaryListView(
    scope: ConstraintLayoutScope,
    theme: FlameTheme,
    list: List<ConstrainedLayoutReference>,
    type: SummaryType,
    items: List<SummaryItem>?
) {
    // When type changes, the padding animates from its current value to the new target rather than
    // jumping.
    val summaryPadding by animateDpAsState(targetValue = type.padding, label = "summaryPadding")
    with(scope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.sizes.large)
                .constrainAs(list[1]) {
                    // The column is centred vertically in the parent and starts at the header's
                    // end edge, the reference passed as list[0].
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(list[0].end)
                }
        ) {
            // Only an enter transition is given, so hiding the list uses AnimatedVisibility's
            // default exit; the enter fade takes 1000 ms.
            AnimatedVisibility(
                visible = type.isListVisible,
                modifier = Modifier.padding(top = summaryPadding),
                enter = fadeIn(animationSpec = keyframes { durationMillis = 1000 })
            ) {
                // A null items list is shown as an empty list instead of failing.
                FlameSummaryList(
                    list = items ?: emptyList(),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = theme.sizes.large, end = theme.sizes.large)
                        .then(
                            Modifier.padding(bottom = theme.sizes.extraLarge).takeIf { isTabletDevice() }
                                ?: Modifier
                        )
                )
            }
        }
    }
}

/**
 * Builds the footer's three entries, all enabled; the composable annotation keeps the string
 * loading and theme access inside composition.
 */
@Composable
private fun getOperativeFooterItems(theme: FlameTheme): List<FooterOperativeListItem> {
    // The order of this list sets the index passed to onItemClick, so reordering it changes which
    // index the caller receives for each entry.
    return listOf(
        FooterOperativeListItem(
            icon = IconSource.Resource(TopupR.drawable.ic_footer_account_access),
            isEnabled = true,
            text = StringLoader.getString(R.string.topup_summary_footer_account_access).formatted(),
            textStyle = { TextStyles.caption(true).withColor(theme.color.contentPrimary) }
        ),
        FooterOperativeListItem(
            icon = IconSource.Resource(IconsR.drawable.ic_footer_funds_available),
            isEnabled = true,
            text = StringLoader.getString(R.string.topup_summary_footer_funds_available).formatted(),
            textStyle = { TextStyles.caption(true).withColor(theme.color.contentPrimary) }
        ),
        FooterOperativeListItem(
            icon = IconSource.Resource(IconsR.drawable.ic_footer_image),
            isEnabled = true,
            text = StringLoader.getString(R.string.topup_summary_footer_image).formatted(),
            textStyle = { TextStyles.caption(true).withColor(theme.color.contentPrimary) }
        )
    )
}
