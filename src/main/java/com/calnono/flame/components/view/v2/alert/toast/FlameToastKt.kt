/*
 * Draws a toast as one Row on a rounded dark surface; a second composable hosts that same Row in a
 * focusable Popup. Close requests reach ToastInteraction.onCloseClick in three ways: from the
 * close icon, from a horizontal swipe past a density-scaled threshold, and, in the popup, from its
 * dismiss request. The toast never removes itself. The popup variant positions itself by
 * data.viewPosition and asks for focus each time new toast data is shown.
 */
package com.calnono.flame.components.view.v2.alert.toast

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.remember
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import kotlin.math.abs

/** A horizontal drag longer than this closes a toast whose data enables swipe close. */
private val SWIPE_CLOSE_DISTANCE = 96.dp

/**
 * The in-app toast: an optional icon, the optional title over the label, an optional action link
 * and the close icon, on the dark toast surface. The close icon and a long enough swipe (when
 * [ToastData.enableSwipeClose]) call [ToastInteraction.onCloseClick]; the action link calls
 * [ToastInteraction.onActionLinkClick].
 */
@Composable
fun FlameToast(
    modifier: Modifier = Modifier,
    accessibility: ToastAccessibility = ToastAccessibilityBuilder().build(),
    data: ToastData,
    interaction: ToastInteraction = ToastInteractionBuilder().build(),
    theme: FlameTheme = FlameConfigState.config,
    tagPrefix: String = "toast"
) {
    // Converted with the current density so the threshold stays 96 dp on any screen: 96 px at
    // density 1 and 288 px at density 3.
    val swipeDistance = with(LocalDensity.current) { SWIPE_CLOSE_DISTANCE.toPx() }
    // Stays the empty Modifier when swipe close is off, so then(swipeModifier) adds nothing.
    var swipeModifier: Modifier = Modifier
    if (data.enableSwipeClose) {
        // Keyed on data, so the gesture detector and its running total restart when a new toast is
        // passed.
        swipeModifier = Modifier.pointerInput(data) {
            // Signed drag amounts are summed and abs is taken only at the end. So either direction
            // closes the toast, but a drag of 80 px right and then 80 px back nets 0 and does not.
            // At density 1, drags of +40 and +70 px give 110 > 96, so onCloseClick runs once when
            // the finger lifts.
            var dragged = 0f
            detectHorizontalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = { if (abs(dragged) > swipeDistance) interaction.onCloseClick() },
                onHorizontalDrag = { _, amount -> dragged += amount }
            )
        }
    }
    val textColor = theme.color.colorNeutral02
    // The first padding leaves a margin outside the surface. The swipe modifier sits after the
    // background, so drags are caught only on the surface, and the second padding spaces the
    // content from its edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(theme.spacing.sizeSpacing04)
            .background(theme.color.colorPrimary12, RoundedCornerShape(theme.spacing.sizeSpacing02))
            .then(swipeModifier)
            .padding(theme.spacing.sizeSpacing04)
            .tag(tagPrefix)
            .then(
                if (accessibility.isImportantForAccessibility && accessibility.toastContentDescription != null) {
                    // Set only when the toast is important for accessibility and a description
                    // exists; otherwise this Row gets no description of its own.
                    Modifier.semantics { contentDescription = accessibility.toastContentDescription!! }
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null description; without its own colour filter it is
        // tinted with the text colour, and its spacer is only added along with it.
        data.toastIcon?.let { toastIcon ->
            Image(
                painter = toastIcon.icon.painter,
                contentDescription = null,
                colorFilter = toastIcon.icon.colorFilter ?: ColorFilter.tint(textColor),
                modifier = Modifier.size(toastIcon.iconSize).tag("${tagPrefix}_icon")
            )
            Spacer(modifier = Modifier.width(theme.spacing.sizeSpacing03))
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            data.title?.let { title ->
                Text(
                    text = title,
                    style = theme.decisionTypography.bodyMediumStrong(accessibility.isFontScaling).copy(color = textColor),
                    modifier = Modifier.tag("${tagPrefix}_title")
                )
            }
            Text(
                text = data.label,
                style = theme.decisionTypography.bodyMediumDefault(accessibility.isFontScaling).copy(color = textColor),
                modifier = Modifier.tag("${tagPrefix}_label")
            )
            // Only the link and the close icon are clickable; the Row itself is not, so taps
            // elsewhere on the toast do nothing.
            data.actionLinkText?.let { actionLinkText ->
                Text(
                    text = actionLinkText,
                    style = theme.decisionTypography.actionLink(accessibility.isFontScaling).copy(color = textColor),
                    modifier = Modifier
                        .padding(top = theme.spacing.sizeSpacing01)
                        .clickable(role = Role.Button) { interaction.onActionLinkClick() }
                        .tag("${tagPrefix}_actionLink", accessibility.actionLinkContentDescription)
                )
            }
        }
        Spacer(modifier = Modifier.width(theme.spacing.sizeSpacing03))
        // The close icon is always shown, and its description is passed both to the Image and to
        // tag.
        Image(
            painter = data.closeIcon.painter,
            contentDescription = accessibility.closeIconContentDescription,
            colorFilter = data.closeIcon.colorFilter ?: ColorFilter.tint(textColor),
            modifier = Modifier
                .size(theme.spacing.sizeSpacing06)
                .clickable(role = Role.Button) { interaction.onCloseClick() }
                .tag("${tagPrefix}_close", accessibility.closeIconContentDescription)
        )
    }
}

/**
 * The toast for TalkBack users: the same content in a focusable popup, which takes the
 * accessibility focus when it opens so the toast is read out; it stays until it is closed.
 */
@Composable
fun PopUpFlameToast(
    data: ToastData,
    modifier: Modifier = Modifier,
    accessibility: ToastAccessibility = ToastAccessibilityBuilder().build(),
    interaction: ToastInteraction = ToastInteractionBuilder().build(),
    tagPrefix: String = "toast",
    theme: FlameTheme = FlameConfigState.config
) {
    val focusRequester = remember { FocusRequester() }
    // focusable true lets the popup take focus and receive dismiss requests, such as back; each
    // one is handed to onCloseClick.
    Popup(
        alignment = if (data.viewPosition == FlameToastViewPosition.Top) Alignment.TopCenter else Alignment.BottomCenter,
        onDismissRequest = { interaction.onCloseClick() },
        properties = PopupProperties(focusable = true)
    ) {
        FlameToast(
            modifier = modifier.focusRequester(focusRequester),
            accessibility = accessibility,
            data = data,
            interaction = interaction,
            theme = theme,
            tagPrefix = tagPrefix
        )
    }
    // Keyed on data, so each new toast asks for focus again; runCatching swallows the exception
    // requestFocus throws when the requester is not yet attached.
    LaunchedEffect(data) {
        runCatching { focusRequester.requestFocus() }
    }
}
