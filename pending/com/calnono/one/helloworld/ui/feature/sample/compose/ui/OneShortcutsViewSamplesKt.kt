/*
 * Shows a scrollable column of OneShortcutsViewCompose samples, each built from the first
 * numOptions entries of a fixed four-item navigation list. OneShortcutsViewSample marks each entry
 * as an available NavigationOption and turns it into a shortcut option through the decorator
 * chosen by centeredRows. Item clicks and plus-button clicks show toasts through the composition's
 * context.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.common.view.showToast
import com.calnono.one.components.view.shortcut.OneShortcutsViewCompose
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType

/**
 * Order matters here: take keeps a prefix, so a one-option sample shows only the branch locator.
 */
private val shortcutBranches = listOf<InternalNavigation>(
    CoreNavigation.SHORTCUT_BRANCH_LOCATOR,
    CoreNavigation.SHORTCUT_MONITORING_INCIDENTS,
    LegacyNavigation.SHORTCUT_OFFER_2,
    CoreNavigation.SHORTCUT_ANALYSIS,
)

@Composable
private fun OneShortcutsViewSample(numOptions: Int, centeredRows: Boolean = true) {
    val context = LocalContext.current
    // Only keyed on the source list, so the options are built once per sample
    val shortcuts = remember(shortcutBranches) {
        // A count above four yields all four entries, zero yields an empty list, and take throws
        // on a negative count.
        shortcutBranches.take(numOptions)
            .map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
            .map {
                ShortcutOptionDecorator.obtain(centeredRows).createOption(
                    navigationOption = it,
                )
            }
    }
    // showAll is on only from four options: the samples with one to three options pass false, and
    // both four-option samples pass true.
    OneShortcutsViewCompose(
        options = shortcuts,
        onItemClick = { position -> onShortcutOptionClicked(context, position) },
        showAll = numOptions >= 4,
        onActionClick = { onPlusButtonClicked(context) },
    )
}

private fun onShortcutOptionClicked(context: Context, position: Int) {
    context.showToast("Option at position $position clicked")
}

private fun onPlusButtonClicked(context: Context) {
    context.showToast("Plus button click")
}

@Composable
fun OneShortcutsViewSamples() {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OneShortcutsViewSample(numOptions = 1)
        OneShortcutsViewSample(numOptions = 2)
        OneShortcutsViewSample(numOptions = 3)
        OneShortcutsViewSample(numOptions = 4)
        // Repeats the four-option case with centeredRows false, so only the decorator choice
        // differs from the previous sample.
        OneShortcutsViewSample(numOptions = 4, centeredRows = false)
    }
}
