/*
 * Renders a full-screen message as one centred column: an image, a title, a body message and a
 * button, stacked from top to bottom. Each visible value arrives as a resource id and is resolved
 * through ImageResources or StringLoader during composition, so callers pass ids rather than text.
 * The only callback, onButtonClick, goes to the button's interaction and runs when the button is
 * pressed.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import images.ImageResources

@Composable
fun GlobalHistoryListFullScreenMessageView(
    @DrawableRes components: Int,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
) {
    // Fills the whole screen but arranges children from the top, so any spare space collects below
    // the button instead of centring the block.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative: a null contentDescription hides it from accessibility services.
        // It is fixed at 160 dp, with 48 dp above it.
        Image(
            painter = ImageResources.painter(components),
            modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp).size(160.dp),
            contentDescription = null
        )

        Text(
            text = StringLoader.getString(title),
            style = FlameConfigState.getConfig().typography().titleStyle.invoke(true),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            textAlign = TextAlign.Center
        )

        Text(
            text = StringLoader.getString(message),
            style = FlameConfigState.getConfig().typography().messageStyle().invoke(true),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            textAlign = TextAlign.Center
        )

        // The button title takes plain text, so the loaded string is converted with toString().
        FlamePelmeTor(
            data = PelmeTorData(title = StringLoader.getString(buttonText).toString()),
            modifier = Modifier.padding(top = 32.dp, bottom = 20.dp),
            interaction = PelmeTorInteraction(onButtonClick),
        )
    }
}
