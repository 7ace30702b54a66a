/*
 * Renders a summary screen: a decorative illustration, a fixed heading, the caller's title text
 * and two large buttons stacked at the bottom. It holds no state of its own. Both button clicks go
 * straight to the caller's callbacks, so the caller decides what happens next.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.summary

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
import strings.StringIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor as updateFlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

/**
 * Only title comes from the caller; the heading and both button labels are loaded from string
 * resources each time this composes.
 */
@Composable
fun BlikOcAliasSummaryView(title: String, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The background colour and text styles are read from FlameConfigState.config during
    // composition, so they follow whatever theme config is active.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FlameConfigState.config.colors().backgroundColor())
            .padding(16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        // Padding is applied before size, so the image takes 16 + 64 + 16 = 96dp of height.
        Image(
            painter = painterResource(DrawableIds.summaryIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp)
        )
        Text(
            text = StringLoader.getString(StringIds.summaryTitle),
            style = FlameConfigState.config.typography().titleStyle(true)
        )
        // TextAlign.Center centres lines within this Text's own width; the column itself aligns
        // children to Start.
        Text(text = title,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography().bodyStyle(true)
        )
        // Pushes the buttons to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // This primary button comes first in the column, and its clicks are passed directly to
        // onPrimaryClick.
        updateFlamePelmeTor(
            data = PelmeTorData(
                title = StringLoader.getString(StringIds.primaryButton).toString()
            ),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Primary),
            interaction = PelmeTorInteraction(onClick = onPrimaryClick)
        )

        // This button uses the same large layout with the Secondary type, and the 8dp top padding
        // spaces it below the primary button.
        updateFlamePelmeTor(
            Modifier.padding(top = 8.dp),
            data = PelmeTorData(
                title = StringLoader.getString(StringIds.secondaryButton).toString()
            ),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Secondary),
            interaction = PelmeTorInteraction(onClick = onSecondaryClick)
        )
    }
}
