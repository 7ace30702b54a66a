package com.calnono.flame.components.view.v2.alert

import androidx.compose.ui.graphics.Color
import app.ids3.IconKeys
import theme.ButtonColorScheme
import app.ui.wrapper.FlameImage

/**
 * Decoration for Compose version of the Alert
 *
 * @property background Provides the background color taken from the [ButtonColorScheme].
 * @property icon Provides the flame icon displayed in the Alert provided by Resources or by using a custom icon @see [FlameImage]
 */
sealed class AlertDecoration(
    internal val background: (ButtonColorScheme) -> Color,
    val icon: FlameImage
) {

    /**
     * Error decoration will be used to show the default errors alerts
     */
    data object Error : AlertDecoration(
        background = { buttonColors -> buttonColors.error },
        icon = FlameImage.Resource(IconKeys.errorIcon)
    )

    /**
     * Info decoration will be used to show the default info alerts
     */
    data object Info : AlertDecoration(
        background = { buttonColors -> buttonColors.info },
        icon = FlameImage.Resource(IconKeys.infoIcon)
    )

    /**
     * Success decoration will be used to show the default success alerts
     */
    data object Success : AlertDecoration(
        background = { buttonColors -> buttonColors.success },
        icon = FlameImage.Resource(IconKeys.successIcon)
    )

    /**
     * Warning decoration will be used to show the default warning alerts
     */
    data object Warning : AlertDecoration(
        background = { buttonColors -> buttonColors.warning },
        icon = FlameImage.Resource(IconKeys.warningIcon)
    )
}
