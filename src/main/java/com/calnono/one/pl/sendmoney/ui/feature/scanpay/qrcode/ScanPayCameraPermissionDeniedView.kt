/*
 * Renders the screen shown when scan-and-pay lacks camera permission. The screen is a full-page
 * empty state with image, title and description, plus a large primary button at the bottom. Both
 * public entry points pass the caller's onClick to one private layout and differ only in the
 * button text resource. That onClick is set on the empty-state config and on the button, so the
 * caller alone decides what a tap does.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.res2.DrawableIds
import ui.emptystate.EmptyStateConfig
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2

/**
 * Rationale variant: only the button text resource differs from the settings variant below.
 */
@Composable
fun ScanPayCameraPermissionRationaleView(onClick: () -> Unit) {
    ScanPayCameraPermissionView(
        buttonText = StringLoader.getString(ResourceIds2.cameraPermissionRationaleButton).toString(),
        onClick = onClick
    )
}

@Composable
fun ScanPayCameraPermissionSettingsView(onClick: () -> Unit) {
    ScanPayCameraPermissionView(
        buttonText = StringLoader.getString(ResourceIds2.cameraPermissionSettingsButton).toString(),
        onClick = onClick
    )
}

@Composable
private fun ScanPayCameraPermissionView(buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The theme config is read once and used both as the empty state's theme and for the
        // button padding.
        val config = FlameConfigState.config
        // Inside this also block, the lambda parameter config is the new EmptyStateConfig and
        // shadows the theme config. onClick is stored on it before createInteraction is called
        // below.
        val emptyStateConfig = EmptyStateConfig().also { config ->
            config.setOnClick(onClick)
        }
        // weight(1f) makes the empty state take the Column height left after the button is
        // measured, which keeps the button at the bottom.
        FlameEmptyState(
            data = EmptyStateData.FullPageData(
                image = FlameImage.Resource(DrawableIds.cameraPermissionImage),
                title = StringLoader.getString(ResourceIds2.cameraPermissionTitle).toAnnotatedString(),
                description = StringLoader.getString(ResourceIds2.cameraPermissionDescription).toAnnotatedString()
            ),
            decoration = EmptyStateDecoration.FullPageDecoration(
                imageSize = 64.dp,
                internalPaddingTop = 64.dp
            ),
            accessibility = EmptyStateAccessibility.FullPageAccessibility(),
            modifier = Modifier.weight(1f),
            interactionSource = emptyStateConfig.createInteraction(),
            theme = config
        )
        // The button padding comes from the theme spacing, so changing those theme values moves
        // the button.
        FlamePelmeTor(
            modifier = Modifier.padding(
                horizontal = config.spacing.horizontalPadding,
                vertical = config.spacing.verticalPadding
            ),
            data = PelmeTorData(
                title = buttonText
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(onClick = onClick)
        )
    }
}
