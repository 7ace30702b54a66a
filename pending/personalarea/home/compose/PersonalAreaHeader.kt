/*
 * Draws a header with a circular avatar, the user's name and, when a header click handler is
 * given, an action label and icon, with a divider underneath. The avatar and the header box each
 * have a click handler. Both handlers read and overwrite the same TimestampHolder value, so they
 * debounce each other. Whether onClick is null decides both if the box is clickable and if the
 * label and icon appear. Accessibility mode only changes the top padding of the avatar and icon.
 */
package personalarea.home.compose

import accessibility.isAccessibilityModeEnabled
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import automation.automationTagRes
import automation.automationTagWithDescription
import app.util.android.TimestampHolder
import app.activity.result.DrawableIds
import app.compose.image.BitmapImage
import welmeno.WelmeNoItemIds
import strings.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * Debounce example: if the last accepted click was at 1000 ms elapsed, a tap at 1400 is dropped,
 * and so is one at exactly 1450 because the test is strictly greater. A tap at 1451 is accepted
 * and becomes the new stamp.
 */
@Composable
fun drawHeader(
    modifier: Modifier = Modifier,
    headerInfo: HeaderInfo,
    onImageClick: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // Clicks within 450 ms of the last accepted click are ignored
    val imgClick: () -> Unit = {
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() >
            450L
        ) {
            // The clock is read again here rather than reusing the earlier reading, so the next
            // 450 ms window starts from this acceptance.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onImageClick()

        }
    }

    // Decides in one place whether the box reacts to taps and whether the action label and icon
    // are drawn.
    val listener = onClick != null
    val click: () -> Unit = {
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() >
            450L
        ) {
            // This shares TimestampHolder.getTimestamp() with the avatar handler, so tapping the
            // avatar also blocks a header tap for 450 ms, and the reverse.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            // The ?. is needed only because onClick is nullable. The box only wires this lambda in
            // while listener is true.
            onClick?.invoke()
        }
    }
    Column(
        modifier.automationTag("personalAreaBtnData"),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The click area covers the padding because padding comes after clickable. When listener
        // is false the box ignores taps, but the avatar keeps its own handler.
        Box(
            modifier=Modifier
                .heightIn(min = 96.dp)
                .background(AppColorPalette.headerBackground)
                .clickable(enabled = listener, onClick = click)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
                .focusable(enabled = false),
            contentAlignment = Alignment.TopStart
        ) {

            val onAccessibility = isAccessibilityModeEnabled()
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Inside run, this is the avatar description string, passed to the automation tag
                // below.
                stringResource(ResourceIds.avatarDescription).run {
                    val topPadding = if (onAccessibility.not()) 0.dp else 8.dp
                    // The background and border are applied before clip, and the avatar stays
                    // clickable even when onClick is null.
                    BitmapImage(
                        Modifier
                            .padding(top = topPadding)
                            .size(64.dp)
                            .background(AppColorPalette.avatarBackground, CircleShape)
                            .border(1.dp, AppColorPalette.avatarBorder, CircleShape)
                            .clickable(role = Role.Button, onClick = imgClick)
                            .clip(CircleShape)
                            .automationTagWithDescription(WelmeNoItemIds.avatar, description = this),
                        headerInfo.avatar,
                        WelmeNoItemIds.avatar
                    )

                }

                // weight(1f) gives this column the width left over by the avatar and icon. Merged
                // semantics make the name and label one element with the Button role.
                Column(modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .automationTag("personalAreaLabelUserName")
                    .semantics(mergeDescendants = true) { role = Role.Button }) {
                    Text(
                        modifier = Modifier.automationTag("userName"),
                        text = headerInfo.userName,
                        style = OneTextStyle.oneH300Bold(),

                    )
                        // The label only appears with a header handler, matching the box's
                        // clickable state.
                        if (listener)
                            Text(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .automationTagRes(ResourceIds.actionLabel),
                                text = stringResource(ResourceIds.actionLabel),
                                style = OneTextStyle.oneB300Regular(),
                            )
                }
                if (listener)
                    // The icon has no content description, so accessibility services skip it. Its
                    // top padding doubles in accessibility mode.
                    Image(
                        painter = painterResource(DrawableIds.actionIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = if (onAccessibility) 32.dp else 16.dp)
                            .automationTagRes(DrawableIds.actionIcon),
                    )
            }
        }
        // The 1 dp divider sits below the box, outside its clickable area.
        Divider(
            color = AppColorPalette.dividerColor,
            thickness = 1.dp,
        )
    }
}
