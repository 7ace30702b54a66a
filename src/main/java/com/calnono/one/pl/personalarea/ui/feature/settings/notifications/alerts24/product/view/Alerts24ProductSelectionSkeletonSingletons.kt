/*
 * Holds one composable lambda that draws a full-width, top-aligned column of four product item
 * skeletons, padded at the top by the theme's medium spacing. Because it is an object property,
 * every caller shares the same lambda instance. The lambda takes a ShapeProvider and passes it on
 * to each item.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import ui.heightadjusted.ShapeProvider

/**
 *
 * This object holds the singletons created by the Compose compiler when specifying parameters of type lambda
 *
 */
object Alerts24ProductSelectionSkeletonSingletons {

	/** Column with four product item placeholders. */
    val skeletonContent: @Composable (ShapeProvider) -> Unit = { sp ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.config.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All four items get the same ShapeProvider and differ only in their second argument;
            // their call order sets their order from top to bottom.
            ProductItemSkeleton(sp, 2)
            ProductItemSkeleton(sp, 4)
            ProductItemSkeleton(sp, 3)
            ProductItemSkeleton(sp, 5)
        }
    }

}
