/*
 * Shows the full-page error state for recurring payments. It has an illustration, a title, a
 * description and button text, all loaded from resources. The caller's onClick reaches
 * FlameEmptyState only through an EmptyStateConfig, which turns it into the interactionSource. No
 * other state is kept.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import ui.emptystate.EmptyStateConfig

@Composable
fun BlikRecurringPaymentsErrorView(
    theme: FlameTheme,
    onClick: () -> Unit
) {
    // buttonText takes a String, so the loaded value is converted with toString. The title and
    // description take it unconverted.
    val data = EmptyStateData.FullPageData(
        image = FlameImage.Resource(DrawableIds.errorStateIllustration),
        title = StringLoader.getString(ResourceIds2.recurringPaymentsErrorTitle),
        description = StringLoader.getString(ResourceIds2.recurringPaymentsErrorDescription),
        buttonText = StringLoader.getString(ResourceIds2.errorButtonText).toString()
    )

    // setOnClick runs before createInteraction, so the interaction is built after the handler is
    // set.
    val config = EmptyStateConfig()
    config.setOnClick(onClick)

    // Uses a 160dp image and 132dp top padding, both larger than the empty view's.
    FlameEmptyState(
        data = data,
        decoration = EmptyStateDecoration.FullPageDecoration(
            imageSize = 160.dp,
            internalPaddingTop = 132.dp,
        ),
        accessibility = EmptyStateAccessibility.FullPageAccessibility(),
        modifier = Modifier
            .background(theme.decisionColors.background()),
        interactionSource = config.createInteraction(),
        theme = theme
    )
}
