/*
 * Renders the alerts home screen as a padded column that holds a lazy list. The list's first item
 * is a header, and every item after it is a product card. The header is chosen from
 * state.alertSettingsType: either a settings block with an optional preset package, or a
 * push-notification toggle. Nothing here keeps its own state; all content is read from
 * HomeViewState, and every click callback is passed down unchanged to the row that fires it. The
 * theme defaults to FlameConfigState.config and is threaded through every level, so all spacing
 * comes from one theme instance.
 */
package com.calnono.one.daltedor.ui.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.interactivelistitem.AccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.ui.customview.productcardalert.productCardAlert
import com.calnono.one.daltedor.ui.model.AlertSettingsType
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import accessibility.tag
import daltedor.ui.extension.toToggleContentDescription
import daltedor.ui.extension.toggleOffDescription
import daltedor.ui.extension.toggleOnDescription
import daltedor.ui.extension.withPaddedBackground
import currentpackage.CurrentPackageView
import theme.FlameTheme
import daltedor.state.HomeViewState
import resources.ResourceIds
import app.theme.text.FlameComposeTextStyle
import toggleswitch.ToggleAccessibilityBuilder

/**
 * Hosts the lazy list for the home screen. The list's bottom content padding replaces a spacer
 * after the last card, so the final card keeps a gap without the outer modifier adding bottom
 * padding.
 */
@Composable
internal fun DalteDorHomeProductsListView(
    modifier: Modifier = Modifier,
    state: HomeViewState,
    onProductClick: (DalteDorProductItem) -> Unit,
    onToggleClick: (ToggleSwitchData) -> Unit,
    onPackageClick: () -> Unit,
    onPackageInfoClick: () -> Unit,
    onSettingsClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    val productList = state.products
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = theme.spacing.large)
    ) {
        // Every item is added by buildProductItems, so the header-then-products order is fixed
        // there.
        buildProductItems(
            productList,
            state,
            theme,
            onSettingsClick,
            onPackageClick,
            onPackageInfoClick,
            onToggleClick,
            onProductClick
        )
    }
}

/**
 * Adds lazy items, not composables directly. Exactly one header item comes first, so the product
 * at list index i is lazy item i + 1.
 */
private fun LazyListScope.buildProductItems(
    productList: List<DalteDorProductItem>,
    state: HomeViewState,
    theme: FlameTheme,
    onSettingsClick: () -> Unit,
    onPackageClick: () -> Unit,
    onPackageInfoClick: () -> Unit,
    onToggleClick: (ToggleSwitchData) -> Unit,
    onProductClick: (DalteDorProductItem) -> Unit
) {
    item {
        // Exactly one of the two headers fills the first item. A new AlertSettingsType value needs
        // its own branch here.
        when (state.alertSettingsType) {
            AlertSettingsType.SETTINGS -> HeaderSettings(
                theme,
                state,
                onSettingsClick,
                onPackageClick,
                onPackageInfoClick
            )

            AlertSettingsType.PUSH -> HeaderPush(theme, state, onToggleClick)
        }
    }
    // Each product gets its own lazy item holding an optional type title, its card and an optional
    // spacer. The title check scans the list from the start for each item. With types [A, A, B,
    // A], titles appear at indexes 0 and 2 only. The card at index 3 gets no title, because the
    // first A is at index 0, so it sits under B's title unless the list arrives grouped by type.
    productList.forEachIndexed { index, dalteDorProductItem ->
        item {
            // The product type title is shown only above the first card of that type
            if (index == productList.indexOfFirst { current ->
                    current.productType == dalteDorProductItem.productType
                }) {
                // The test tag comes from the type's toolbarTitle string while the visible text
                // comes from its title, so UI tests locate this header by a different string than
                // the one shown.
                Text(
                    modifier = Modifier.padding(
                        top = theme.spacing.large,
                        bottom = theme.spacing.medium
                    ).tag(
                        testTag = StringLoader.getString(dalteDorProductItem.productType.toolbarTitle)
                            .toString()
                    ),
                    text = StringLoader.getString(dalteDorProductItem.productType.title),
                    style = FlameComposeTextStyle.h5Bold(true)
                )
            }
            // The card receives the click handler directly, and the whole product item goes back
            // to the caller.
            productCardAlert(
                productItem = dalteDorProductItem,
                onProductClick = onProductClick
            )
            // Cards are separated by medium spacing. The last card skips the spacer because the
            // list's bottom content padding already ends the list.
            if (index != productList.lastIndex) Spacer(
                modifier = Modifier.height(
                    theme.spacing.medium
                )
            )
        }
    }
}

/**
 * Entry point of the home screen. It wraps the list in a background with padding from
 * withPaddedBackground. It adds large padding on start, top and end but not bottom, so the list's
 * own content padding controls the bottom gap.
 */
@Composable
internal fun DalteDorHomeView(
    state: HomeViewState,
    onProductClick: (DalteDorProductItem) -> Unit,
    onToggleClick: (ToggleSwitchData) -> Unit,
    onSettingsClick: () -> Unit,
    onPackageClick: () -> Unit,
    onPackageInfoClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    Column(
        modifier = Modifier.withPaddedBackground(theme)
    ) {
        DalteDorHomeProductsListView(
            modifier = Modifier.padding(
                start = theme.spacing.large,
                top = theme.spacing.large,
                end = theme.spacing.large
            ),
            state = state,
            onProductClick = { onProductClick(it) },
            onToggleClick = onToggleClick,
            onPackageClick = onPackageClick,
            onPackageInfoClick = onPackageInfoClick,
            onSettingsClick = onSettingsClick,
            theme = theme
        )
    }
}

/**
 * Header for the push alert type: a title above one toggle row. The toggle shows
 * state.toggleSwitchData as given, so its on/off look changes only when the caller supplies new
 * state after onToggleClick.
 */
@Composable
private fun HeaderPush(
    theme: FlameTheme,
    state: HomeViewState,
    onToggleClick: (ToggleSwitchData) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Text(
            modifier = Modifier.padding(
                top = theme.spacing.large,
                bottom = theme.spacing.large
            ),
            text = StringLoader.getString(ResourceIds.pushHeaderTitle),
            style = FlameComposeTextStyle.h5Bold(true)
        )

        flameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                description = StringLoader.getString(ResourceIds.pushToggleDescription)
                showDivider = false
                // Binding the toggle to the state's data keeps the switch and its accessibility
                // description in step with the same value.
                toggleData = state.toggleSwitchData
            }.build(),
            decoration = ToggleDecorationBuilder().build(),
            interaction = ToggleInteractionBuilder().apply {
                // The toggle click hands ToggleSwitchData to the caller rather than changing
                // anything here.
                this.onToggleClick = onToggleClick
            }.build(),
            accessibility = AccessibilityBuilder().apply {
                // Screen readers get separate on and off phrases from the extension helpers. The
                // toggle's own description is recomputed from the current toggle data on each
                // recomposition.
                toggleAccessibility = ToggleAccessibilityBuilder().apply {
                    contentDescription = ""
                    stateOnDescription = toggleOnDescription()
                    stateOffDescription = toggleOffDescription()
                    toggleDescription =
                        state.toggleSwitchData.toToggleContentDescription()
                }.build()
            }.build(),
            modifier = Modifier.padding(top = theme.spacing.small)
        )
    }
}

/**
 * Header for the settings alert type: a title, a settings row, and a preset-alerts block shown
 * only when state.presetsAlerts is true.
 */
@Composable
private fun HeaderSettings(
    theme: FlameTheme,
    state: HomeViewState,
    onSettingsClick: () -> Unit,
    onPackageClick: () -> Unit,
    onPackageInfoClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(
                top = theme.spacing.large,
                bottom = theme.spacing.large
            ),
            text = StringLoader.getString(ResourceIds.settingsHeaderTitle),
            style = FlameComposeTextStyle.h5Bold(true)
        )
        flameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                description = StringLoader.getString(ResourceIds.settingsItemDescription)
                showDivider = false
            }.build(),
            decoration = ListItemDecorationBuilder().build(),
            interaction = InteractionBuilder().apply {
                // Only the container click is wired, so tapping anywhere on the row calls
                // onSettingsClick.
                onContainerClick = onSettingsClick
            }.build(),
            accessibility = ListItemAccessibilityBuilder().build()
        )
        // presetsAlerts gates both the preset title and the package view. If the flag is set but
        // dalteDorPackageItem is null, only the title is shown.
        if (state.presetsAlerts) {
            Text(
                text = StringLoader.getString(ResourceIds.presetAlertsTitle).toString(),
                modifier = Modifier.fillMaxWidth().padding(
                    top = theme.spacing.medium,
                    bottom = theme.spacing.large
                ),
                style = theme.decisionTypography.bodyText(true)
            )
            // The package view's description comes from the package type's description resource.
            // Both package callbacks are forwarded untouched, for the caller to handle.
            state.dalteDorPackageItem?.let { packageItem ->
                CurrentPackageView(
                    theme = theme,
                    packageData = packageItem,
                    packageDescription = StringLoader.getString(packageItem.packageType.description),
                    onPackageClick = onPackageClick,
                    onPackageInfoClick = onPackageInfoClick
                )
            }
        }
    }
}
