/*
 * Renders the code screen: an account summary at the top, a circular countdown holding the current
 * code in the middle, and a row of shortcut buttons at the bottom, all driven by one
 * EvtaRelViewState passed to EvtaRelView. Data flows one way, from that state down through private
 * composables that branch on the account and code states. Every user action travels back up as a
 * CodeClickEvent through the single onEvent callback. Fixed heights, group orientation and
 * scrolling switch on isFontScalingEnabledComposable, so the same tree adapts when large fonts are
 * on. Shortcut taps share one timestamp in TimestampHolder, which drops rapid repeat clicks.
 */
package com.calnono.one.pl.blik.ui.features.code

import blik2.AccountState
import app.common.view.isFontScalingEnabledComposable
import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import assets.ShortcutDrawableIds
import app.res2.StyleIds
import ui.badge.numbered.NumberedBadge
import ui.badge.numbered.NumberedBadgeOffsetState
import ui.badge.numbered.rememberNumberedBadgeOffsetState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.pl.ui.extension.joinCharsWithSpaces
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DrawableIds
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcutgroup.ItemBuilder
import shortcutgroup.ShortcutItem
import strings.StringIds
import app.theme2.AppColorPalette
import app.formatting.DurationFormatter
import app.hyperlink.OneTextStyle
import app.util.android.TimestampHolder

/**
 * Takes the ColumnScope as a parameter because weight is only available inside that scope.
 */
@Composable
private fun BlikLogo(scope: ColumnScope) {
    // The action-link area below also has weight 1, so the logo and the links share the leftover
    // height equally. This keeps the fixed-height code content vertically centred in the circle,
    // and BottomCenter keeps the logo just above it.
    Box(modifier = with(scope) { Modifier.weight(1.0f) }, contentAlignment = Alignment.BottomCenter) {
        Image(painter = painterResource(DrawableIds.blikLogo), contentDescription = null, modifier = Modifier.width(58.dp).height(28.dp), contentScale = ContentScale.Fit)
    }
}

@Composable
private fun CodeView(code: String) {
    // The spoken description is built from the raw code, not the grouped text. A screen reader
    // therefore gets the prefix plus the characters rather than the visual spacing.
    val sequence = getCodeAccessibilityDescription(code)
    // the code is shown in groups of three digits
    val groupedCode = code.chunked(3).joinToString(" ")
    // For example, "123456" is displayed as "123 456". 54.dp.toSp() divides by the font scale, so
    // the code keeps the same physical size whatever the system font setting. The semantics block
    // replaces what a screen reader says for this text.
    Text(text = groupedCode, modifier = Modifier.semantics(mergeDescendants = false) { applyContentDescription(sequence, this) }, color = AppColorPalette.color02, fontSize = LocalDensity.current.run { 54.dp.toSp() }, style = OneTextStyle.headline(true))
}

/**
 * Writes the precomputed description into the semantics receiver; applySequenceDescription does
 * the same for the timer.
 */
private fun applyContentDescription(sequence: CharSequence, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = sequence.toString()
}

/**
 * Builds the shortcut list in a fixed order: phone transfer, contactless, recurring payments, then
 * more options. Each optional item is added only when its flag is set, and more options is always
 * added, so the group is never empty.
 */
@Composable
private fun Shortcuts(showPhoneTransfer: Boolean, showContactless: Boolean, showRecurringPayments: Boolean, recurringPaymentsCount: Int, onEvent: (CodeClickEvent) -> Unit) {
    val base = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    // Without font scaling the row is pinned to 120 dp. With it, the height is left free because
    // the group turns vertical and may grow.
    val modifier = if (!isFontScalingEnabledComposable()) base.height(120.dp) else base
    Box(modifier = modifier) {
        // The list is rebuilt on each recomposition. AddBlikRecurringPaymentsShortcut is
        // composable and is called inside this Box, so its badge becomes a sibling of the group.
        val list = ArrayList<ShortcutItem>()
        if (showPhoneTransfer) {
            val label = StringLoader.getString(StringIds.phoneTransferLabel)
            addShortcutItem(list, label, DrawableIds.phoneTransferIcon, { emitMobileTransferClick(onEvent) })
        }
        if (showContactless) {
            val label = StringLoader.getString(StringIds.contactlessLabel)
            addShortcutItem(list, label, DrawableIds.contactlessIcon, { emitContactlessClick(onEvent) })
        }
        if (showRecurringPayments) {
            AddBlikRecurringPaymentsShortcut(list, recurringPaymentsCount, { emitRecurringPaymentsClick(onEvent) })
        }
        val moreOptionsLabel = StringLoader.getString(StringIds.moreOptionsLabel)
        addShortcutItem(list, moreOptionsLabel, IconKeys.moreOptionsIcon, { emitMoreOptionsClick(onEvent) })

        val decorationBuilder = DecorationBuilder()
        // Orientation follows the same font-scaling check as the height above, so the fixed 120 dp
        // height only ever applies to the horizontal layout.
        decorationBuilder.setType(if (isFontScalingEnabledComposable()) FlameShortcutsRoundedGroupType.VERTICAL else FlameShortcutsRoundedGroupType.HORIZONTAL)
        val decoration = decorationBuilder.build()
        val groupBuilder = GroupBuilder()
        groupBuilder.setItems(list)
        val group = groupBuilder.build()
        val accessibilityBuilder = AccessibilityBuilder()
        accessibilityBuilder.setImportantForAccessibility(true)
        accessibilityBuilder.setFontScaling(true)
        FlameShortcutsRoundedGroup(group = group, decoration = decoration, config = accessibilityBuilder.build())
    }
}

private fun emitMobileTransferClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.MobileTransferClick)
}

/**
 * Adds the recurring-payments item and, when count is above zero, composes a NumberedBadge in the
 * enclosing Box. The badge's position comes from badgeOffsetState, which the item fills from its
 * own layout coordinates through the placement callback.
 */
@Composable
private fun AddBlikRecurringPaymentsShortcut(list: MutableList<ShortcutItem>, count: Int, onClick: () -> Unit) {
    // Created on every path, not only when count > 0, so the calls this composable makes stay the
    // same when the count changes.
    val badgeOffsetState = rememberNumberedBadgeOffsetState(FlameConfigState.getConfig(), FlameShortcutButtonType.VERTICAL)
    if (count > 0) {
        NumberedBadge(count, badgeOffsetState)
    }
    val label = StringLoader.getString(StringIds.recurringPaymentsLabel)
    // This placement callback is what ties the badge to this item; the other items pass none and
    // take the null default.
    addShortcutItem(list, label, ShortcutDrawableIds.recurringPaymentsIcon, onClick, { applyOnPositioned(badgeOffsetState, it) })
}

private fun emitContactlessClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.ContactlessClick)
}

/**
 * Hands the recurring-payments button's coordinates to the badge state via onPlaced.
 */
private fun applyOnPositioned(badgeOffsetState: NumberedBadgeOffsetState, coordinates: LayoutCoordinates) {
    badgeOffsetState.onPlaced(coordinates)
}

private fun emitRecurringPaymentsClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.RecurringPaymentsClick)
}

private fun emitMoreOptionsClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.MoreOptionsClick)
}

@Composable
private fun BlikAccountView(accountState: AccountState) {
    // The taller box under font scaling leaves room for larger account text. The height is fixed
    // either way, so switching between the ready, loading and unavailable views does not shift the
    // circle below.
    Box(modifier = Modifier.padding(horizontal = 16.dp).height(if (isFontScalingEnabledComposable()) 150.dp else 130.dp)) {
        // Maps each AccountState case to its own view; only AccountReady's fields are passed on,
        // as separate arguments.
        when (accountState) {
            is AccountState.AccountReady -> BlikAccountReadyView(accountState.accountName, accountState.maskedNumber, accountState.balance, accountState.currency)
            is AccountState.AccountLoading -> BlikAccountLoadingView()
            is AccountState.AccountNotAvailable -> BlikAccountExceptionView()
        }
    }
}

/**
 * Stacks three layers in one Box: a shadowed disc, the progress ring on a Canvas, and a Column
 * with the logo, the state content and the action links. The disc and the Column share the 1 dp
 * padding and 1:1 aspect ratio, so the content lines up with the disc.
 */
@Composable
private fun BlikCircleView(codeState: EvtaRelState, onEvent: (CodeClickEvent) -> Unit) {
    Box(modifier = Modifier.padding(horizontal = 38.dp, vertical = 4.dp), contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.padding(1.dp).aspectRatio(1.0f).shadow(4.dp, shape = CircleShape).background(AppColorPalette.color06))
        // share of the 120 seconds a code stays valid
        val progress: Float
        if (codeState is EvtaRelState.Active) {
            // inWholeSeconds truncates. With 89.7 s left this gives 89 / 120 ≈ 0.742, a sweep of
            // about 267°. Progress therefore changes only once per whole second, and each change
            // starts a new animation in EvtaRelComponentCircle.
            progress = codeState.timeLeft.inWholeSeconds.toFloat() / 120
        } else {
            progress = 0.0f
        }
        // The second flag is true only for ExpiredState, which hides the arc and leaves the plain
        // ring. Loading and Error pass progress 0 but not the flag.
        EvtaRelComponentCircle(progress, codeState is EvtaRelState.ExpiredState)
        Column(modifier = Modifier.padding(1.dp).aspectRatio(1.0f), horizontalAlignment = Alignment.CenterHorizontally) {
            BlikLogo(this)
            // Each branch adds two children after the logo: a fixed-height inner content and a
            // weighted bottom area. Loading uses an empty weighted Box there, so the logo sits in
            // the same place in every state.
            when (codeState) {
                is EvtaRelState.Active -> EvtaRelComponentActive(this, codeState.code, DurationFormatter.formatDuration(codeState.timeLeft.inWholeSeconds.toInt()), codeState.expiringSoon, onEvent)
                // Error and Expired both end in GenerateNewCodeClick through separate helpers;
                // they differ only in the button label chosen further down.
                EvtaRelState.ErrorState -> EvtaRelComponentError(this, { emitGenerateNewCodeOnError(onEvent) })
                EvtaRelState.ExpiredState -> EvtaRelComponentExpired(this, { emitGenerateNewCodeOnExpired(onEvent) })
                EvtaRelState.LoadingState -> EvtaRelComponentLoading(this)
            }
        }
    }
}

/**
 * Assembles one ShortcutItem from builders and appends it. The icon colour is left null and the
 * button type is always VERTICAL. The label feeds the visible text, the info tag and the content
 * description. Returns the result of list.add, which every caller ignores.
 */
private fun addShortcutItem(list: MutableList<ShortcutItem>, label: AnnotatedString, iconRes: Int, onClick: () -> Unit, onPositionedOnScreen: ((LayoutCoordinates) -> Unit)? = null): Boolean {
    val itemBuilder = ItemBuilder()
    val decorationBuilder = RoundedButtonDecorationBuilder()
    decorationBuilder.setIconColor(null)
    decorationBuilder.setType(FlameShortcutButtonType.VERTICAL)
    itemBuilder.setDecoration(decorationBuilder.build())

    val transitionSpecBuilder = ButtonTransitionSpecBuilder()
    // Null for every item except recurring payments, whose placement is tracked for its badge.
    transitionSpecBuilder.setPlacementAction(onPositionedOnScreen)
    transitionSpecBuilder.setOnFinish {
        // ignores clicks that come within 450 ms of the last accepted one
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (elapsedRealtime - TimestampHolder.timestamp > 450) {
            TimestampHolder.timestamp = SystemClock.elapsedRealtime()
            onClick()
        }
    }
    itemBuilder.setInteraction(transitionSpecBuilder.build())

    val configBuilder = ShortcutConfigBuilder()
    // Every shortcut is built enabled; whether a shortcut appears at all is decided by whether it
    // is added to the list.
    configBuilder.enabled = true
    itemBuilder.setAccessibility(configBuilder.build())

    val dataBuilder = FlameShortcutRoundedButtonDataBuilder()
    // The plain text goes to the button and its descriptions, while the AnnotatedString, with any
    // styling, goes to the info tag.
    dataBuilder.text = label.text
    val tagDataBuilder = InfoTagDataBuilder()
    tagDataBuilder.setText(label)
    tagDataBuilder.setContentDescription(label.text)
    dataBuilder.tagData = tagDataBuilder.build()
    dataBuilder.icon = FlameImage.Resource(iconRes)
    dataBuilder.contentDescription = label.text
    itemBuilder.setData(dataBuilder.build())
    return list.add(itemBuilder.build())
}

// the arc is drawn in a square of the canvas width, centred on the canvas top edge
private fun drawProgressArc(drawScope: DrawScope, startAngle: Float, sweep: Float, stroke: Stroke) {
    // The arc's bounding square has the canvas width on each side, and shifting it by half of
    // (height − width) puts the square's centre at half the canvas height. Example: a 300×0 canvas
    // gives topOffset −150, so the square spans y −150..150 and is centred on y = 0, where
    // drawCircle centres the ring.
    val topOffset = (drawScope.size.height - drawScope.size.width) / 2
    // drawArc measures 0° at the three o'clock position and sweeps clockwise, so a start of 270°
    // is the top. useCenter false draws only the stroke, not a pie slice.
    drawScope.drawArc(AppColorPalette.color01, startAngle, sweep, false, Offset(0.0f, topOffset), Size(drawScope.size.width, drawScope.size.width), style = stroke)
}

/**
 * Copy is always offered. The refresh link appears beside it only while showRefresh is true, which
 * the caller passes from expiringSoon.
 */
@Composable
private fun EvtaRelComponentActionLinksActive(modifier: Modifier, showRefresh: Boolean, onEvent: (CodeClickEvent) -> Unit) {
    Row(modifier = modifier.padding(top = 16.dp), verticalAlignment = Alignment.Top) {
        val dataBuilder = ActionLinkDataBuilder()
        dataBuilder.setText(StringLoader.getString(StringIds.copyCodeLabel))
        val data = dataBuilder.build()
        val accessibilityBuilder = ActionLinkAccessibilityBuilder()
        accessibilityBuilder.setFontScaling(true)
        val accessibility = accessibilityBuilder.build()
        val interactionBuilder = ActionLinkInteractionBuilder()
        interactionBuilder.setOnClick { emitCopyCodeClick(onEvent) }
        FlameActionLink(data = data, interaction = interactionBuilder.build(), accessibility = accessibility)
        if (showRefresh) {
            Spacer(Modifier.width(16.dp))
            EvtaRelComponentRefreshButton(StringIds.refreshCodeLabel, { emitRefreshCodeClick(onEvent) })
        }
    }
}

/**
 * Strips all whitespace before insertZeroWidthSpaces, so a code given with spaces yields the same
 * description as one without. The prefix string and the code are joined by a single space.
 */
@Composable
private fun getCodeAccessibilityDescription(code: String): CharSequence {
    val builder = StringBuilder()
    builder.append(StringLoader.getString(StringIds.codeAccessibilityPrefix))
    val sb = builder
        .append(" ")
        .append(code.filterNot { it.isWhitespace() }.insertZeroWidthSpaces())
        .toString()
    return sb
}

private fun emitCopyCodeClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.CopyCodeClick)
}

/**
 * Shared by all four code states, so the middle area keeps its height when the state changes, and
 * the logo above and the links below stay in place.
 */
@Composable
private fun getCodeInnerContentHeight(): Dp {
    return if (isFontScalingEnabledComposable()) 120.dp else 100.dp
}

private fun emitRefreshCodeClick(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.RefreshCodeClick)
}

/**
 * Built like the code description: a prefix plus the timer passed through joinCharsWithSpaces. The
 * visible timer text is unchanged.
 */
@Composable
private fun getTimerAccessibilityDescription(timer: String): CharSequence {
    val sb = StringBuilder()
        .append(StringLoader.getString(StringIds.timerAccessibilityPrefix))
        .append(" ")
        .append(joinCharsWithSpaces(timer))
    return sb.toString()
}

/**
 * The error state offers only a refresh link, and its click is passed straight to onRefresh.
 */
@Composable
private fun EvtaRelComponentActionLinksError(modifier: Modifier, onRefresh: () -> Unit) {
    Box(modifier = modifier.padding(top = 16.dp)) {
        EvtaRelComponentRefreshButton(StringIds.refreshCodeLabel, { invokeErrorCallback(onRefresh) })
    }
}

private fun invokeErrorCallback(onRefresh: () -> Unit) {
    onRefresh()
}

/**
 * Same layout as the error links, but with the generate-new-code label.
 */
@Composable
private fun EvtaRelComponentActionLinksExpired(modifier: Modifier, onRefresh: () -> Unit) {
    Box(modifier = modifier.padding(top = 16.dp)) {
        EvtaRelComponentRefreshButton(StringIds.generateNewCodeLabel, { invokeExpiredCallback(onRefresh) })
    }
}

private fun invokeExpiredCallback(onRefresh: () -> Unit) {
    onRefresh()
}

/**
 * The weighted modifier is built here from the Column scope, because weight exists only in
 * ColumnScope and the links are composed in a separate function.
 */
@Composable
private fun EvtaRelComponentActive(scope: ColumnScope, code: String, timer: String, expiringSoon: Boolean, onEvent: (CodeClickEvent) -> Unit) {
    EvtaRelComponentInnerContentActive(Modifier.height(getCodeInnerContentHeight()), code, timer)
    EvtaRelComponentActionLinksActive(with(scope) { Modifier.weight(1.0f) }, expiringSoon, onEvent)
}

/**
 * The Animatable is remembered across recompositions, so each new progress value animates from
 * where the previous one stopped.
 */
@Composable
private fun EvtaRelComponentCircle(progress: Float, isLoading: Boolean) {
    val animateFloat = remember { Animatable(0.0f) }
    // With progress 0 no effect is launched and the Animatable keeps its last value; whether the
    // arc shows is then decided only by the flag.
    if (progress > 0.0f) {
        // Keyed on progress, so each new value cancels any running effect and starts a new one.
        // With progress changing once per second and a 1000 ms tween, the arc moves almost
        // continuously.
        LaunchedEffect(progress) {
            // the first value is applied at once, later ones are animated
            if (animateFloat.targetValue != 0f) {
                animateFloat.animateTo(progress, tween(1000, easing = LinearOutSlowInEasing))
            } else {
                animateFloat.snapTo(progress)
            }
        }
    }
    val density = LocalDensity.current
    // The ring is 2 dp wide and the progress arc 3 dp, both converted to pixels with the current
    // density.
    val stroke = Stroke(width = density.run { 2.dp.toPx() })
    val progressStroke = Stroke(width = density.run { 3.dp.toPx() })
    Canvas(Modifier.fillMaxWidth().padding(1.dp)) {
        // The draw block reads animateFloat.value, a state-backed value, so each animation frame
        // redraws the canvas.
        drawCircleProgress(animateFloat, stroke, isLoading, progressStroke, this)
    }
}

private fun drawCircleProgress(animateFloat: Animatable<Float, AnimationVector1D>, stroke: Stroke, isLoading: Boolean, progressStroke: Stroke, drawScope: DrawScope) {
    // Example: a value of 0.5 gives a 180° sweep from the top, which is half the ring.
    val sweep = animateFloat.value * 360.0f
    // Centred at x = width/2, y = 0 with radius width/2, so the ring spans the full canvas width.
    drawScope.drawCircle(color = AppColorPalette.color51, radius = drawScope.size.width / 2.0f, center = Offset(drawScope.size.width / 2.0f, 0.0f), style = stroke)
    // The flag named isLoading here is true only for the expired state in the caller.
    if (!isLoading) {
        drawProgressArc(drawScope, 270.0f, sweep, progressStroke)
    }
}

@Composable
private fun EvtaRelComponentError(scope: ColumnScope, onRefresh: () -> Unit) {
    EvtaRelComponentInnerContentError(Modifier.height(getCodeInnerContentHeight()))
    EvtaRelComponentActionLinksError(with(scope) { Modifier.weight(1.0f) }, onRefresh)
}

@Composable
private fun EvtaRelComponentExpired(scope: ColumnScope, onRefresh: () -> Unit) {
    EvtaRelComponentInnerContentExpired(Modifier.height(getCodeInnerContentHeight()))
    EvtaRelComponentActionLinksExpired(with(scope) { Modifier.weight(1.0f) }, onRefresh)
}

/**
 * The timer appears twice: formatted into timerLabel for display, and spelled out through
 * getTimerAccessibilityDescription for screen readers.
 */
@Composable
private fun EvtaRelComponentInnerContentActive(modifier: Modifier, code: String, timer: String) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        val sequence = getTimerAccessibilityDescription(timer)
        CodeView(code)
        Text(text = StringLoader.getString(StringIds.timerLabel, arrayOf(StringReplacement.value().setValue(timer))), modifier = Modifier.semantics(mergeDescendants = false) { applySequenceDescription(sequence, this) }, style = OneTextStyle.caption(true))
    }
}

private fun applySequenceDescription(sequence: CharSequence, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = sequence.toString()
}

@Composable
private fun EvtaRelComponentInnerContentError(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // 28.dp.toSp() again fixes the physical size regardless of font scale, as in the expired
        // text. TextAlign.Center affects only lines within the text, while the Box aligns the text
        // to the start.
        Text(text = StringLoader.getString(StringIds.codeErrorLabel), color = AppColorPalette.color02, fontSize = LocalDensity.current.run { 28.dp.toSp() }, textAlign = TextAlign.Center, style = OneTextStyle.headline(true))
    }
}

@Composable
private fun EvtaRelComponentInnerContentExpired(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Text(text = StringLoader.getString(StringIds.codeExpiredLabel), color = AppColorPalette.color02, fontSize = LocalDensity.current.run { 28.dp.toSp() }, textAlign = TextAlign.Center, style = OneTextStyle.headline(true))
    }
}

/**
 * Loads the loader animation from a raw resource and loops it forever. Progress is passed as a
 * lambda, so the frame value is read inside LottieAnimation.
 */
@Composable
private fun EvtaRelComponentInnerContentLoading(modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(StyleIds.blikLoaderAnimation))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        LoaderPrimary(content = { LottieAnimation(composition = composition, progress = { progress }, modifier = Modifier) })
    }
}

@Composable
private fun EvtaRelComponentLoading(scope: ColumnScope) {
    EvtaRelComponentInnerContentLoading(Modifier.height(getCodeInnerContentHeight()))
    // An empty weighted Box with the same top padding as the action links. It reserves their
    // space, so the logo sits where it does in the other states.
    Box(modifier = with(scope) { Modifier.weight(1.0f) }.padding(top = 16.dp))
}

/**
 * textRes is a string id resolved by StringLoader. The same builder setup enables font scaling for
 * every refresh and generate link.
 */
@Composable
private fun EvtaRelComponentRefreshButton(textRes: Int, onRefresh: () -> Unit) {
    val dataBuilder = ActionLinkDataBuilder()
    dataBuilder.setText(StringLoader.getString(textRes))
    val data = dataBuilder.build()
    val accessibilityBuilder = ActionLinkAccessibilityBuilder()
    accessibilityBuilder.setFontScaling(true)
    val accessibility = accessibilityBuilder.build()
    val interactionBuilder = ActionLinkInteractionBuilder()
    interactionBuilder.setOnClick(onRefresh)
    FlameActionLink(data = data, interaction = interactionBuilder.build(), accessibility = accessibility)
}

/**
 * Places the account box, the circle and the shortcuts in a Column spread with SpaceBetween.
 * Scrolling is added only under font scaling, where the taller account box and the vertical
 * shortcut group may not fit.
 */
@Composable
fun EvtaRelView(state: EvtaRelViewState, onEvent: (CodeClickEvent) -> Unit) {
    val scrollState = rememberScrollState()
    val base = Modifier.fillMaxSize().padding(vertical = 16.dp)
    val modifier = if (isFontScalingEnabledComposable()) base.verticalScroll(scrollState) else base
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        BlikAccountView(state.accountState)
        BlikCircleView(state.codeState, onEvent)
        // Contactless is shown only when its flag is on and blikSmeVisible is off. The badge count
        // on the recurring-payments item comes from numberOfBlikRecurringTransactionsToConfirm.
        Shortcuts(state.cyveRenVisibility, state.blikContactlessVisible && !state.blikSmeVisible, state.blikRecurringPaymentsVisible, state.numberOfBlikRecurringTransactionsToConfirm, onEvent)
    }
}

/**
 * This helper and the expired one both send GenerateNewCodeClick, so the listener cannot tell
 * which state the tap came from.
 */
private fun emitGenerateNewCodeOnError(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.GenerateNewCodeClick)
}

private fun emitGenerateNewCodeOnExpired(onEvent: (CodeClickEvent) -> Unit) {
    onEvent(CodeClickEvent.GenerateNewCodeClick)
}
