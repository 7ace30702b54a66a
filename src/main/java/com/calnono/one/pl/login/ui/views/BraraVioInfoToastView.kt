/*
 * Renders a full-width info toast: a bubble image stacked above a bordered, rounded box that holds
 * a localized message and a close icon. The box is pulled up 16dp so the bubble overlaps its top
 * edge, and zIndex(2f) keeps the image drawn over the box. The view holds no state, so whether it
 * shows is up to the caller. Tapping the close icon only invokes onAction, which defaults to a
 * no-op, so the caller must handle dismissal.
 */
package com.calnono.one.pl.login.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import strings.ResourceIds
import bubble.ImageResources
import app.resources.icons.IconResources
import app.activity.result.ColorIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * stringLoader supplies both the message text and the close icon's content description, so both
 * follow the same localization source.
 */
@Composable
fun BraraVioInfoToastView(
    stringLoader: StringLoader,
    onAction: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn above the toast box, which is shifted up to overlap it
        Image(
            painter = painterResource(id = ImageResources.emptyBubble),
            contentDescription = null,
            modifier = Modifier.zIndex(2f)
        )
        // The offset comes before border and background, so the drawn box moves up with it. Offset
        // does not change the measured size, so the Column still reserves the unshifted height,
        // which leaves about 16dp of empty space under the box. Padding comes last, so the 16dp
        // inset sits inside the border and fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-16).dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = ColorIds.toastBorder),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    color = colorResource(id = ColorIds.toastBackground),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, fill = false) caps the text at the width left over after the icon, so
            // long text wraps instead of pushing the icon out. Short text keeps its own width, and
            // SpaceBetween then pins the icon to the right edge.
            Text(
                text = stringLoader.getString(resId = ResourceIds.braraVioInfoText).toString(),
                color = colorResource(id = ColorIds.toastText),
                modifier = Modifier.Companion
                    .weight(1f, fill = false)
            )
            // The tint is always black whatever the toast colors are. The content description lets
            // screen readers announce the icon as a close action.
            Image(
                painter = painterResource(id = IconResources.close),
                modifier = Modifier
                    .clickable { onAction.invoke() },
                colorFilter = ColorFilter.tint(Color.Black),
                contentDescription = stringLoader.getString(resId = ResourceIds.closeContentDescription).toString()
            )
        }
    }
}
