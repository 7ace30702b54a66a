/*
 * Shows the full-page empty state for recurring payments through FlameEmptyState. It loads an
 * illustration, a title and a description from resources and uses the theme passed in for styling
 * and background.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import theme.FlameTheme

@Composable
fun BlikRecurringPaymentsEmptyView(theme: FlameTheme) {
    // No buttonText is given, unlike the error view, so this state offers no action to the user.
    val data = EmptyStateData.FullPageData(
        image = FlameImage.Resource(DrawableIds.emptyStateIllustration),
        title = StringLoader.getString(ResourceIds2.recurringPaymentsEmptyTitle),
        description = StringLoader.getString(ResourceIds2.recurringPaymentsEmptyDescription)
    )
    // Uses a 150dp image and 48dp top padding. The theme background keeps the page in line with
    // the list screen's colours.
    FlameEmptyState(
        data = data,
        decoration = EmptyStateDecoration.FullPageDecoration(
            imageSize = 150.dp,
            internalPaddingTop = 48.dp,
        ),
        accessibility = EmptyStateAccessibility.FullPageAccessibility(),
        modifier = Modifier
            .background(theme.decisionColors.background()),
        theme = theme
    )
}
