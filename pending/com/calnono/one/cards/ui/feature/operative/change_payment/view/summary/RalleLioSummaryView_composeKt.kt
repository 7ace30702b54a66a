/*
 * Builds a summary screen with a rocket animation, a header showing the payment type, a summary
 * list that can be collapsed, a share shortcut and a footer list. RalleLioSummaryView owns the
 * SummaryType state and passes it down. SummaryIconActionButton reports taps through a callback
 * that reassigns that state, and SummaryListView reads it to animate the list's visibility and top
 * padding. The header and list composables run inside one ConstraintLayout and get its scope plus
 * shared references, so the order each expects must match what the parent passes. A FocusRequester
 * made at the top reaches the list items so focus can move into them when accessibility is on.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import app.common.view.isAccessibilityEnabledComposable
import app.common.view.isFontScalingEnabledComposable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import animationresources.R as AnimationR
import cardsresources.R
import payment.selection.RalleLioSharedState
import payment.selection.SummaryType
import changepaymentui.operativeFooterItems
import changepaymentui.paymentTypeText
import rallelio.compose.toFlameOperativeSummaryItems
import colors.OneColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.FlameButtonColors
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButton
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutActionsBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flameicon.FlameIcon
import iconresources.R as IconR
import kotlinx.coroutines.launch
import operativefooter.OperativeFooterList
import typography.OneTypography
import uiextensions.accessibilityHidden
import uiextensions.automationTag
import uiextensions.flameText
import uiextensions.withColor

/**
 * Hosts the screen state and wires its callbacks. onConfirm runs from the share shortcut, and
 * onItemSelected gets the Int the footer list reports; either may be null, and then that tap does
 * nothing.
 */
@Composable
fun RalleLioSummaryView(
    modifier: Modifier = Modifier,
    sharedState: RalleLioSharedState,
    onConfirm: (() -> Unit)? = null,
    onItemSelected: ((Int) -> Unit)? = null
) {
    // Starts collapsed as SummaryClose. Because it uses remember and not rememberSaveable, the
    // value survives recomposition but goes back to SummaryClose when the composable leaves the
    // composition or the activity is recreated.
    var summaryType: SummaryType by remember {
        mutableStateOf(
            SummaryType.SummaryClose
        )
    }

    // When font scaling is on, the shortcut button uses the HORIZONTAL layout and otherwise
    // VERTICAL. The same check at the shortcut call also decides whether the button is centred.
    val shortcutButtonType = if (isFontScalingEnabledComposable())
        FlameShortcutButtonType.HORIZONTAL
    else
        FlameShortcutButtonType.VERTICAL
    val focusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // Goes false and then back to true around each icon tap. While false, the action button's
    // merged node is hidden from accessibility and its description falls back to the plain type
    // label.
    var showItemAndTermAndConditions by remember { mutableStateOf(true) }
    val isAccessibilityEnabled = isAccessibilityEnabledComposable()
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // The outer column scrolls vertically and adds the Scaffold's bottom inset as padding.
        // SpaceBetween pushes the footer to the bottom when the content is shorter than the
        // screen.
        Column(
            modifier = modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                ConstraintLayout(
                    modifier = modifier
                        .fillMaxWidth()
                        .automationTag("sendMoneySummaryRocket")
                ) {
                    // Three references are shared by two children. The header gets them as rocket,
                    // header, list, and the list gets only header and list, so in SummaryListView
                    // refs[0] is the header. Reordering either list moves the constraints onto the
                    // wrong composables.
                    val (rocketRef, headerRef, listRef) = createRefs()
                    SummaryHeaderView(
                        scope = this,
                        refs = listOf(rocketRef, headerRef, listRef),
                        sharedState = sharedState
                    )
                    SummaryListView(
                        scope = this,
                        refs = listOf(headerRef, listRef),
                        summaryType = summaryType,
                        sharedState = sharedState,
                        requestFocus = focusRequester
                    )
                }
                // The tap handler clears focus, stores the reported type and sets the flag to
                // false, all at once. The coroutine then runs after the handler returns, so the
                // flag goes back to true in a later step than the one that cleared it.
                SummaryIconActionButton(
                    type = summaryType,
                    onIconClicked = { selectedType ->
                        localFocusManager.clearFocus(force = true)
                        summaryType = selectedType
                        showItemAndTermAndConditions = false
                        coroutineScope.launch {
                            // Focus is only requested when accessibility is on and the new type
                            // makes the list visible, since the requester is attached to items
                            // that exist only while the list is shown.
                            if (isAccessibilityEnabled && summaryType.isVisible) {
                                focusRequester.requestFocus()
                            }
                            showItemAndTermAndConditions = true
                        }
                    },
                    showActionLinkContentDesc = showItemAndTermAndConditions
                )
                // Title above the share shortcut, with medium spacing on the start, top and end.
                Text(
                    text = StringLoader.getString(R.string.summary_share_title),
                    modifier = Modifier
                        .padding(
                            start = FlameConfigState.config.spacing.medium,
                            top = FlameConfigState.config.spacing.medium,
                            end = FlameConfigState.config.spacing.medium
                        )
                        .automationTag("summary_title_shareSummary"),
                    style = OneTypography.titleMedium(true).copy(color = OneColors.textPrimary),
                )

                // Without font scaling the shortcut is centred in the column. With font scaling it
                // keeps the default start alignment and uses the horizontal layout chosen above.
                FlameShortcutRoundedButton(
                    modifier = if (isFontScalingEnabledComposable())
                        Modifier
                    else
                        Modifier.align(Alignment.CenterHorizontally),
                    config = ShortcutConfigBuilder()
                        .type(shortcutButtonType)
                        .build(),
                    actions = ShortcutActionsBuilder()
                        .onClick {
                            // Safe call, so a null onConfirm makes the share tap a no-op.
                            onConfirm?.invoke()
                        }
                        .build(),
                    data = FlameShortcutRoundedButtonDataBuilder()
                        .title(StringLoader.getString(R.string.summary_share_button).text)
                        .decoration(
                            RoundedButtonDecorationBuilder()
                                .description(flameText(""))
                                .leftIcon(FlameIcon.Resource(IconR.drawable.icn_share))
                                .text(StringLoader.getString(R.string.summary_share_button).text)
                                .build()
                        )
                        .icon(FlameIcon.Resource(IconR.drawable.icn_share))
                        .contentDescription("flameShortcutRoundedButton_share")
                        .build(),
                    infoTag = InfoTagDataBuilder().visible(true).build(),
                )
            }
            // The footer sits in the outer column after the inner one, so SpaceBetween puts it at
            // the bottom. Each click forwards its Int to onItemSelected when that callback is set.
            OperativeFooterList(
                modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium),
                title = StringLoader.getString(R.string.summary_footer_title),
                items = operativeFooterItems(),
                showTitle = true,
                onItemClick = {
                    onItemSelected?.invoke(it)
                },
            )
        }
    }
}

/**
 * Must be called with the parent's ConstraintLayoutScope, and refs must be ordered rocket, header,
 * list. It places the animation to the left of a header column and ties the animation's vertical
 * extent to the header top and the list top.
 */
@Composable
fun SummaryHeaderView(
    scope: ConstraintLayoutScope,
    refs: List<ConstrainedLayoutReference>,
    sharedState: RalleLioSharedState,
) {
    with(scope) {
        val paymentValueText = paymentTypeText(sharedState.paymentType, true)
        // The Lottie composition loads from a raw resource, and the delegate re-reads it so the
        // animation recomposes once loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(AnimationR.raw.summary_rocket))

        // Horizontally the rocket spans from the parent start to the header start. Vertically it
        // runs from the header's top to the list's top, and a fixed 91 dp size is applied after
        // the constraints.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .constrainAs(refs[0]) {
                    start.linkTo(parent.start)
                    end.linkTo(refs[1].start)
                    top.linkTo(refs[1].top)
                    bottom.linkTo(refs[2].top)
                    width = Dimension.wrapContent
                    height = Dimension.fillToConstraints
                }
                .size(91.dp)
                .automationTag("cardPayOffSummary_rocketSf05")
        )

        // The header column fills the space between the rocket's end and the parent end, because
        // its width is fillToConstraints. With font scaling on it gets a small start padding.
        Column(
            modifier = Modifier
                .constrainAs(refs[1]) {
                    start.linkTo(refs[0].end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
                .then(
                    if (isFontScalingEnabledComposable())
                        Modifier.padding(start = FlameConfigState.config.spacing.small)
                    else
                        Modifier
                )
        ) {

            // Marked as a heading so screen readers can jump to it.
            Text(
                text = StringLoader.getString(R.string.summary_success_label),
                modifier = Modifier
                    .semantics { heading() }
                    .automationTag("summary_label_success"),
                style = OneTypography.headlineSmall(true).copy(color = OneColors.textPrimary)
            )

            // Both texts are read together as a single accessibility node
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) { }
            ) {
                Text(
                    text = StringLoader.getString(R.string.summary_change_payment_text),
                    modifier = Modifier
                        .padding(top = FlameConfigState.config.spacing.small)
                        .automationTag("summary_text_changePayment"),
                    style = OneTypography.bodyMedium(true).copy(color = OneColors.textPrimary)
                )

                Text(
                    text = paymentValueText,
                    modifier = Modifier.automationTag("changeWayToPay_title_label_value"),
                    style = OneTypography.headlineSmall(true).copy(color = OneColors.textPrimary)
                )
            }
        }
    }
}

/**
 * Shows the current type's label above an icon button, with a divider drawn above them. A click
 * passes this composable's own type argument to onIconClicked, and the caller assigns that value
 * to its state.
 */
@Composable
fun SummaryIconActionButton(
    type: SummaryType,
    onIconClicked: (SummaryType) -> Unit,
    showActionLinkContentDesc: Boolean,
) {
    // The label comes from the type's button resource as plain text. The content description
    // resource is kept whole and unwrapped only inside the semantics block.
    val typeText = StringLoader.getString(type.buttonResource).text
    val keyContentDescription = StringLoader.getString(type.contentDescriptionResource)

    ConstraintLayout {
        val (contentRef, dividerRef) = createRefs()
        // The divider is anchored to the content's top and then offset upward by the regular
        // button height in dp, so it is drawn above the label and button and does not run through
        // them.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = FlameConfigState.config.spacing.medium)
                .constrainAs(dividerRef) {
                    top.linkTo(contentRef.top)
                }
                .offset(y = Dp(ButtonSize.Regular.height * -1)),
            color = FlameConfigState.config.colors.divider
        )
        // Merges the label and the button into one accessibility node. With the flag true it reads
        // the type's content description. With the flag false it would read the label, but
        // accessibilityHidden also hides the whole node while the flag is false.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = if (showActionLinkContentDesc)
                        keyContentDescription.text
                    else
                        typeText
                }
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                }
                .then(
                    if (!showActionLinkContentDesc)
                        Modifier.accessibilityHidden()
                    else
                        Modifier
                )
        ) {
            // The label is hidden on its own because the merged parent already provides the spoken
            // description.
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(FlameConfigState.config.spacing.small)
                    .align(Alignment.CenterHorizontally)
                    .accessibilityHidden()
                    .automationTag("summary_label_hideTheSummary"),
                style = FlameConfigState.config.typography.link(true).withColor(OneColors.link)
            )
            // The button uses the link colours for its normal and pressed states. Its click hands
            // the current type to the callback.
            FlameIconButton(
                colors = FlameButtonColors.Custom(
                    OneColors.link,
                    OneColors.linkPressed,
                    OneColors.link,
                    OneColors.linkPressed,
                    Color.Green
                ),
                size = ButtonSize.Regular,
                icon = FlameIcon.Resource(type.iconResource),
                onClick = { onIconClicked(type) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                iconSize = FlameConfigState.config.spacing.large,
                automationId = "oneIcnOvalButtonUp"
            )
        }
    }
}

/**
 * Must be called with the parent's ConstraintLayoutScope and refs ordered header, list. It places
 * the list under the header across the full width and lets summaryType drive both its visibility
 * and its animated top padding.
 */
@Composable
fun SummaryListView(
    scope: ConstraintLayoutScope,
    refs: List<ConstrainedLayoutReference>,
    summaryType: SummaryType,
    sharedState: RalleLioSharedState,
    requestFocus: FocusRequester
) {
    with(scope) {
        // When summaryType changes, the padding animates from its current value toward the new
        // type's padding and does not jump.
        val summaryPadding by animateDpAsState(
            targetValue = summaryType.padding,
            label = "summaryPadding"
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.config.spacing.medium)
                .constrainAs(refs[1]) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(refs[0].bottom)
                }
        ) {
            // Enters or exits with animation when isVisible flips. The animated padding is applied
            // to this container, so the gap above the list animates along with the visibility
            // change.
            AnimatedVisibility(
                visible = summaryType.isVisible,
                modifier = Modifier.padding(top = summaryPadding)
            ) {
                // The items are built from the shared state and receive the same FocusRequester,
                // which is how the requestFocus call in the tap handler reaches an item. With font
                // scaling on, extra-large bottom padding is added.
                FlameSummaryList(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(
                            start = FlameConfigState.config.spacing.medium,
                            end = FlameConfigState.config.spacing.medium
                        )
                        .then(
                            if (isFontScalingEnabledComposable())
                                Modifier.padding(bottom = FlameConfigState.config.spacing.extraLarge)
                            else
                                Modifier
                        )
                        .automationTag("depositCardBtnConfirmationList"),
                    items = sharedState.toFlameOperativeSummaryItems(requestFocus),
                )
            }
        }
    }
}
