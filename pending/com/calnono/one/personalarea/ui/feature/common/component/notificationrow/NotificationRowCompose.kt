/*
 * Draws one notification-permission row with a title, a tooltip icon and a small toggle switch,
 * all driven by a ToggleItem. The switch state and its accessibility text both come from
 * toggleItem.isChecked(). Tapping the icon calls showToolTip. Switch changes pass a time throttle
 * before reaching onClickToggle, and that throttle reads and writes the timestamp kept in
 * TimestampHolder, which other code may also touch.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import app.settings.model.NotificationsPermissionItem
import DR.AppTypography
import app.util.android.TimestampHolder
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitchContent
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription
import com.calnono.flame.components.view.selectable.ToggleSwitchSize
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowViewModel.ToggleItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources5.ResourceIds
import app.activity.result.DrawableIds
import accessibility.addAppTagAutomation

interface NotificationRowCompose {

    /**
     * As a default method of the interface, every implementer gets this composable unchanged. It
     * keeps no state of its own, so each recomposition rebuilds all values from toggleItem.
     */
    @Composable
    fun NotificationPermissionRow(
        toggleItem : ToggleItem
    ) {
        // Supplies the automation tag keys, title and switch, that the text and the toggle use
        // below.
        val notificationsPermission = NotificationsPermissionItem()
        val toggleState = if(toggleItem.isChecked()) ToggleState.ToggleStateActive else ToggleState.ToggleStateInactive
        // Fills the permission-state template with the active or inactive label. Its toString()
        // becomes the switch's content description.
        val stateAnnotatedString = StringLoader.getString(
            ResourceIds.notificationPermissionState,
            arrayOf(
                StringReplacement.value().setValue(
                    stringResource(
                        if (toggleItem.isChecked())
                            ResourceIds.stateActive else ResourceIds.stateInactive
                    )
                )
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = StringLoader.getString(ResourceIds.notificationPermissionTitle),
                modifier = Modifier.addAppTagAutomation(notificationsPermission.title),
                style = AppTypography.titleMedium()
            )
            // Clipping comes before clickable, so the 20 dp tap area and its ripple stay inside
            // the rounded shape.
            Image(
                painter = painterResource(DrawableIds.icTooltip),
                contentDescription = stringResource(ResourceIds.notificationPermissionTooltip),
                modifier = Modifier
                    .size(20.dp)
                    .addAppTagAutomation("managementPermissionNotificationsTooltip")
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { toggleItem.showToolTip() }
            )
            // The weighted spacer takes up the leftover width, which pushes the switch to the
            // row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            ToggleSwitchContent(
                key = notificationsPermission.switch,
                size = ToggleSwitchSize.SMALL,
                toggleState = toggleState,
                modifier = Modifier.padding(4.dp),
                contentDescription = ToggleSwitchContentDescription(stateAnnotatedString.toString()),
                onToggleChanged = {
                    val isActive = it == ToggleState.ToggleStateActive
                    // Toggles arriving within this many milliseconds of the last accepted click are ignored
                    val throttleMillis = 450L
                    val throttledClick = {
                        val timestamp : Long = SystemClock.elapsedRealtime()
                        if (timestamp - TimestampHolder.getTimestamp() > throttleMillis) {
                            // Example: if the last accepted toggle was at 1000 ms, a toggle at
                            // 1300 ms gives 300, which is not above 450, so it is ignored. A
                            // toggle at 1500 ms gives 500, so it is accepted and becomes the new
                            // reference time.
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            // onClickToggle receives the negation of the state the switch reports,
                            // so a switch reporting Active passes false.
                            toggleItem.onClickToggle(!isActive)
                        }
                    }
                    throttledClick()
                }
            )
        }

        // A 1 dp gap is added in the caller's layout after the row.
        Spacer(Modifier.height(1.dp))
    }
}
