/*
 * Draws the success screen as one vertically scrolling column holding an icon, a title, a
 * description, an info alert and a continue button. All spacing comes from the FlameConfigState
 * spacing values. The screen keeps no state besides its scroll position, and its only outward
 * signal is onNextClick, which is handed straight to the button. The info alert uses
 * GartaVoSuccessTag.InfoTag both as its test tag and as its content description, so tests and
 * accessibility tools can find it.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import components.ContinueButton
import components.DescriptionText
import components.HeaderIcon
import components.TitleText
import localization.R
import app.ui.drawables.DrawableIds
import text.asText

@Composable
fun GartaVoSuccessView(
    modifier: Modifier = Modifier,
    onNextClick: () -> Unit = {},
) {
    // Padding is applied before verticalScroll, so the content spacing stays fixed around the
    // scrolling area instead of scrolling with the content.
    Column(
        modifier = modifier
            .padding(FlameConfigState.getConfig().getSpacings().getContentSpacing())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer adds the top spacing on top of the column's own content padding, so the icon
        // sits lower than the rest of the edge inset.
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().getSpacings().getTopSpacing()))
        HeaderIcon(
            drawableId = DrawableIds.success
        )
        TitleText(
            text = stringResource(R.string.device_trust_success_title)
        )
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().getSpacings().getContentSpacing()))
        DescriptionText(
            text = stringResource(R.string.device_trust_success_description)
        )
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().getSpacings().getContentSpacing()))
        // The alert text is resolved with stringResource and wrapped by asText before
        // AlertDataBuilder builds the alert data. The alert also gets horizontal spacing in
        // addition to the column padding.
        FlameAlert(
            data = AlertDataBuilder()
                .setText(text = stringResource(R.string.device_trust_success_info).asText())
                .build(),
            decoration = AlertDecoration.Info,
            modifier = Modifier
                .padding(horizontal = FlameConfigState.getConfig().getSpacings().getHorizontalSpacing())
                .semantics {
                    // The same tag string serves as the accessibility content description and as
                    // the testTag, so changing InfoTag.tag changes both.
                    contentDescription = GartaVoSuccessTag.InfoTag.tag
                },
            testTag = GartaVoSuccessTag.InfoTag.tag
        )
        // Pushes the continue button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // The button calls onNextClick directly, so with the default empty lambda a tap does
        // nothing.
        ContinueButton(
            onClick = onNextClick
        )
    }
}
