package com.calnono.one.gp.ui.feature.classic.section

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.StringIds
import theme.FlameTheme

/**
 * Composable component that displays a CTA for "Configure products".
 *
 * @param theme The FlameTheme to use for styling
 */
@Composable
fun DorteNorConfigureProducts(
    onClick: () -> Unit,
    theme: FlameTheme
) {
    // Font scaling on lets the link text follow the user's system font size.
    val accessibility = ActionLinkAccessibilityBuilder().apply {
        setFontScaling(fontScaling = true)
    }.build()

    val data = ActionLinkDataBuilder().apply {
        // Resolved during composition, so the label follows locale or configuration changes on
        // recomposition.
        setText(stringResource(StringIds.configureProducts).plainToAnnotatedString())
        setIcon(
            ActionLinkIconBuilder().apply {
                setIcon(FlameImage.Resource(id = IconKeys.configureIcon))
                // LEFT places the icon before the text.
                setPosition(IconPosition.LEFT)
            }.build()
        )
    }.build()

    val interaction = ActionLinkInteractionBuilder().apply {
        // Every tap calls onClick directly; no debounce is added here.
        setOnClick(onClick)
    }.build()

    // Padding is applied on all four sides. The test tag is a fixed literal, so keep it stable
    // for anything that finds the link by it.
    FlameActionLink(
        data = data,
        modifier = Modifier.padding(all = theme.spacing.contentPadding()),
        interaction = interaction,
        accessibility = accessibility,
        testTag = "configureProducts_actionLink"
    )
}
