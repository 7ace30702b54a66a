/*
 * Shows the screen for when no notification is found: a column that fills the screen and starts at
 * the top, holding an icon, a centred title and a link styled with primary colours. The composable
 * holds no state. Tapping the link calls the caller's onClick and nothing else, so the caller
 * decides what the tap does.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import DR.OneTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds
import app.resources7.DrawableRes
import accessibility.toAnnotatedString

/**
 * onClick goes unchanged into the link's interaction builder, so only link taps reach it; the
 * image and title do nothing when tapped.
 */
@Composable
internal fun NotificationNotFoundView(
    onClick: () -> Unit
) {
    // The column fills the height but arranges its children from the top, so the fixed 76dp
    // spacer, not centring, decides how far down the icon starts.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(76.dp))
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it.
        Image(
            painter = painterResource(id = DrawableRes.menuIcon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The explicit 20.sp fontSize takes precedence over any size carried by the h5 style,
        // because direct Text parameters override the style.
        Text(
            text = stringResource(id = ResourceIds.notificationNotFoundTitle),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = OneTextStyle.h5(false)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The same action string resource is looked up twice: once turned into an annotated string
        // for the visible label, and once turned into a plain String for the content description,
        // so screen readers read out the visible text.
        FlameActionLink(
            decoration = ActionLinkDecorationBuilder().setType(
                type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
            ).build(),
            data = ActionLinkDataBuilder().setText(
                text = StringLoader.getString(
                    ResourceIds.notificationNotFoundAction
                ).toAnnotatedString()
            ).build(),
            interactions = ActionLinkInteractionBuilder().setOnClick(onClick).build(),
            accessibility = ActionLinkAccessibilityBuilder().setContentDescription(
                contentDescription = StringLoader.getString(ResourceIds.notificationNotFoundAction).toString()
            ).build()
        )
    }
}
