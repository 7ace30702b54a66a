/*
 * Lays out a full-size column with its content centred horizontally: a fixed top gap, an icon, a
 * title and a description, then a primary floating button whose tap calls onClick. All texts come
 * from string resources, and the composable holds no state. Fixed spacers set the vertical
 * spacing. Because the column uses Arrangement.Top, any extra height stays below the button. The
 * title and description are grouped so that accessibility services treat them as one item.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds
import app.resources7.DrawableRes
import com.calnono.one.components.view.button.OneFloatingButtonRegular
import com.calnono.one.components.view.button.OneFloatingButtonType

@Composable
fun TurnOnNotificationViewContent(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The gaps of 76, 24, 12 and 24 dp set the spacing; changing one shifts everything below
        // it.
        Spacer(Modifier.height(76.dp))
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Image(painter = painterResource(id = DrawableRes.menuIcon), contentDescription = null)
        Spacer(Modifier.height(24.dp))
        // Title and description are read together by accessibility services
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In Compose Text an explicit fontSize takes precedence over the size in the passed
            // style, so 20 sp applies on top of titleStyle.
            Text(
                text = stringResource(ResourceIds.turnOnNotificationsTitle),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = OneTextStyle.titleStyle(
                    isSmall = false
                )
            )
            Spacer(Modifier.height(12.dp))
            // Only the description gets 16 dp side padding, which keeps its wrapped lines away
            // from the screen edges.
            Text(
                text = stringResource(ResourceIds.turnOnNotificationsDescription),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = OneTextStyle.bodyStyle(
                    isSmall = false
                )
            )
        }
        Spacer(Modifier.height(24.dp))

        // Wraps onClick in a lambda that calls it once on each tap.
        OneFloatingButtonRegular(
            OneFloatingButtonType.Primary,
            text = stringResource(ResourceIds.turnOnNotificationsButton),
            onClick = { onClick.invoke() },
        )
    }
}
