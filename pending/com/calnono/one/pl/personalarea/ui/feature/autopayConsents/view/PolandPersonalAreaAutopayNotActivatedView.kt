/*
 * Shows a centred notice that autopay is not active: a 64 dp illustration, then a title and a
 * description, then a large secondary button that passes taps to the caller's onClick. All spacing
 * and text styles come from FlameConfigState.getConfig() each time the view is composed. Every
 * string is loaded through StringLoader by resource id. The composable holds no state of its own,
 * so the same onClick always gives the same output.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ids3.IconKeys
import resources.ResourceIds

@Composable
fun PolandPersonalAreaAutopayNotActivatedView(
    onClick: () -> Unit
) {
    // The outer column fills the width and centres each child, and the theme's content padding
    // surrounds the whole block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(FlameConfigState.getConfig().spacing.contentPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(IconKeys.autopayNotActivatedIllustration),
            contentDescription = "",
            modifier = Modifier.size(64.dp)
        )
        // Title and description are loaded once here, so the visible Text nodes and the merged
        // semantics description use the same values.
        val title = StringLoader.getString(ResourceIds.autopayNotActivatedTitle)
        val subtitle = StringLoader.getString(ResourceIds.autopayNotActivatedDescription)
        // Title and description are read out together as one merged node
        Column(
            modifier = Modifier.semantics(true) { setSemanticsText(title, subtitle, this) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each Text fills the width, so TextAlign.Center centres the text even though the
            // inner column aligns its children to Start.
            Text(
                text = title,
                style = FlameConfigState.getConfig().typography.headingStyle(true),
                modifier = Modifier
                    .padding(top = FlameConfigState.getConfig().spacing.textSpacing())
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Text(
                text = subtitle,
                style = FlameConfigState.getConfig().typography.bodyStyle(true),
                modifier = Modifier
                    .padding(top = FlameConfigState.getConfig().spacing.textSpacing())
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        // The button label becomes plain text through toString() before it goes into PelmeTorData.
        // The top padding reuses the content padding, and the bottom padding uses the config's
        // bottom spacing.
        FlamePelmeTor(
            modifier = Modifier.padding(
                top = FlameConfigState.getConfig().spacing.contentPadding(),
                bottom = FlameConfigState.getConfig().getSpacing().getBottomSpacing()
            ),
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds.autopayNotActivatedButton).toString()
            ),
            decoration = ButtonDecoration(
                type = PelmeTorType.Secondary,
                layout = ButtonLayout.Large(false)
            ),
            interaction = PelmeTorInteraction(onClick = onClick)
        )
    }
}

/**
 * Joins title and subtitle with one space, so a screen reader announces them in that order; for
 * example, title "A" and subtitle "B" give "A B".
 */
private fun setSemanticsText(
    title: AnnotatedString,
    subtitle: AnnotatedString,
    receiver: SemanticsPropertyReceiver
) {
    receiver.contentDescription = "$title $subtitle"
}
