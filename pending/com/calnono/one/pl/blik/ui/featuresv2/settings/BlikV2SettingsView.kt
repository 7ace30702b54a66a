/*
 * Renders the BLIK settings screen from a BlikSettingsState. While the state is initializing, it
 * fills the available height with skeleton placeholder rows; once initialized, it shows a
 * scrolling column of five settings sections. Each section gets the same-named part of
 * BlikSettingsModel together with the matching handler from BlikV2SettingsViewInteraction.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import kotlin.math.ceil
import blik.settings.BlikSettingsModel
import app.blik.settings.BlikContactlessPaymentsSection
import app.blik.settings.BlikLimitsSection
import app.blik.settings.BlikNoCodePaymentsSection
import app.blik.settings.BlikPaymentsSection
import app.blik.settings.CyveRenSection
import sections.blikSettingsSectionSkeleton
import sections.itemHeight
import ui.heightadjusted.Skeleton
import blik.phone.state.BlikSettingsState

/**
 * Picks the layout by state: Initializing shows only the skeleton, and Initialized builds the list
 * from the settings carried by that state.
 */
@Composable
internal fun BlikV2SettingsView(
    settingsState: BlikSettingsState,
    interaction: BlikV2SettingsViewInteraction,
) = when (settingsState) {
    is BlikSettingsState.Initializing -> SettingsSkeleton()
    is BlikSettingsState.Initialized -> SettingsList(
        settings = settingsState.settings,
        interaction = interaction,
    )
}

/**
 * Sections are drawn top to bottom in call order. The vertical scroll keeps content that is taller
 * than the screen reachable, and rememberScrollState keeps the scroll position across
 * recompositions.
 */
@Composable
private fun SettingsList(
    settings: BlikSettingsModel,
    interaction: BlikV2SettingsViewInteraction,
) = Column(
    modifier = Modifier
        .background(FlameConfigState.config.colors.background)
        .verticalScroll(rememberScrollState()),
) {
    CyveRenSection(
        sharedData = settings.phoneTransferSettings,
        interactions = interaction.phoneTransferSettings,
    )

    // Unlike the other sections, the limits section receives a plain SharedDataInterface as its
    // interaction.
    BlikLimitsSection(
        sharedData = settings.limitsSettings,
        interaction = interaction.limitsSettings,
    )

    BlikPaymentsSection(
        sharedData = settings.paymentsSettings,
        interactions = interaction.paymentsSettings,
    )

    BlikContactlessPaymentsSection(
        sharedData = settings.contactlessPaymentsSettings,
        interactions = interaction.contactlessPaymentsSettings,
    )

    BlikNoCodePaymentsSection(
        sharedData = settings.noCodePaymentsSettings,
        interactions = interaction.noCodePaymentsSettings,
    )
}

/**
 * Rounds up so the rows cover the whole height: with maxHeight 500 dp and itemHeight 72 dp, 500 /
 * 72 ≈ 6.94, which gives 7 rows. Because remember is keyed on maxHeight, the count is recomputed
 * only when the height changes.
 */
@Composable
private fun SettingsSkeleton() = BoxWithConstraints(
    modifier = Modifier.background(FlameConfigState.config.colors.background),
) {
    // Enough skeleton rows to fill the available height
    val itemCount = remember(key1 = maxHeight) { ceil(maxHeight / itemHeight).toInt() }

    Skeleton { shapeProvider ->
        Column(
            modifier = Modifier.wrapContentHeight(align = Alignment.Top, unbounded = true),
        ) {
            repeat(itemCount) { blikSettingsSectionSkeleton(shapeProvider) }
        }
    }
}
