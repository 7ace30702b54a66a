package radiobutton

import accessibility.tag
import accessibility.toAnnotatedText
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
import graphics.IconSource
import app.ids3.IconKeys
import theme.FlameTheme

/**
 * Draws the error icon and message below the radio button. The parameter named spacing is the
 * whole theme; spacing, colour and typography all come from it.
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
        // The icon carries no description because the message text beside it already states the
        // error.
        Image(
            modifier = Modifier.size(spacing.spacing.iconSize).tag("${tagPrefix}_iconError"),
            painter = IconSource.Drawable(IconKeys.errorIcon).asPainter(),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.padding(end = spacing.spacing.contentGap))

        Text(
            text = errorMessage,
            modifier = Modifier.tag("${tagPrefix}_errorText", errorText),
            color = spacing.color.textError,
            style = spacing.typography.errorStyle(isError),
        )
    }
}

@Composable
public fun flameRadioButton(
    dataSource: RadioButtonDataSource,
    modifier: Modifier = Modifier,
    decoration: RadioButtonDecoration = RadioButtonDecorationBuilder().build(),
    interactionSource: RadioButtonInteractionSource = RadioButtonInteractionBuilder().build(),
    accessibility: RadioButtonAccessibility = RadioButtonParamsBuilder().build(),
    tagPrefix: String = "radioButton",
    theme: FlameTheme = FlameConfigState.getConfig(),
) {
    Column(
        modifier = modifier.tag(tagPrefix, accessibility.contentDescription),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.contentGap),
    ) {
        val selected = dataSource.isSelected
        // Only the disabled state blocks selection
        val enabled = listOf(AccessMode.Enabled, AccessMode.Error, AccessMode.WithAction).contains(decoration.state)
        // Remembered so the same interaction source survives recomposition instead of being
        // recreated each time.
        val clickInteraction = remember { MutableInteractionSource() }
        val debounceTime = interactionSource.debounceTime
        // The whole row is the selectable target and has no ripple. Role and selected state give
        // accessibility services what they need.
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
                    if (elapsedRealtime - ClickThrottleState.lastClickTime > (ClickThrottleState.clickThreshold ?: debounceTime)) {
                        // The caller receives the inverse of the current selection and decides the
                        // new state; this composable stores none. A non-null clickThreshold
                        // overrides debounceTime. The timestamp is updated even for ignored
                        // clicks, so rapid taps keep extending the window. With a 500 ms window, a
                        // click at 1000 and another at 1300 means the second is ignored, and the
                        // next counts only after 1800. The timestamp lives in ClickThrottleState,
                        // so all its callers share one window.
                        interactionSource.onClick?.invoke(!dataSource.isSelected)
                    }
                    ClickThrottleState.lastClickTime = SystemClock.elapsedRealtime()
                },
            ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.contentGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No description here, because the selected state is announced through the row's radio
            // button role.
            Image(
                modifier = Modifier.size(24.dp).tag("${tagPrefix}_radio"),
                painter = decoration.icon(dataSource.isSelected).painter(),
                contentDescription = null,
            )
            Text(
                modifier = Modifier
                    .padding(vertical = theme.spacing.labelVerticalPadding)
                    .tag("${tagPrefix}_label", accessibility.labelText),
                text = dataSource.text.toAnnotatedText(),
                color = theme.color.textPrimary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
                style = decoration.labelStyle(accessibility, theme),
            )
        }
        val assistiveText = dataSource.assistiveText
        // Null or blank assistive text renders nothing.
        if (!assistiveText.isNullOrBlank()) {
            Text(
                text = assistiveText,
                modifier = Modifier
                    .padding(start = theme.spacing.textStartPadding, end = theme.spacing.textEndPadding)
                    .tag("${tagPrefix}_assistiveText", accessibility.assistiveText),
                style = theme.typography.captionStyle(accessibility.isError),
                color = theme.color.textSecondary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
            )
        }
        val actionLink = dataSource.actionLink
        // The link appears only in the WithAction state, and only when a link phrase is supplied.
        if (decoration.state == AccessMode.WithAction && actionLink != null) {
            FlameActionLink(
                phrase = actionLink,
                modifier = Modifier.padding(start = theme.spacing.textStartPadding),
                interaction = ActionLinkInteractionBuilder().apply {
                    onClick(interactionSource.onActionLinkClick)
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription(accessibility.actionLinkText)
                    isEnabled(true)
                }.build(),
                selector = "${tagPrefix}_actionLink",
            )
        }
        val helperText = dataSource.helperText
        // In the Error state the helper text gives way to the error message below.
        if (decoration.state != AccessMode.Error && !helperText.isNullOrBlank()) {
            Text(
                text = helperText,
                modifier = Modifier
                    .padding(end = theme.spacing.textEndPadding)
                    .tag("${tagPrefix}_helperText", accessibility.helperText),
                style = theme.typography.captionStyle(accessibility.isError),
                color = theme.color.textSecondary.takeIf { decoration.state != AccessMode.Disabled } ?: theme.color.textDisabled,
            )
        }
        // A blank error message shows nothing, even in the Error state.
        if (decoration.state == AccessMode.Error && dataSource.errorMessage.isNotBlank()) {
            showErrorMessage(dataSource.errorMessage, theme, tagPrefix, accessibility.isError, accessibility.errorText)
        }
    }
}
