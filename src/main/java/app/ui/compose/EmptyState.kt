/*
 * Draws a centred empty-state block: an optional illustration spread over the padded area, behind
 * a column holding an optional title, a required description and an optional button. The outer Box
 * takes its padding from theme.spacing. The caller's modifier goes to the illustration box and the
 * column, not to the outer Box. Text styles follow darkTheme, and every test tag is built from the
 * testTag parameter plus a suffix.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import app.theme.text.FlameComposeTextStyle
import theme.FlameTheme
import accessibility.hiddenForSwitchAccess
import accessibility.tag as testTag

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    theme: FlameTheme = EmptyStateDefaults.theme,
    buttonContentDescription: String? = null,
    title: AnnotatedString? = null,
    description: AnnotatedString,
    buttonText: AnnotatedString? = null,
    darkTheme: Boolean = false,
    contentTag: String? = null,
    isAccessibilityVisible: Boolean = true,
    onButtonClick: (() -> Unit)? = null,
    throttleIntervalMs: Long = 450L,
    testTag: String = "emptyState",
    illustration: (@Composable BoxScope.() -> Unit)? = null,
) {

    // Width fills the parent and height wraps the content, so the padding here surrounds both the
    // illustration and the column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = theme.spacing.horizontal,
                vertical = theme.spacing.vertical
            )
    ) {
        illustration?.let {
            // matchParentSize sizes the illustration to the Box only after the column has
            // measured, so the illustration never makes the block taller.
            Box(modifier = modifier.matchParentSize()) {
                it()
            }
        }

        // Placed at the Box's centre; with defaults the tag is "emptyState".
        Column(
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .align(Alignment.Center)
                .testTag("$testTag")
                .then(
                    if (isAccessibilityVisible) {
                        // The empty Modifier leaves the chain unchanged when the block stays
                        // visible to accessibility.
                        Modifier
                    } else {
                        // Chained only when isAccessibilityVisible is false.
                        Modifier.hiddenForSwitchAccess()
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("${testTag}_title")
                        .padding(bottom = theme.spacing.titleBottom),
                    style = FlameComposeTextStyle.h5Bold(darkTheme),
                    textAlign = TextAlign.Center
                )
            }

            // The description is always shown, and its bottom padding is applied even when no
            // button follows.
            Text(
                text = description,
                modifier = Modifier
                    .testTag("${testTag}_description")
                    .padding(bottom = theme.spacing.descriptionBottom),
                style = FlameComposeTextStyle.bodyLargeRegular(darkTheme),
                textAlign = TextAlign.Center
            )

            // A button needs both text and a handler, and the text must not be empty; for example,
            // buttonText "" with a handler shows nothing.
            if (buttonText != null && onButtonClick != null && buttonText.isNotEmpty()) {
                // The click goes through a ThrottledAction built from throttleIntervalMs (450 by
                // default) and onButtonClick; the label becomes, for example, "emptyState_button".
                PelmeTor(
                    colors = ButtonColors.TertiaryColors,
                    buttonSize = ButtonSize.Small(),
                    buttonText = buttonText,
                    isEnabled = darkTheme,
                    contentDescription = buttonContentDescription,
                    buttonLabel = "${testTag}_button",
                    onClick = ThrottledAction(throttleIntervalMs, onButtonClick)
                )
            }
        }
    }
}
