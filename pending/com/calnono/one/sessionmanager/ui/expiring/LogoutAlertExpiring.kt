/*
 * Builds the session-expiring alert as a Compose view: an icon, a title, explanatory text and two
 * equal-width buttons. It also builds the dialog fragment that hosts the alert. LogoutAlertView
 * holds no state of its own. It passes the caller's onExitClick and onStayClick straight to the
 * buttons, so the caller owns what exiting or staying does. createLogoutAlertFragment gets a
 * LogoutAlertExpiringFragment from BottomSheetFactory and sets the close callback before handing
 * it back.
 */
package com.calnono.one.sessionmanager.ui.expiring

import accessibility.tag
import alert.BottomSheetFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.ids3.IconKeys
import strings.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun LogoutAlertView(onExitClick: () -> Unit, onStayClick: () -> Unit) {
    // Arrangement.Top stacks the children with no gaps between them, so all vertical spacing comes
    // from each child's own padding.
    Column(
        modifier = Modifier.background(color = AppColorPalette.color06),
        verticalArrangement = Arrangement.Top
    ) {
        // A null contentDescription leaves the image without a spoken label, and the tag gives
        // tests a way to find it.
        Image(
            painter = painterResource(IconKeys.sessionExpired),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 10.dp)
                .size(64.dp)
                .align(Alignment.CenterHorizontally).tag("sessionExpired_image")
        )
        // The title and body load through StringLoader, while the button labels use
        // stringResource; all of them take their ids from ResourceIds.
        Text(
            text = StringLoader.getString(ResourceIds.sessionExpiringTitle),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp).tag("sessionExpired_title_yourSessionIsExpiring"),
            fontSize = 24.sp,
            style = OneTextStyle.titleStyle(true)
        )
        // focusable lets focus land on the message text itself, not only on the buttons below it.
        Text(
            text = StringLoader.getString(ResourceIds.sessionExpiringText),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 14.dp, end = 24.dp)
                .focusable(enabled = true)
                .tag("sessionExpired_text_yourSessionIsExpiring"),
            fontSize = 16.sp,
            style = OneTextStyle.oneB300Regular(true)
        )
        // Each button's weight(1f) splits the row's leftover width evenly. For example, a 360dp
        // row minus 32dp of side padding and a 16dp gap leaves 312dp, so each button gets 156dp.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Secondary,
                text = stringResource(ResourceIds.sessionExpiringExit),
                onClick = onExitClick,
                modifier = Modifier.weight(1f),
                enabled = true,
                testTag = "sessionExpiredExit"
            )
            // The Primary "stay" button comes second, so in a left-to-right layout it sits at the
            // trailing end.
            OneFloatingButtonRegular(
                type = OneFloatingButtonType.Primary,
                text = stringResource(ResourceIds.sessionExpiringStay),
                onClick = onStayClick,
                modifier = Modifier.weight(1f),
                enabled = true,
                testTag = "stay"
            )
        }
    }
}

/**
 * Returns the fragment with onCloseAction already set as its close listener; the caller still has
 * to show it.
 */
fun createLogoutAlertFragment(onCloseAction: () -> Unit): DialogFragment {
    val fragment = BottomSheetFactory.newInstance(LogoutAlertExpiringFragment::class.java)
    fragment.setCloseListener(onCloseAction)
    return fragment
}
