/*
 * Draws the status line under a text input: an optional icon and message share a weighted row, and
 * an optional length counter sits at the end. The message's first-line height, measured in
 * onTextLayout, is kept in state and read back on the next composition to push the icon down so it
 * centers on that line. When TalkBack is on and the state is not a helper one, a launched effect
 * waits, may announce the message, and then moves focus to the message through the shared
 * FocusRequester.
 */
package com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage

import accessibility.accessibleStyle
import accessibility.tag
import accessibility.LocalTalkBackEnabled as talkBackLocal
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import theme.FlameTheme

/**
 * Helper message of a text input.
 * It's used to show the text input status and helper messages.
 * @param accessibility [HelperMessageAccessibility] with accessibility params.
 * @param data [HelperMessageData] with the icon, message and maxLength.
 * @param decoration [HelperMessageDecoration] with the text input status (error, success, helper...) and counter visibility.
 * @param testTag Prefix of the test tags of the icon, message and counter.
 * @param theme [FlameTheme] with the spacing, typography and colors.
 */
@Composable
fun FlameHelperMessage(
    accessibility: HelperMessageAccessibility = HelperMessageAccessibility(),
    data: HelperMessageData,
    decoration: HelperMessageDecoration,
    testTag: String? = null,
    theme: FlameTheme
) {
    val isTalkBackEnabled = talkBackLocal.current
    val errorSuccessFocusRequester = remember { FocusRequester() }
    // Holds the first line's height in pixels, not a width; it starts at 0, so the icon gets no
    // top padding until the message has been laid out once.
    var widthOfLabel by remember { mutableFloatStateOf(0f) }
    // Keyed on the description, so the state is created again whenever a different counter
    // description is passed in.
    val counterContentDescription by remember(accessibility.counterContentDescription) {
        mutableStateOf(accessibility.counterContentDescription)
    }
    val localView = LocalView.current

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            Modifier
                .weight(1f)
        ) {
            data.icon?.let {
                val iconSize = theme.spacing.iconSize
                // Centers the icon on the first line of the message when that line is taller than the icon.
                val iconModifier = if (with(LocalDensity.current) { iconSize.toPx() } < widthOfLabel) {
                    Modifier.then(
                        Modifier.padding(
                            top = ((widthOfLabel - with(LocalDensity.current) { iconSize.toPx() }) / 2 /
                                LocalDensity.current.density).dp
                        )
                    )
                } else {
                    Modifier
                }
                Image(
                    painter = it.painter(),
                    contentDescription = null,
                    modifier = iconModifier
                        .size(iconSize)
                        .tag("$testTag${decoration.type.iconTestTag}")
                )
                Spacer(modifier = Modifier.width(theme.spacing.iconGap))
            }

            val message = data.message
            if (!message.isNullOrEmpty()) {
                // The test tag and content description come first, and the focus requester is
                // attached to this text so the TalkBack effect below can focus it.
                val helperMessageModifier = Modifier
                    .tag("$testTag${decoration.type.messageTestTag}", accessibility.textContentDescription)
                    .semantics {
                        if (data.message.isNullOrEmpty()) {
                            invisibleToUser()
                        }
                    }
                    .focusRequester(errorSuccessFocusRequester)
                    .let {
                        // The text is made focusable only with TalkBack on, so it can take the
                        // focus request without changing focus behaviour for other users.
                        if (isTalkBackEnabled) it.then(Modifier.focusable()) else it
                    }
                Text(
                    text = message,
                    modifier = helperMessageModifier,
                    onTextLayout = {
                        widthOfLabel = it.getLineBottom(0) - it.getLineTop(0)
                    },
                    style = accessibleStyle(
                        theme.decision.typography.helperText(accessibility.fontScaling),
                        decoration.type.messageColor(theme.colors)
                    )
                )
            }
        }

        // Both a maxLength and an enabled counter are needed; for actualText "abc" and maxLength
        // 10 the counter reads "3/10".
        if (data.maxLength != null && decoration.isCounterEnabled) {
            Text(
                text = "${data.actualText.length}/${data.maxLength}",
                modifier = Modifier
                    .tag("${testTag}_labelCounter", counterContentDescription),
                style = accessibleStyle(
                    theme.decision.typography.helperText(accessibility.fontScaling),
                    decoration.type.counterColor(theme.colors)
                )
            )
        }

        if (isTalkBackEnabled && !decoration.type.isHelper) {
            // Keyed on Unit, the effect runs once each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                // If the branch leaves composition during this 300 ms wait, the effect is
                // cancelled and nothing is announced or focused.
                delay(300)
                // Success and Helper states announce the message text; other states only move
                // focus to the message.
                if (decoration.type is HelperMessageState.Success ||
                    decoration.type is HelperMessageState.Helper
                ) {
                    localView.announceForAccessibility(data.message)
                }
                errorSuccessFocusRequester.requestFocus()
            }
        }
    }
}
