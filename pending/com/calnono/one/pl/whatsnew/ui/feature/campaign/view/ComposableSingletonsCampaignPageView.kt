/*
 * Holds two Compose lambdas: one draws a skeleton placeholder, and the other lays out a campaign
 * page inside a Column with fixed sample text and empty actions.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.heightadjusted.ShapeProvider
import skeleton.SkeletonItem
import theme.ThemeScope

object ComposableSingletonsCampaignPageView {

    /**
     * Height is fixed at 320 dp while width follows the parent.
     */
    val lambda1: @Composable ShapeProvider.() -> Unit = {
        SkeletonItem(Modifier.height(320.dp).fillMaxWidth())
    }

    // Campaign page filled with sample slide content and no-op actions
    val lambda2: @Composable ThemeScope.() -> Unit = {
        Column(Modifier) {
            // The arguments are positional, so reordering CampaignPageView's parameters would
            // silently shift these strings and the four empty callbacks.
            CampaignPageView(
                "",
                "New",
                "Success",
                "Tryb dyskretny",
                "Zmienili\u015bmy spos\u00f3b trybu dyskretnego. Od teraz, je\u015bli chcesz ukry\u0107, ile masz na koncie, kliknij w symbol oczka na pulpicie.",
                "Wypr\u00f3buj",
                {},
                {},
                {},
                {}
            )
        }
    }
}
