/*
 * Builds a success screen as one centred column. From top to bottom it shows a decorative image, a
 * title heading, a description, an optional extra heading and an optional icon shortcut button. A
 * weighted spacer then pushes a primary button and an optional secondary button to the bottom.
 * Each ButtonData supplies text, an optional icon and a click callback to the Flame button
 * components. Only the shortcut's callback goes through a debounce whose last-accepted time is
 * kept in the shared ClickDebounce.lastClickTime. When requested, focus moves to the title once,
 * after the screen first enters composition.
 */
package com.calnono.one.pl.ui.view.finalview

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorData
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose
import debounce.ClickDebounce
import app.ui.wrapper.FlameImage
import resources.R
import text.contentDescriptionOf
import com.calnono.one.pl.ui.view.finalview.FinalViewButtonData as ButtonData
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout as Layout
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder as DecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder as SpecBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder as ConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder as InfoBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder as DataBuilder
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType as Type
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration as Decoration
import pelmetor.PelmeTorInteraction as Interaction

/**
 * This is the minimum gap in milliseconds of SystemClock.elapsedRealtime between two accepted
 * shortcut taps. A tap must be strictly more than this after the last accepted one.
 */
private const val SHORTCUT_BUTTON_PRESS_DEBOUNCE_TIME = 450L

/**
 * The shortcut button is drawn only when shortcutButton has a non-null buttonIcon. extraText is
 * drawn only when it is neither null nor empty.
 */
@Composable
fun FinalSuccessView(
    title: String,
    description: String,
    extraText: String? = null,
    shortcutButton: ButtonData? = null,
    primaryButton: ButtonData,
    secondaryButton: ButtonData? = null,
    requestTitleFocus: Boolean = false,
) {
    // remember keeps one FocusRequester across recompositions. The requester attached to the title
    // is therefore the same one the LaunchedEffect later asks for focus.
    val titleFocusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_final_success),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .size(80.dp),
        )
        // Heading semantics let screen-reader users jump to the title. The focusRequester modifier
        // links the title to titleFocusRequester.
        Text(
            text = title,
            modifier = Modifier
                .semantics { heading() }
                .focusRequester(titleFocusRequester),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.title(true),
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.body(true),
        )
        if (!extraText.isNullOrEmpty()) {
            Text(
                text = extraText,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .semantics { heading() },
                textAlign = TextAlign.Center,
                style = FlameConfigState.config.typography.title(true),
            )
        }
        // Inside this block shortcutButton is smart-cast to non-null. If the button has no icon,
        // nothing is drawn, not even a text-only button.
        if (shortcutButton?.buttonIcon != null) {
            FlameShortcutRoundedButtonCompose(
                data = DataBuilder()
                    .setText(shortcutButton.buttonText)
                    .setTagData(
                        InfoBuilder()
                            .setContentDescription(contentDescriptionOf(shortcutButton.buttonText))
                            .setText(shortcutButton.buttonText)
                            .build(),
                    )
                    .setIcon(FlameImage.Resource(shortcutButton.buttonIcon))
                    .setContentDescription(shortcutButton.buttonText)
                    .build(),
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                decoration = DecorationBuilder()
                    .setIconColor(null)
                    .setType(FlameShortcutButtonType.VERTICAL)
                    .build(),
                spec = SpecBuilder()
                    .setOnFinish { shortcutButton.let {
                        // Ignores taps that come too soon after the previous accepted one
                        if ((SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime) > SHORTCUT_BUTTON_PRESS_DEBOUNCE_TIME) {
                            // The timestamp is stored before the callback runs. Taps that arrive
                            // while the callback is still running then fall inside the window. For
                            // example, if the last accepted tap was at 10,000 ms, a tap at 10,300
                            // ms is ignored because 300 is not more than 450. A tap at 10,451 ms
                            // is accepted. The time is kept on ClickDebounce, so any other code
                            // that reads or writes it shares this window.
                            ClickDebounce.lastClickTime = SystemClock.elapsedRealtime()
                            shortcutButton.buttonClicked()
                        }
                    } }.build(),
                config = ConfigBuilder()
                    .setEnabled(true)
                    .build(),
            )
        }
        // A weight of 1f takes all leftover column height, which holds the buttons at the bottom.
        // If the content above fills the screen, the spacer shrinks to zero height.
        Spacer(Modifier.weight(1f))
        // The primary button is always drawn. Its callback is passed straight through, with no
        // debounce.
        FlamePelmeTor(
            data = PelmeTorData(primaryButton.buttonText),
            decoration = Decoration(
                layout = Layout.Large(whiteSpace = true),
                type = Type.Primary,
            ),
            interaction = Interaction(
                onClick = primaryButton.buttonClicked,
            ),
        )

        // When present, the secondary button sits 8dp below the primary one.
        if (secondaryButton != null) FlamePelmeTor(
            modifier = Modifier.padding(top = 8.dp),
            data = PelmeTorData(secondaryButton.buttonText),
            decoration = Decoration(
                layout = Layout.Large(whiteSpace = true),
                type = Type.Secondary,
            ),
            interaction = Interaction(
                onClick = secondaryButton.buttonClicked,
            ),
        )
        // With Unit as the key, this effect runs once when the column enters composition. A later
        // change to requestTitleFocus does not start it again. It runs after the modifiers are
        // applied, so the requester is already attached to the title.
        LaunchedEffect(Unit) {
            if (requestTitleFocus) {
                titleFocusRequester.requestFocus()
            }
        }
    }
}
