/*
 * Draws the information screen as one scrollable, horizontally centred column. From top to bottom
 * it shows an icon, a title, a subtitle, a section heading and two label-and-description sections,
 * then a next button. Only the two descriptions and the click callback come from the caller, and
 * every other text is resolved from string resources. All spacing, type and colour values are read
 * from FlameConfigState.getConfig() while composing.
 */
package com.calnono.one.pl.gartavo.ui.features.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import components.DeviceTrustIcon
import app.gartavo.GartaVoNextButton
import app.gartavo.GartaVoSubtitle
import app.gartavo.GartaVoTag
import app.gartavo.GartaVoTitle
import app.ui.drawables.DrawableIds
import resources.ResourceIds

/**
 * The caller must supply both descriptions, and each shows under its fixed label. onNextClick
 * defaults to a no-op, so a caller that leaves it out gets a button that does nothing.
 */
@Composable
fun GartaVoInfoView(
    modifier: Modifier = Modifier,
    firstDescription: String,
    secondDescription: String,
    onNextClick: () -> Unit = {},
) {
    // The caller's modifier comes first and padding is applied before verticalScroll. The padding
    // therefore stays fixed around the scrolling content, and the whole screen scrolls when the
    // content is taller than the viewport.
    Column(
        modifier =
            modifier
                .padding(FlameConfigState.getConfig().spacing.medium)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A Spacer with only top padding takes up exactly that padding as height, so each Spacer
        // here acts as a vertical gap of the named size.
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.large))
        DeviceTrustIcon(type = DrawableIds.INFO)
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.medium))
        GartaVoTitle(text = stringResource(ResourceIds.gartaVoInfoTitle))
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.medium))
        GartaVoSubtitle(text = stringResource(ResourceIds.gartaVoInfoSubtitle))

        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.extraLarge))

        // The heading sits inside a full-width column, so it starts at the leading edge rather
        // than being centred by the parent's CenterHorizontally.
        GartaVoInfoSectionTitle()

        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.small))

        // The labels come from resources, while the description texts are passed in unchanged.
        GartaVoInfoSection(
            title = stringResource(ResourceIds.gartaVoInfoFirstLabel),
            description = firstDescription,
        )

        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.small))

        GartaVoInfoSection(
            title = stringResource(ResourceIds.gartaVoInfoSecondLabel),
            description = secondDescription,
        )

        // Pushes the button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // This large gap keeps a fixed minimum distance between the last section's divider and the
        // button.
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.large))

        // The button receives the resource id itself rather than a string resolved with
        // stringResource as the title does, so resolving the id is left to GartaVoNextButton.
        GartaVoNextButton(text = ResourceIds.gartaVoInfoNext, onClick = onNextClick)
    }
}

@Composable
private fun GartaVoInfoSectionTitle() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(ResourceIds.gartaVoInfoSectionTitle),
            textAlign = TextAlign.Start,
            style = FlameConfigState.getConfig().typography.title(true),
        )
    }
}

/**
 * The column has no width modifier, so it is as wide as its widest child and the parent centres
 * it. This differs from the full-width heading above.
 */
@Composable
private fun GartaVoInfoSection(
    title: String,
    description: String,
) {
    // Both sections get the same test tag, so UI tests see two matching nodes and must select
    // among all of them rather than expect a single match.
    Column(modifier = Modifier.semantics { testTag = GartaVoTag.InfoSection.tag }) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style =
                FlameConfigState.getConfig().typography.label(true)
                    .copy(color = FlameConfigState.getConfig().colors.label),
        )
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.extraSmall))
        Text(
            text = description,
            textAlign = TextAlign.Left,
            style = FlameConfigState.getConfig().typography.body(true),
        )
        Spacer(modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.medium))
        // Each section ends with a divider, including the second one just above the button area.
        HorizontalDivider()
    }
}
