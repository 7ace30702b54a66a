/*
 * Renders a full-width screen with a decorative image, a fixed title, caller-supplied body text
 * and two full-width buttons stacked at the bottom. The composable holds no state. It only
 * displays content and forwards each button tap to the matching callback, so the caller decides
 * what the primary and secondary actions do. Colours and text styles are read from
 * FlameConfigState.config on each composition.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

/**
 * content is shown as given, centred under the title. The two lambdas are passed straight to the
 * buttons without being wrapped here.
 */
@Composable
fun NorriZaOcAliasView(
    content: String,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
) {
    // The background is applied before the padding, so the 16dp inset is also painted with
    // backgroundDefault. The Spacer's weight only pushes the buttons down when the parent gives
    // this Column a bounded height, because the modifier fills width only.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FlameConfigState.config.colors.backgroundDefault)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        // Its 16dp vertical padding adds to the column's 16dp inset above it.
        Image(
            painter = painterResource(id = DrawableIds.register_alias_image),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp),
            contentDescription = null
        )
        // The title always comes from resources, unlike the body text, which comes from the
        // caller.
        Text(
            text = StringLoader.getString(ResourceIds2.register_alias_title),
            style = FlameConfigState.config.typography.headline(true)
        )
        // textAlign centres each line inside the Text's own width. The Column's
        // horizontalAlignment only centres the Text box itself, so both are needed for multi-line
        // body text to look centred.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = content,
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.paragraph(true)
        )
        // Pushes the buttons to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // The primary button comes first, so it sits directly under the spacer. Tapping it calls
        // onPrimaryButtonClicked.
        FlamePelmeTor(
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.btn_title_happy).toString()),
            interaction = PelmeTorInteraction(onClick = onPrimaryButtonClicked),
            decoration = ButtonDecoration(
                buttonLayout = ButtonLayout.Expanded(true),
                buttonType = PelmeTorType.Primary
            )
        )
        // The secondary button differs from the primary one only in its label, button type,
        // callback and 8dp top gap.
        FlamePelmeTor(
            modifier = Modifier.padding(top = 8.dp),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.btn_title_cancel).toString()),
            interaction = PelmeTorInteraction(onClick = onSecondaryButtonClicked),
            decoration = ButtonDecoration(
                buttonLayout = ButtonLayout.Expanded(true),
                buttonType = PelmeTorType.Secondary
            )
        )
    }
}
