/*
 * Renders a failure screen as one centered column: an illustration, a title marked as a heading, a
 * description, an optional detail line, an optional shortcut button and one or two large action
 * buttons. A weighted spacer pushes the action buttons below the content when the column has spare
 * height. The shortcut button is assembled from several builders whose results go together into
 * one rounded-button composable, and its taps are throttled through a timestamp kept in
 * TimestampHolder. When asked, focus moves to the title once, after the first composition.
 */
package com.calnono.one.pl.ui.view.finalview

import accessibility.plainToAnnotatedString
import android.os.SystemClock
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import resources.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

/**
 * Marks the title as a heading so screen-reader users can jump straight to it.
 */
private fun applyTitleSemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.heading()
}

/**
 * Applies the same heading semantics as the title, so the detail line is also announced as a
 * heading.
 */
private fun applyDescriptionSemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.heading()
}

/**
 * Only primaryButton is required; each optional section is skipped when its argument is null.
 * requestTitleFocus is read once, on first composition.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun FinalFailureView(
    title: String,
    description: String,
    detail: String? = null,
    shortcutButton: FinalViewButtonData? = null,
    primaryButton: FinalViewButtonData,
    secondaryButton: FinalViewButtonData? = null,
    requestTitleFocus: Boolean = false,
) {
    // Remembered so the same requester survives recomposition; the title attaches it and the
    // LaunchedEffect at the end uses it.
    val titleFocusRequester = remember { FocusRequester() }

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the illustration as decorative, so screen readers skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.failure_illustration),
            contentDescription = null,
            modifier =
            Modifier
                .padding(vertical = 24.dp)
                .size(80.dp),
        )

        // The focusRequester modifier must be attached here, because the effect at the end calls
        // requestFocus on this same requester.
        Text(
            text = title,
            modifier =
            Modifier
                .semantics { applyTitleSemantics(this)}
                .focusRequester(titleFocusRequester),
            style = FlameConfigState.config.typography().titleStyle(true),
            textAlign = TextAlign.Center
        )

        Text(
            text = description,
            modifier =
            Modifier
                .padding(top = 8.dp),
            style =
            FlameConfigState.config
                .typography()
                .bodyStyle(true),
            textAlign = TextAlign.Center
        )

        // Skips both null and empty text, so detail = "" shows nothing, while a blank " " is still
        // rendered.
        if (detail?.isNotEmpty() == true) {
            Text(
                text = detail,
                modifier =
                Modifier
                    .padding(top = 24.dp)
                    .semantics { applyDescriptionSemantics(this) },
                style =
                FlameConfigState.config
                    .typography()
                    .titleStyle(true),
                textAlign = TextAlign.Center
            )
        }

        // The shortcut appears only when the button data and its icon are both present; the null
        // check lets shortcutButton be used as non-null below.
        if (shortcutButton?.buttonIcon != null) {
            // The transition spec is built where it is declared, while the other builders are
            // built at the call site below.
            val shortcutConfig = ShortcutConfigBuilder().apply {
                enabled = true
            }
            val infoTagData = InfoTagDataBuilder().apply {
                text = shortcutButton.buttonText.plainToAnnotatedString()
                contentDescription = shortcutButton.buttonText
            }
            val buttonDecoration = RoundedButtonDecorationBuilder().apply {
                iconColor = null
                type = FlameShortcutButtonType.VERTICAL
            }
            val buttonTransitionSpec = ButtonTransitionSpecBuilder().apply {
                // The last accepted tap time lives in TimestampHolder, not in this composable, so
                // it persists across recompositions. For example, with a stored time of 10,000 ms,
                // a tap at 10,300 ms (difference 300) is dropped, and a tap at 10,451 ms is
                // accepted. A difference of exactly 450 is also dropped.
                onFinish = {
                    // Ignore taps that come within 450 ms of the previous one
                    val currentTime = SystemClock.elapsedRealtime()
                    if (currentTime - TimestampHolder.getTimestamp() > 450L) {
                        // The timestamp is stored before the click handler runs, using a fresh
                        // clock read rather than currentTime.
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        shortcutButton.buttonClicked()
                    }
                }
            }.build()
            val buttonData = FlameShortcutRoundedButtonDataBuilder().apply {
                text = shortcutButton.buttonText
                tagData = infoTagData.build()
                icon = FlameImage.Resource(shortcutButton.buttonIcon)
                contentDescription = shortcutButton.buttonText
            }
            flameShortcutRoundedButtonCompose(
                buttonData = buttonData.build(),
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                decoration = buttonDecoration.build(),
                transitionSpec = buttonTransitionSpec,
                config = shortcutConfig.build(),
            )
        }

        // The weight takes whatever height the column has left, so the buttons sit below the
        // content instead of directly under it.
        Spacer(Modifier.weight(1F))

        // The primary button's action is passed through directly, with none of the tap throttling
        // the shortcut uses.
        FlamePelmeTor(
            data = PelmeTorData(title = primaryButton.buttonText),
            interaction = PelmeTorInteraction(
                action = primaryButton.buttonClicked
            ),
            decoration =
            ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = PelmeTorType.Primary,
            ),
        )

        // The secondary button is added only when one is given, with 8 dp above it to separate it
        // from the primary button.
        if (secondaryButton != null) {
            FlamePelmeTor(
                data = PelmeTorData(title = secondaryButton.buttonText),
                interaction = PelmeTorInteraction(
                    action = secondaryButton.buttonClicked
                ),
                decoration =
                ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Secondary,
                ),
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // Keyed on Unit, the effect runs once each time this view enters composition, after the
        // title's focus requester is attached. A later change to requestTitleFocus does not run it
        // again.
        LaunchedEffect(Unit) {
            if (requestTitleFocus) {
                titleFocusRequester.requestFocus()
            }
        }
    }
}
