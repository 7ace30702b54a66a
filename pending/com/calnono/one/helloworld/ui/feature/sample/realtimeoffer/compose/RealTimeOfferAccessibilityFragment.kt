/*
 * Shows a full-screen Compose sample screen whose body switches between banner samples using a
 * bottom tab bar. Each tab click writes its index into one saveable integer state. UI reads that
 * state, so Compose recomposes the column with the matching sample. The tab order in BottomBar
 * must match the indices checked in the when block.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.tab.FlameTabs
import com.calnono.flame.components.view.v2.tab.TabAccessibilityBuilder
import com.calnono.flame.components.view.v2.tab.TabsDecorationBuilder
import com.calnono.flame.components.view.v2.tab.items.TabActionBuilder
import com.calnono.flame.components.view.v2.tab.items.TabItemBuilder
import com.calnono.flame.components.view.v2.tab.items.TabLabelBuilder
import samples.BannersSamplesList
import samples.ShowIconBanners
import theme.FlameTheme

class RealTimeOfferAccessibilityFragment : ComposeFragment() {

    @Composable
    override fun UI(theme: FlameTheme) {
        // rememberSaveable keeps the index when the fragment is recreated, for example on
        // rotation, so the chosen tab does not reset to 0.
        val selectedTab = rememberSaveable { createTabState() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { BottomBar { selectedTab.selectedTab = it } },
            backgroundColor = theme.decisionColors.background,
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Reading the state here subscribes this content to it. Tapping "Banner" sets 1,
                // and the column recomposes to show BannersSamplesList.
                when (selectedTab.selectedTab) {
                    0 -> ShowIconBanners(theme)
                    1 -> BannersSamplesList(theme)
                }
            }
        }
    }

    @Composable
    fun BottomBar(onTabSelected: (Int) -> Unit) = FlameTabs(
        listOf(
            TabItemBuilder().apply {
                label(TabLabelBuilder().apply { text("IconBanner") }.build())
                // Each tab sends a fixed index that matches its position in this list. Reordering
                // tabs means updating these literals and the when branches in UI together.
                action(TabActionBuilder().apply { onClick { onTabSelected(0) } }.build())
            }.build(),
            TabItemBuilder().apply {
                label(TabLabelBuilder().apply { text("Banner") }.build())
                action(TabActionBuilder().apply { onClick { onTabSelected(1) } }.build())
            }.build(),
            TabItemBuilder().apply {
                label(TabLabelBuilder().apply { text("Interstitial") }.build())
                action(TabActionBuilder().apply { onClick { onTabSelected(2) } }.build())
            }.build(),
        ),
        tabsAccessibility = TabAccessibilityBuilder().build(),
        tabsDecoration = TabsDecorationBuilder().build(),
    )

    companion object {
        // Gives the raw int state a readable name. The getter and setter pass straight through to
        // intValue, so assignments still trigger recomposition.
        private inline var MutableIntState.selectedTab: Int
            get() = intValue
            set(newTab) {
                intValue = newTab
            }

        // Starts at index 0, the IconBanner tab.
        private fun createTabState() = mutableIntStateOf(0)
    }
}
