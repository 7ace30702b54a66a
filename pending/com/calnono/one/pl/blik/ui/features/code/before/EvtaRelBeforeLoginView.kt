/*
 * Shows a code area for the before-login flow, whose content and actions switch on the subtype of
 * an EvtaRelState: a looping loader, an error or expired message with a request-new-code link, or
 * the active code with its age and copy and refresh links. EvtaRelBeforeLoginView reads only
 * state.codeState and passes that same value to both the content and the action links, so both
 * sections always show the same state. The three callbacks are passed down unchanged.
 * onRefreshCodeClick reaches the caller only after it passes a 450 ms tap filter, and that
 * filter's timestamp lives in the shared LastClickTracker object.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import clicktracker.LastClickTracker
import colors.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.pl.ui.extension.joinCharsWithSpaces
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import icon.FlameIcon
import textmodel.textModelOf
import timeformat.TimeFormatter
import typography.AppTypography
import cyravia.EvtaRelBeforeLoginViewState

/**
 * The image, code content, action links and refresh shortcut are placed top to bottom with fixed
 * gaps of 32, 16 and 24 dp between them.
 */
@Composable
fun EvtaRelBeforeLoginView(
    state: EvtaRelBeforeLoginViewState,
    onCopyCodeClick: () -> Unit,
    onRequestNewCode: () -> Unit,
    onRefreshCodeClick: () -> Unit
) {
    // The state branches differ in height, for example the loader versus a code with a timer line,
    // so animateContentSize animates the column's size whenever the state changes.
    Column(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BlikImage()
        Spacer(modifier = Modifier.height(32.dp))

        EvtaRelBeforeLoginComponentInnerContent(
            state = state.codeState
        )

        Spacer(modifier = Modifier.height(16.dp))

        EvtaRelBeforeLoginComponentActionLinks(
            state = state.codeState,
            onRequestNewCode = onRequestNewCode,
            onCopyCodeClick = onCopyCodeClick
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The shortcut is shown in every state, and only this entry point invokes
        // onRefreshCodeClick.
        EvtaRelBeforeLoginComponentShortcuts(onShouldClick = onRefreshCodeClick)
    }
}

/**
 * Builds a design-system action link from a string resource. No caller in this file passes
 * contentDescription, so it stays null while the link is still marked important for accessibility.
 */
@Composable
private fun EvtaRelBeforeLoginComponentRefreshButton(
    @StringRes labelRes: Int,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    val label = StringLoader.getString(resId = labelRes)
    val actionLinkData = ActionLinkDataBuilder().apply {
        setText(textModelOf(label))
    }.build()
    val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
        setContentDescription(contentDescription)
        setImportantForAccessibility(true)
    }.build()
    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
        setOnClick(onClick)
    }.build()
    FlameActionLink(
        data = actionLinkData,
        accessibility = actionLinkAccessibility,
        interaction = actionLinkInteraction
    )
}

/**
 * One string resource feeds the button tag, the info tag text and the content descriptions. The
 * tap is handled through the transition spec's setOnFinish callback rather than a plain click
 * handler.
 */
@Composable
private fun EvtaRelBeforeLoginComponentShortcuts(onShouldClick: () -> Unit) {
    val contentDescription = StringLoader.getString(
        resId = R.string.code_before_login_shortcut_generate_code_text
    )
    Row {
        val shortcutData = FlameShortcutRoundedButtonDataBuilder().apply {
            // The builders' String setters get the toString() form, while setText below receives
            // the loaded value as is.
            setButtonTag(contentDescription.toString())
            setIcon(
                icon = FlameIcon.Resource(R.drawable.ic_renew)
            )
            setTagData(
                InfoTagDataBuilder().apply {
                    setContentDescription(contentDescription.toString())
                    setText(contentDescription)
                }.build()
            )
            setContentDescription(contentDescription.toString())
        }
        FlameShortcutRoundedButtonCompose(
            flameShortcutData = shortcutData.build(),
            flameShortcutRoundedButtonDecoration = RoundedButtonDecorationBuilder()
                .apply {
                    setFlameBadgeData(null)
                    setStatus(FlameShortcutButtonType.VERTICAL)
                }
                .build(),
            flameShortcutButtonTransitionSpec = ButtonTransitionSpecBuilder()
                .apply {
                    setOnFinish {
                        // Ignores taps that follow the previous accepted one within 450 ms
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The comparison is strict. If the last accepted tap was at 10000 ms, a
                        // callback at 10300 ms (300) or at 10450 ms (450) is dropped, and one at
                        // 10451 ms passes. A dropped tap leaves lastClickTime unchanged. Any other
                        // code that writes LastClickTracker.lastClickTime also suppresses this
                        // button.
                        if (elapsedRealtime - LastClickTracker.lastClickTime > 450L) {
                            // The time is stored before onShouldClick runs, so it is recorded even
                            // if the callback throws.
                            LastClickTracker.lastClickTime = SystemClock.elapsedRealtime()
                            onShouldClick()
                        }
                    }
                }.build(),
            flameShortcutConfig = ShortcutConfigBuilder()
                .apply {
                    setEnabled(true)
                }.build()
        )
    }
}


/**
 * Loading shows no link. Error and expired each show one request-new-code link and differ only in
 * label. Active shows the copy link and, when the code expires soon, a refresh link beside it.
 */
@Composable
private fun EvtaRelBeforeLoginComponentActionLinks(
    state: EvtaRelState,
    onRequestNewCode: () -> Unit,
    onCopyCodeClick: () -> Unit,
) {
    when (state) {
        is EvtaRelState.LoadingState -> {}
        is EvtaRelState.ErrorState -> {
            Box(contentAlignment = Alignment.CenterStart) {
                EvtaRelBeforeLoginComponentRefreshButton(
                    labelRes = R.string.code_before_login_error_state_action_text,
                    onClick = { onRequestNewCode() },
                )
            }
        }
        is EvtaRelState.ExpiredState -> {
            Box(contentAlignment = Alignment.CenterStart) {
                EvtaRelBeforeLoginComponentRefreshButton(
                    labelRes = R.string.code_before_login_expired_state_action_text,
                    onClick = { onRequestNewCode() }
                )
            }
        }
        is EvtaRelState.Active -> {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // state.expiringSoon alone decides whether the second, refresh link appears.
                EvtaRelActiveActionLinks(
                    isRefreshActionVisible = state.expiringSoon,
                    onRequestNewCodeClick = onRequestNewCode,
                    onCopyCodeClick = onCopyCodeClick
                )
            }
        }
    }
}

/**
 * The first link is always shown and calls onCopyCodeClick. The optional second link reuses the
 * error-state action label and calls onRequestNewCodeClick.
 */
@Composable
private fun EvtaRelActiveActionLinks(
    isRefreshActionVisible: Boolean,
    onRequestNewCodeClick: () -> Unit,
    onCopyCodeClick: () -> Unit,
) {
    val label = StringLoader.getString(resId = R.string.code_before_login_active_state_cancel_text)
    val actionLinkData = ActionLinkDataBuilder().apply {
        setText(textModelOf(label))
    }.build()
    val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
        setImportantForAccessibility(true)
    }.build()
    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
        setOnClick(onCopyCodeClick)
    }.build()
    FlameActionLink(
        data = actionLinkData,
        accessibility = actionLinkAccessibility,
        interaction = actionLinkInteraction
    )
    if (isRefreshActionVisible) {
        // The 16 dp gap is added only together with the second link, so a lone copy link has no
        // trailing space.
        Spacer(modifier = Modifier.width(16.dp))
        EvtaRelBeforeLoginComponentRefreshButton(
            labelRes = R.string.code_before_login_error_state_action_text,
            onClick = { onRequestNewCodeClick() }
        )
    }
}

/**
 * Centers whichever single element, or pair of code and timer, belongs to the current state.
 */
@Composable
private fun EvtaRelBeforeLoginComponentInnerContent(
    state: EvtaRelState
) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        when (state) {
            is EvtaRelState.LoadingState -> {
                // The composition is remembered across recompositions while this branch stays
                // composed, and IterateForever keeps the loader looping until the state leaves
                // LoadingState.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.anim_loader_primary_200)
                )
                LoaderPrimary(
                    content = {
                        LottieAnimation(
                            composition = composition,
                            iterations = LottieConstants.IterateForever
                        )
                    }
                )
            }

            is EvtaRelState.ErrorState -> {
                Text(
                    text = StringLoader.getString(R.string.code_before_login_error_state_label_text),
                    color = AppColors.textPrimary,
                    fontSize = with(LocalDensity.current) { 28.dp.toSp() },
                    textAlign = TextAlign.Center,
                    style = AppTypography.displayMedium(false)
                )
            }

            is EvtaRelState.ExpiredState -> {
                Text(
                    text = StringLoader.getString(R.string.code_before_login_expired_state_label_text),
                    color = AppColors.textPrimary,
                    fontSize = with(LocalDensity.current) { 28.dp.toSp() },
                    textAlign = TextAlign.Center,
                    style = AppTypography.displayMedium(false)
                )
            }

            is EvtaRelState.Active -> {
                // The age is truncated to whole seconds before formatting: 75.9 s becomes 75. The
                // result is shown as the timer text and also drives its spoken description.
                val label = TimeFormatter.format(state.timeSinceCreated.inWholeSeconds.toInt())
                EvtaRel(code = state.code)
                BlikTime(
                    text = label
                )
            }
        }
    }
}

/**
 * The visible text groups the characters, while the semantics description replaces it for screen
 * readers with a prefix plus the code without whitespace.
 */
@Composable
private fun EvtaRel(code: String) {
    val textResult = getCodeAccessibilityDescription(code = code)
    Text(
        modifier = Modifier.semantics {
            contentDescription = textResult.toString()
        },
        // Shows the code in groups of three characters
        text = code.chunked(3).joinToString(separator = " "),
        color = AppColors.textPrimary,
        fontSize = with(LocalDensity.current) { 54.dp.toSp() },
        style = AppTypography.displayLarge(false)
    )
}

/**
 * Marked composable because StringLoader is called here. The result is the loaded prefix, one
 * space, and then the code with all whitespace removed and passed through insertZeroWidthSpaces.
 */
@Composable
private fun getCodeAccessibilityDescription(code: String): CharSequence {
    val codeLabel = StringLoader.getString(
        resId = R.string.accessibility_blik_code_bio_prefix_formatted
    ).toString()
    val formattedCode = code.filterNot { it.isWhitespace() }.insertZeroWidthSpaces()

    return "$codeLabel $formattedCode"
}


/**
 * The visible line comes from the timer resource with the formatted time substituted, and the
 * accessibility description is built separately from the same text.
 */
@Composable
private fun BlikTime(text: String) {
    val labelTimeDescription = getTimerAccessibilityDescription(text = text)
    Text(
        modifier = Modifier
            .padding(top = 16.dp)
            .semantics {
                // Setting contentDescription makes screen readers announce this description in
                // place of the timer resource string shown on screen.
                contentDescription = labelTimeDescription.toString()
            },
        text = StringLoader.getString(
            R.string.code_before_login_active_state_timer_text,
            arrayOf(StringReplacement.value().setValue(text))
        ),
        style = FlameThemeConfig.theme.typography.bodySmall(true)
    )
}

/**
 * Builds the spoken timer text from the valid-text label, one space, and the time text run through
 * joinCharsWithSpaces.
 */
@Composable
private fun getTimerAccessibilityDescription(text: String): CharSequence {
    val label = StringLoader.getString(resId = R.string.code_before_login_active_state_valid_text)

    return "$label ${text.joinCharsWithSpaces()}"
}

/**
 * With a null contentDescription the image is treated as decorative by accessibility services, and
 * FillHeight scales it to the fixed 27 dp height while keeping its aspect ratio.
 */
@Composable
private fun BlikImage() {
    Image(
        modifier = Modifier.height(27.dp),
        painter = painterResource(id = R.drawable.ic_mobile),
        contentDescription = null,
        contentScale = ContentScale.FillHeight
    )
}
