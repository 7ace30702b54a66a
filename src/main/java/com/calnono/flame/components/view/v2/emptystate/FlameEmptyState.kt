/*
 * Renders an empty state as a centered column of an optional image, an optional title, a required
 * description and an optional button, each tagged from one base tag. The data model supplies the
 * content. The decoration supplies sizes, text styles and button look, and the accessibility
 * object supplies content descriptions and the image tag suffix. All three share one layout type
 * parameter, and spacing comes from the theme, which defaults to the global config.
 */
package com.calnono.flame.components.view.v2.emptystate

import accessibility.hiddenForSwitchAccess
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import theme.FlameTheme
import ui.emptystate.EmptyStateConfig
import ui.emptystate.EmptyStateInteractionSource

/**
 * T must match across data, decoration and accessibility, so FullPage content cannot be paired
 * with a Contextual decoration. When no interaction source is passed, a new one is made from
 * EmptyStateConfig.
 */
@Composable
fun <T : EmptyStateType> FlameEmptyState(
    data: EmptyStateData<T>,
    decoration: EmptyStateDecoration<T>,
    accessibility: EmptyStateAccessibility<T>,
    modifier: Modifier = Modifier,
    interactionSource: EmptyStateInteractionSource = EmptyStateConfig().createInteraction(),
    tag: String = "emptyState",
    theme: FlameTheme = FlameConfigState.config
) {
    // Full width is applied only when the decoration asks for full screen. The top padding comes
    // from the decoration, while the other three sides use the theme container padding.
    Column(
        modifier = modifier
            .then(if(decoration.fullScreen) Modifier.fillMaxWidth() else Modifier)
            .padding(
                start = theme.spacing.containerPadding,
                end = theme.spacing.containerPadding,
                bottom = theme.spacing.containerPadding,
                top = decoration.internalPaddingTop
            )
            .tag(tag),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative: it has no content description and is hidden from switch access.
        // Its tag is the base tag plus the accessibility suffix.
        data.image?.let { image ->
            Image(
                painter = image.painter,
                contentDescription = null,
                modifier = Modifier
                    .hiddenForSwitchAccess()
                    .size(decoration.imageSize)
                    .tag(tag + accessibility.imageTagSuffix)
            )
        }

        data.title?.let { title ->
            val titleStyle = decoration.titleTextStyle(theme.decisionTypography, true)
            Text(
                text = title,
                style = titleStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .tag(tag = tag + "_title", contentDescription = accessibility.titleContentDescription)
                    .padding(top = theme.spacing.titleSpacing)
            )
        }

        // The description always renders, even when both image and title are absent. Its style,
        // like the title's, is built from the theme typography with a true flag.
        val descriptionStyle = decoration.descriptionTextStyle(theme.decisionTypography, true)
        Text(
            text = data.description,
            style = descriptionStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .tag(tag = tag + "_text", contentDescription = accessibility.descriptionContentDescription)
                .padding(top = theme.spacing.textSpacing())
        )

        val buttonText = data.buttonText
        // The button appears only when both a label and a click handler exist, so text without a
        // handler, or a handler without text, shows no button.
        if (buttonText != null && interactionSource.onClick != null) {
            Box(
                modifier = Modifier.padding(top = theme.spacing.buttonSpacing),
                contentAlignment = Alignment.Center
            ) {
                FlamePelmeTor(
                    accessibility = PelmeTorAccessibility(fontScaling = true),
                    data = PelmeTorData(
                        title = buttonText,
                        iconRight = decoration.buttonIcon
                    ),
                    decoration = ButtonDecoration(
                        iconSize = decoration.buttonSize,
                        layout = decoration.buttonLayout,
                        type = decoration.buttonType
                    ),
                    interaction = PelmeTorInteraction(interactionSource.onClick),
                    testTag = tag + "_button"
                )
            }
        }
    }
}
