/*
 * Shows a centred placeholder for an empty inbox: an icon, a title and a description, separated by
 * fixed vertical gaps and filling the available area.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import androidx.compose.foundation.Image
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
import resources.ResourceIds
import app.resources7.DrawableRes

/**
 * mergeDescendants turns the image and both texts into one accessibility node, so a screen reader
 * announces title and description together.
 */
@Composable
fun EmptyInboxView() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .semantics(mergeDescendants = true) {},
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Spacer(modifier = Modifier.height(76.dp))
    // A null contentDescription marks the icon as decorative, which leaves the merged node to the
    // two texts.
    Image(painter = painterResource(DrawableRes.menuIcon), contentDescription = null)
    Spacer(modifier = Modifier.height(24.dp))
    // The text comes from string resources, so it follows the device locale, and the explicit
    // fontSize overrides the size from the given style.
    Text(
        text = stringResource(ResourceIds.emptyInboxTitle),
        textAlign = TextAlign.Center,
        fontSize = 20.sp,
        style = OneTextStyle.titleStyle(false),
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Only the description gets side padding, which keeps long wrapped text away from the column
    // edges.
    Text(
        text = stringResource(ResourceIds.emptyInboxDescription),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        textAlign = TextAlign.Center,
        fontSize = 16.sp,
        style = OneTextStyle.oneB300Regular(false),
    )
}
