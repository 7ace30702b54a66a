/*
 * Draws a full-width save button for the edit-favourites screen inside a Surface, with either a
 * flat look or a raised one. isFlat decides the elevation and whether shadow and alpha are
 * applied. hidden only fades a raised button, enabled picks the button state, and onClick is
 * passed through to the button's interaction.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor as updateFlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import theme.FlameTheme

/**
 * @param theme provides theme properties
 * @param isFlat draws the surface without shadow and alpha
 * @param enabled is clickable button
 * @param hidden is button hidden
 * @param onClick invoked when the button is clicked
 */
@Composable
internal fun ButtonSave(
    theme: FlameTheme,
    isFlat: Boolean,
    enabled: Boolean,
    hidden: Boolean,
    onClick: () -> Unit,
) {
    // Zero when flat, otherwise the theme's shadow elevation. Only the raised branch below reads
    // this value, so 0.dp is never actually applied.
    val elevation = if (isFlat) 0.dp else theme.decisionShapes.shadow().elevation()
    // Only a hidden raised button gets alpha 0. If hidden is true and isFlat is also true, this
    // still yields 1, so a flat button is never faded.
    val alpha = if (hidden && (isFlat.not())) 0F else 1F

    // A flat button adds an empty Modifier, so neither shadow nor alpha is drawn. A faded raised
    // button still takes up its full-width space in the layout.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isFlat) Modifier
                else Modifier
                    .shadow(elevation = elevation)
                    .alpha(alpha)
            ),
    ) {
        // The sides are padded with the theme's horizontal spacing and the top and bottom with its
        // vertical spacing. The same string resource is used as both the title and the content
        // description.
        updateFlamePelmeTor(
            modifier = theme.spacing.vertical.let { vertical ->
                theme.spacing.horizontal.let { horizontal ->
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = horizontal,
                            top = vertical,
                            end = horizontal,
                            bottom = vertical
                        )
                }
            },
            data = PelmeTorData(title = StringLoader.getString(ResourceIds.saveButtonTitle).toString()),
            accessibility = PelmeTorAccessibility(
                fontScaling = true,
                contentDescription = StringLoader.getString(ResourceIds.saveButtonTitle).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true),
                type = PelmeTorType.Primary,
                state = if (enabled) PelmeTorState.ENABLED else PelmeTorState.DISABLED
            ),
            interaction = PelmeTorInteraction(onClick = { onClick() }))
    }
}
