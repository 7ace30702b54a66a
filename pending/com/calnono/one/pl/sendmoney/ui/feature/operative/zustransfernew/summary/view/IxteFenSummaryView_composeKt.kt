/*
 * Builds a summary screen from a SummaryState: a header with a Lottie animation, title texts and
 * an optional amount, then a list of summary items, a toggle button and a footer of three link
 * items. IxteFenSummaryView holds the current SummaryType in state and passes it to
 * SummaryListView and SummaryIconActionButton; the button sends a type back through its callback,
 * which is stored and reported to onSummaryToggled. SummaryHeaderView and SummaryListView are
 * ConstraintLayoutScope extensions placed by refs created in the parent, and the header ref is
 * shared so the list sits below the header. Screen-reader order comes from traversal indices and
 * merged content descriptions, and the header takes focus 500 ms after it first appears.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import automation.SummaryAutomationIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.FlameFlowRow
import com.calnono.flame.components.view.button.ButtonColors3
import com.calnono.flame.components.view.button.ButtonSize2
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryHeaderContent
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import extensions.automationId
import extensions.excludeFromAccessibility
import extensions.formatted
import extensions.withColor
import figures.FiguresText
import footer.FooterOperativeList
import app.footer.FooterOperativeListItem
import icons.DrawableIds
import app.ui.image.ImageSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import palette.Palette
import resources.Drawables
import resources.RawAnimations
import strings.StringIds
import app.summary4.SummaryType
import textstyles.TextStyles
import theme.AppTheme
import typography.OperativeTypography
import utils.defaultFiguresFormat
import app.common.view.isAccessibilityEnabled
import utils.needsExtraPadding
import utils.toAmountText
import utils.toFiguresAmount

/**
 * Both callbacks are optional; when either is null, the matching event is dropped rather than
 * forwarded. The same FocusRequester is attached to the ConstraintLayout and to the toggle button,
 * so requests after a toggle go through that shared requester.
 */
@Composable
fun IxteFenSummaryView(
    theme: AppTheme,
    modifier: Modifier = Modifier,
    summary: SummaryState,
    onFooterItemClick: ((Int) -> Unit)? = null,
    onSummaryToggled: ((Boolean) -> Unit)? = null
) {
    // currentlyOpen wins whenever it is non-null; otherwise the list starts expanded unless
    // startCollapsed is set. For example, currentlyOpen = null with startCollapsed = true gives
    // !true = false, so Collapsed. remember has no keys, so later changes to summary do not reset
    // a type already held.
    var summaryType by remember {
        mutableStateOf<SummaryType>(
            if (summary.currentlyOpen ?: !summary.startCollapsed) SummaryType.Expanded else SummaryType.Collapsed
        )
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Controls whether the toggle row exposes its spoken description; it is switched off on click
    // and back on once the launched coroutine has run.
    var showActionLinkContentDesc by remember { mutableStateOf(true) }
    // Read during composition, so the click handler uses the value from the last composition
    // rather than re-checking.
    val accessibilityEnabled = isAccessibilityEnabled()

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            ConstraintLayout(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .automationId(SummaryAutomationIds.Container.id)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The header ref is passed to both helpers: SummaryHeaderView lays out the
                // animation beside it, and SummaryListView anchors the list to its bottom.
                val (animation, header, summaryList) = createRefs()
                SummaryHeaderView(
                    theme = theme,
                    refs = listOf(animation, header),
                    amount = summary.amount
                )
                SummaryListView(
                    theme = theme,
                    refs = listOf(header, summaryList),
                    type = summaryType,
                    items = summary.summaryItems
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Traversal index 1 puts the toggle before the footer (index 5) in screen-reader
                // order.
                SummaryIconActionButton(
                    theme = theme,
                    modifier = Modifier
                        .semantics {
                            isTraversalGroup = true
                            traversalIndex = 1f
                        }
                        .focusRequester(focusRequester),
                    type = summaryType,
                    onIconClicked = { newType ->
                        summaryType = newType
                        // The action description is hidden until the toggle has been handled
                        showActionLinkContentDesc = false
                        coroutineScope.launch {
                            // Runs inside the launched coroutine, after summaryType has already
                            // been assigned, so it reports the list visibility of the type just
                            // stored.
                            onSummaryToggled?.invoke(summaryType.isListVisible)
                            // Focus is only moved when accessibility is on. Clearing first lets
                            // requestFocus land on the shared requester even if focus already sits
                            // elsewhere.
                            if (accessibilityEnabled) {
                                focusManager.clearFocus()
                                focusRequester.requestFocus()
                            }
                            // Restored last, so the description comes back only after the callback
                            // and any focus move inside this coroutine have run.
                            showActionLinkContentDesc = true
                        }
                    },
                    showActionLinkContentDesc = showActionLinkContentDesc
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            val footerTitle = StringLoader.getString(StringIds.footerTitle)
            // Rebuilt on every composition; each item's position in this list is the order
            // FooterOperativeList receives them in.
            val footerItems = getOperativeFooterItems(theme)
            // mergeDescendants makes the footer one accessibility node, and index 5 places it
            // after the toggle. Clicks pass through whatever index the list reports, unchanged.
            FooterOperativeList(
                Modifier
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                        traversalIndex = 5f
                    }
                    .padding(top = theme.spacing.large),
                footerItems,
                showDivider = true,
                title = footerTitle,
                description = summary.footerDescription,
                onItemClick = { index -> onFooterItemClick?.invoke(index) }
            )
        }
    }
}

/**
 * Three items that differ only in icon and title. Each titleStyle lambda reads
 * theme.colors.actionText when it is invoked, not when the list is built.
 */
@Composable
private fun getOperativeFooterItems(
    theme: AppTheme
): List<FooterOperativeListItem> = listOf(
    FooterOperativeListItem(
        icon = ImageSource.Resource(Drawables.firstFooterIcon),
        isSemanticDefaultFocusable = true,
        title = StringLoader.getString(StringIds.firstFooterTitle).formatted(),
        titleStyle = { OperativeTypography.link(true).withColor(theme.colors.actionText) }
    ),
    FooterOperativeListItem(
        icon = ImageSource.Resource(DrawableIds.secondFooterIcon),
        isSemanticDefaultFocusable = true,
        title = StringLoader.getString(StringIds.secondFooterTitle).formatted(),
        titleStyle = { OperativeTypography.link(true).withColor(theme.colors.actionText) }
    ),
    FooterOperativeListItem(
        icon = ImageSource.Resource(DrawableIds.thirdFooterIcon),
        isSemanticDefaultFocusable = true,
        title = StringLoader.getString(StringIds.thirdFooterTitle).formatted(),
        titleStyle = { OperativeTypography.link(true).withColor(theme.colors.actionText) }
    )
)

// refs[0] is the animation, refs[1] the header text column
@Composable
private fun ConstraintLayoutScope.SummaryHeaderView(
    theme: AppTheme,
    refs: List<ConstrainedLayoutReference>,
    amount: AmountModel?
) {
    // Through property delegation this holds the loaded composition, which is null until the raw
    // resource has been parsed; LottieAnimation draws nothing until then.
    val lottieImage by rememberLottieComposition(
        LottieCompositionSpec.RawRes(RawAnimations.summaryAnimation)
    )

    var isAmountWrapped by remember { mutableStateOf(false) }

    val modalRequestFocus = remember { FocusRequester() }

    // Keyed on Unit, so it runs once while the header stays in composition. After 500 ms it
    // requests focus on the header column, which is made focusable below.
    LaunchedEffect(Unit) {
        delay(500L)
        modalRequestFocus.requestFocus()
    }

    LottieAnimation(
        composition = lottieImage,
        modifier = Modifier
            .constrainAs(refs[0]) {
                // The animation sits between the parent start and the header start and is centred
                // on the header vertically; height follows those constraints, and size(91.dp) then
                // sets the box.
                start.linkTo(parent.start)
                end.linkTo(refs[1].start)
                top.linkTo(refs[1].top)
                bottom.linkTo(refs[1].bottom)
                width = Dimension.wrapContent
                height = Dimension.fillToConstraints
            }
            .size(91.dp)
            .automationId(SummaryAutomationIds.Animation.id)
    )

    val headerDescription = StringLoader.getString(StringIds.summaryHeaderTitle).toString()
    // Not converted with toString here; the string template below converts it when building the
    // description.
    val headerValue = StringLoader.getString(StringIds.summaryHeaderSubtitle)
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // The description joins title, subtitle and formatted amount. When amount is null
                // the elvis yields an empty string, so the text ends with a trailing space after
                // the subtitle.
                this.contentDescription =
                    "$headerDescription, $headerValue ${amount?.toAmountText(TypeFormat.DEFAULT) ?: ""}"
            }
            .focusRequester(modalRequestFocus)
            .focusable()
            .constrainAs(refs[1]) {
                // The header fills the width between the animation's end and the parent end,
                // pinned to the top, so the animation's vertical links follow the header's
                // measured height.
                start.linkTo(refs[0].end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .then(if (needsExtraPadding()) Modifier.padding(start = theme.spacing.medium) else Modifier)
    ) {
        // Each child text is excluded from accessibility so the merged description set above is
        // the only thing read.
        Text(
            text = headerDescription,
            modifier = Modifier
                .excludeFromAccessibility()
                .automationId(SummaryAutomationIds.HeaderTitle.id),
            style = TextStyles.headline(true).copy(color = Palette.textPrimary)
        )
        Text(
            text = headerValue,
            modifier = Modifier
                .excludeFromAccessibility()
                .padding(top = theme.spacing.medium)
                .automationId(SummaryAutomationIds.HeaderSubtitle.id),
            style = TextStyles.body(true).copy(color = Palette.textPrimary)
        )
        // The amount row is drawn only for a non-null amount, matching the null case in the
        // description above.
        if (amount != null) {
            // The wrap callback stores whether the figures wrapped onto another row into
            // isAmountWrapped.
            FlameFlowRow(
                { isAmountWrapped = it },
                Modifier.excludeFromAccessibility(),
                Arrangement.Start,
                Arrangement.Top
            ) {
                FiguresText(
                    Modifier.padding(top = theme.spacing.small),
                    amount.toFiguresAmount(),
                    FiguresDecorationBuilder().apply {
                        // Figures use the default format with the ISO currency code placed after
                        // the number.
                        format = defaultFiguresFormat()
                        currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
                        charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.XLARGEB
                        textColor = { Palette.textPrimary }
                    }.build()
                )
            }
        }
    }
}

/**
 * The clickable row is a label above an icon button, with a divider laid behind it. Both the
 * semantic click and the icon button pass the type this composable received, not a computed
 * opposite.
 */
@Composable
private fun SummaryIconActionButton(
    theme: AppTheme,
    modifier: Modifier,
    type: SummaryType,
    onIconClicked: (SummaryType) -> Unit,
    showActionLinkContentDesc: Boolean
) {
    // Label, spoken description and icon all come from the SummaryType passed in, so they change
    // whenever the parent's state changes.
    val typeText = StringLoader.getString(type.title).text
    val keyContentDescription = StringLoader.getString(type.contentDescription)

    ConstraintLayout(modifier = modifier) {
        val (actionRow, divider) = createRefs()
        val buttonSize = ButtonSize2.Medium

        // The divider is shifted up by the button size so it runs behind the button
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.large)
                .constrainAs(divider) {
                    // Anchored to the row's bottom, then moved up by buttonSize.size dp; for
                    // example, a size of 40 becomes an offset of -40.dp.
                    bottom.linkTo(actionRow.bottom)
                }
                .offset(y = (buttonSize.size * -1).dp),
            color = theme.colors.divider
        )
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // The description is set only while the flag is true; otherwise the row is
                    // also excluded from accessibility by the modifier below.
                    if (showActionLinkContentDesc) {
                        contentDescription = "$typeText, $keyContentDescription"
                    }
                    // Gives screen readers a click action on the merged row that does the same
                    // thing as tapping the icon button. Returning true marks the action as
                    // handled.
                    onClick {
                        onIconClicked(type)
                        true
                    }
                }
                .constrainAs(actionRow) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .then(if (!showActionLinkContentDesc) Modifier.excludeFromAccessibility() else Modifier)
        ) {
            // The label is excluded because its text is already part of the row's merged
            // description.
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(theme.spacing.medium)
                    .align(Alignment.CenterHorizontally)
                    .excludeFromAccessibility()
                    .automationId(SummaryAutomationIds.ActionLabel.id),
                style = theme.typography.label(true).withColor(Palette.accent)
            )
            FlameIconButton(
                ButtonColors3.IconColors(
                    Palette.accent,
                    Palette.surface,
                    Palette.accent,
                    Palette.surface,
                    Color.Transparent
                ),
                buttonSize,
                ImageSource.Resource(type.icon),
                { onIconClicked(type) },
                Modifier.align(Alignment.CenterHorizontally),
                contentPadding = theme.spacing.buttonPadding,
                tag = "oneIcnOvalButtonUp"
            )
        }
    }
}

// refs[0] is the header the list is placed below, refs[1] the list itself
@Composable
private fun ConstraintLayoutScope.SummaryListView(
    theme: AppTheme,
    refs: List<ConstrainedLayoutReference>,
    type: SummaryType,
    items: List<SummaryHeaderContent>?
) {
    // Animates the top gap of the list toward the type's summaryPadding whenever the type changes,
    // instead of jumping.
    val summaryPadding by animateDpAsState(
        targetValue = type.summaryPadding,
        label = "summaryPadding"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = theme.spacing.large)
            .constrainAs(refs[1]) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The list's top is linked to the header's bottom, which is why the header ref is
                // passed in first.
                top.linkTo(refs[0].bottom)
            }
    ) {
        // Shows the list only when the type's isListVisible is true. Entry fades in over 1000 ms
        // using keyframes with no intermediate frames; exit uses the AnimatedVisibility default.
        AnimatedVisibility(
            visible = type.isListVisible,
            modifier = Modifier.padding(top = summaryPadding),
            enter = fadeIn(
                animationSpec = keyframes { durationMillis = 1000 }
            )
        ) {
            // A null items list is shown as empty. Bottom inset padding is added only when
            // needsExtraPadding returns true.
            FlameSummaryList(
                items.orEmpty(),
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = theme.spacing.large,
                        end = theme.spacing.large
                    )
                    .then(if (needsExtraPadding()) Modifier.padding(bottom = theme.spacing.bottomInset) else Modifier)
                    .automationId(SummaryAutomationIds.SummaryList.id)
            )
        }
    }
}
