/*
 * Draws a radio button row with an icon and a label, followed by optional assistive text, an
 * action link, helper text or an error message, each shown only in certain access states.
 * flameRadioButton reads the selection from data and reports taps through interaction.onSelected
 * with the inverted selection, so the caller owns the state. Taps pass through a throttle whose
 * last-tap time lives in the shared ClickThrottleState. Colours, spacing and typography come from
 * the theme, and each element gets a test tag built from tagPrefix. The private showErrorMessage
 * draws the error row in the Error state.
 */
package radiobutton

import accessibility.tag
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import theme.FlameTheme

/**
 * Draws the error row below the radio: a spacer of errorSpacing, then the error icon and the
 * message side by side. The spacing parameter supplies colours and typography as well as sizes.
 * errorText only feeds the message's tag, while isError picks the caption style.
 */
@Composable
private fun showErrorMessage(
    errorMessage: String,
    spacing: FlameTheme,
    tagPrefix: String,
    isError: Boolean,
    errorText: String? = null,
) {
    Spacer(modifier = Modifier.padding(bottom = spacing.spacing.errorSpacing))

    // Icon and message are read by accessibility services as a single element
    Row(
        modifier = Modifier
            .clickable {}
            .semantics(mergeDescendants = true) {},
    ) {
        // The icon has no content description, so the merged row is announced by the message text
        // alone.
        Image(
            modifier = Modifier.size(spacing.spacing.iconSize).tag("${tagPrefix}_iconError"),
            painter = FlameImage.Resource(IconKeys.errorIcon).painter(),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.padding(end = spacing.spacing.contentGap))

        // The message always uses the theme's error colour, while the caption style still varies
        // with isError.
        Text(
            text = errorMessage,
            modifier = Modifier.tag("${tagPrefix}_errorText", errorText),
            color = spacing.color.textError,
            style = spacing.typography.captionDefault(isError),
        )
    }
}

/**
 * Selection comes from data.isSelected and changes only when the caller handles onSelected and
 * supplies new data. decoration.state decides which optional lines appear, and with the default
 * builders no accessibility texts are set.
 */
@Composable
internal fun flameRadioButton(
    data: RadioButtonDataSource,
    modifier: Modifier = Modifier,
    decoration: RadioButtonDecoration = RadioButtonDecorationBuilder().build(),
    interaction: ScreenSharingComponent = RadioButtonInteractionBuilder().build(),
    accessibility: RadioButtonAccessibility = RadioButtonParamsBuilder().build(),
    tagPrefix: String = "radioButton",
    theme: FlameTheme = FlameConfigState.getConfig(),
) {
    // The outer column carries the base tag and the overall content description, and the rows
    // inside it are separated by contentGap.
    Column(
        modifier = modifier.tag(tagPrefix, accessibility.contentDescription),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.contentGap),
    ) {
        val selected = data.isSelected
        // Only the disabled state blocks selection
        val enabled = listOf(AccessMode.Enabled, AccessMode.Error, AccessMode.Link).contains(decoration.state)
        // Remembered so the same interaction source survives recompositions; with indication set
        // to null, no press indication is drawn.
        val clickInteraction = remember { MutableInteractionSource() }
        val debounceTime = interaction.customDebounceTimeMs
        // The whole row, icon plus label, is the single tap target, exposed with the RadioButton
        // role; when enabled is false, as in Disabled, taps never reach onClick.
        Row(
            modifier = Modifier.selectable(
                selected = selected,
                interactionSource = clickInteraction,
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = {
                    // Clicks that come too soon after the previous one are ignored
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (elapsedRealtime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: debounceTime)) {
                        // The caller receives the inverse of the current selection and decides the
                        // new state; this composable stores none. A non-null lastInterval
                        // overrides debounceTime. The timestamp is updated even for ignored
                        // clicks, so rapid taps keep extending the window. With a 500 ms window, a
                        // click at 1000 and another at 1300 means the second is ignored, and the
                        // next counts only after 1800. The timestamp lives in ClickThrottleState,
                        // so all its callers share one window.
                        interaction.onSelected?.invoke(!data.isSelected)
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                },
            ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.contentGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed at 24 dp; decoration picks the icon for the current selection.
            Image(
                modifier = Modifier.size(24.dp).tag("${tagPrefix}_radio"),
                painter = decoration.icon(data.isSelected).painter(),
                contentDescription = null,
            )
            // A null label renders as empty text rather than hiding the row; the label switches to
            // the disabled colour only in the Disabled state.
            Text(
                modifier = Modifier
                    .padding(vertical = theme.spacing.labelVerticalPadding)
                    .tag("${tagPrefix}_label", accessibility.labelText),
                text = (data.text ?: "").toAnnotatedString(),
                color = theme.color.textPrimary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
                style = decoration.labelStyle(accessibility, theme),
            )
        }
        val assistiveText = data.assistiveText
        // Null, empty or whitespace-only assistive text skips the line entirely, so "  " shows
        // nothing.
        if (!assistiveText.isNullOrBlank()) {
            Text(
                text = assistiveText,
                modifier = Modifier
                    .padding(start = theme.spacing.textStartPadding, end = theme.spacing.textEndPadding)
                    .tag("${tagPrefix}_assistiveText", accessibility.assistiveText),
                style = theme.typography.captionDefault(accessibility.isError),
                color = theme.color.textSecondary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
            )
        }
        val actionLink = data.actionLink
        // The link appears only in the Link state, and only when a link phrase is supplied.
        if (decoration.state == AccessMode.Link && actionLink != null) {
            // The link's click is forwarded to interaction.onLinkClicked, and its spoken text
            // comes from accessibility.actionLinkText; the link is always marked important for
            // accessibility.
            FlameActionLink(
                data = actionLink,
                modifier = Modifier.padding(start = theme.spacing.textStartPadding),
                interaction = ActionLinkInteractionBuilder().apply {
                    setOnClick(interaction.onLinkClicked)
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    setContentDescription(accessibility.actionLinkText)
                    setImportantForAccessibility(true)
                }.build(),
                testTag = "${tagPrefix}_actionLink",
            )
        }
        val helperText = data.helperText
        // Helper text is suppressed in the Error state so the error message takes its place; in
        // any other state, Disabled included, it shows when not blank.
        if (decoration.state != AccessMode.Error && !helperText.isNullOrBlank()) {
            Text(
                text = helperText,
                modifier = Modifier
                    .padding(end = theme.spacing.textEndPadding)
                    .tag("${tagPrefix}_helperText", accessibility.helperText),
                style = theme.typography.captionDefault(accessibility.isError),
                color = theme.color.textSecondary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
            )
        }
        // The error row needs both the Error state and a non-blank message, so Error with a blank
        // message shows neither helper text nor error text.
        if (decoration.state == AccessMode.Error && !data.errorMessage.isNullOrBlank()) {
            showErrorMessage(data.errorMessage.orEmpty(), theme, tagPrefix, accessibility.isError, accessibility.errorText)
        }
    }
}
