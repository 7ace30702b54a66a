/*
 * Draws a full-width confirmation panel with an icon, a title and a message taken from string
 * resources, plus two side-by-side pill buttons whose labels and click handlers come from the
 * caller. The composable keeps no state. Pressing a button only invokes onConfirm or onDismiss, so
 * the caller decides when the panel is shown or hidden and what happens with the choice.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.cancel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import strings.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * The caller's modifier is applied to the outer box and also to the icon, so any size or padding
 * passed in affects both. confirmText and dismissText are shown exactly as given, with no resource
 * lookup.
 */
@Composable
internal fun ConfirmDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    dismissText: String
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The inner panel fills the width and carries the background. Because padding comes after
        // background in the chain, the 16dp top and 24dp bottom spacing fall inside the colored
        // area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColorPalette.color06)
                .align(Alignment.BottomCenter)
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
        ) {
            // Centering the children keeps the icon and the fixed-width button row in the middle,
            // while both texts keep 24dp margins on each side.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = DrawableIds.confirmDialogIcon),
                    contentDescription = null,
                    modifier = modifier.size(65.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                Text(
                    text = stringResource(id = ResourceIds.confirmDialogTitle),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = OneTextStyle.headline3()
                )
                Text(
                    text = stringResource(id = ResourceIds.confirmDialogMessage),
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    style = OneTextStyle.bodyMain()
                )
                // Two 124dp buttons with 16dp spacing make a row 264dp wide, which the column
                // centers instead of stretching.
                Row(
                    modifier = Modifier.padding(top = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The confirm and dismiss buttons swap the same two palette colors between
                    // background and label, so they contrast with each other. Each button keeps a
                    // minimum height of 48dp and an 8dp circular shadow.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.width(124.dp).heightIn(min = 48.dp).shadow(8.dp, CircleShape),
                        colors = ButtonDefaults.buttonColors(backgroundColor = AppColorPalette.color06)
                    ) {
                        Text(text = confirmText, style = OneTextStyle.buttonSmall(), color = AppColorPalette.color31, textAlign = TextAlign.Center)
                    }
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.width(124.dp).heightIn(min = 48.dp).shadow(8.dp, CircleShape),
                        colors = ButtonDefaults.buttonColors(backgroundColor = AppColorPalette.color31)
                    ) {
                        Text(text = dismissText, style = OneTextStyle.buttonSmall(), color = AppColorPalette.color06, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
