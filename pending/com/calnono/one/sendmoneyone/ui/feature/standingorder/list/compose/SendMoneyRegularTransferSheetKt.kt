/*
 * Shows a sheet offering external and internal regular transfers, driven by the view model's
 * uiState. The view collects that state and, only in OnShowRegularTransferSheet, draws a title
 * above an option list; Idle draws nothing. ListOfItems sets up the list's accessibility, look and
 * click handling, while getNavigationOptionRegularTransfer builds the rows, so row order and the
 * click handler's index check must stay in step. A click hands the chosen NavigationOption, which
 * may be null, back to the caller through onActionClick.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyRegularTransferSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyRegularTransferSheetViewModel.UiState.Idle
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyRegularTransferSheetViewModel.UiState.OnShowRegularTransferSheet
import drawables.DrawableIds
import icons.TransferIcons
import app.ui.wrapper.FlameImage
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDataSource
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionBuilder
import optionlist.flameOptionList
import resources.resolveString
import strings.StringIds
import com.calnono.one.sendmoneyone.ui.tag.RegularSheet

@Composable
fun SendMoneyRegularTransferSheetView(
    model: SendMoneyRegularTransferSheetViewModel,
    onActionClick: (NavigationOption?) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the latest value is read again
    // on resume.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Binding the state to a local val allows the smart cast to OnShowRegularTransferSheet inside
    // the branch, which a delegated property would not.
    when (val state = uiState) {
        is OnShowRegularTransferSheet -> {
            Column(
                verticalArrangement = Arrangement.h(),
                horizontalAlignment = Alignment.g(),
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        SemanticsPropertiesKt.E0(this, -2.0f)
                        SemanticsPropertiesKt.D0(this, true)
                    }
            ) {
                // The title's tag comes from RegularSheet.SHEET_LABEL, so tests can find the sheet
                // label.
                Text(
                    text = resolveString(StringIds.regularTransferSheetTitle),
                    style = FlameConfigState.config.typography.labelStyle
                        .invoke(true),
                    modifier = Modifier
                        .padding(bottom = FlameConfigState.config.spacing.sheetLabelBottom)
                        .tag(RegularSheet.SHEET_LABEL.tag),
                )
                // The smart-cast state is passed down so the list can read both navigation
                // options.
                ListOfItems(state, onActionClick)
            }
        }

        is Idle -> {}
    }
}

@Composable
private fun ListOfItems(
    state: OnShowRegularTransferSheet,
    onActionClick: (NavigationOption?) -> Unit
) {

    // These settings are shared by every row and are rebuilt on each recomposition, because
    // nothing here is remembered.
    val optionAccessibility = OptionItemAccessibilityBuilder().apply {
        setImportantForAccessibility(true)
        setFontScaling(true)
    }.build()
    // Rows come in a fixed order, external then internal, each only when present and available, so
    // the list holds zero, one or two rows.
    val item = getNavigationOptionRegularTransfer(state)

    val externalTransferSheetType = OptionItemDecorationBuilder2().apply {
        setType(OptionItemDecorationBuilder().apply {
            setSelectable(true)
            setShowIcon(true)
            setBackgroundColor(FlameConfigState.config.colors.optionBackground)
        }.build())
    }.build()

    val itemInteraction = OptionItemInteractionBuilder().apply {
        // Only the row index is used; the second callback argument is ignored.
        setOnItemClick { index, _ ->
            // The first item falls back to the internal transfer when there is no external one
            val navigationOption = if (index == 0) {
                // With both options shown, index 0 gives transferNavigation and index 1 gives
                // internalTransferNavigation. With only the internal option, transferNavigation is
                // null, so index 0 falls back to internalTransferNavigation.
                state.transferNavigation ?: state.internalTransferNavigation
            } else {
                state.internalTransferNavigation
            }
            // Null reaches the caller when neither navigation option is set.
            onActionClick.invoke(navigationOption)
        }
    }.build()

    // Each row's test tag suffix is added to the OPTIONS_PREFIX tag.
    flameOptionList(
        items = item,
        accessibility = optionAccessibility,
        decoration = externalTransferSheetType,
        interaction = itemInteraction,
        testTagSuffix = RegularSheet.OPTIONS_PREFIX.tag,
    )
}

/**
 * An empty list comes back when no option is both present and available; the sheet then shows only
 * its title.
 */
@Composable
fun getNavigationOptionRegularTransfer(state: OnShowRegularTransferSheet): List<OptionItemDataSource> {
    return buildList {
        // takeIf drops an unavailable option, so it gets no row; the option itself is only
        // checked, not stored in the row.
        state.transferNavigation?.takeIf { it.isAvailable }?.let {
            add(OptionItemDataBuilder().apply {
                setIcon(
                    FlameImage.Resource(DrawableIds.externalTransfer)
                )
                setSubtitle(
                    resolveString(StringIds.externalTransferSubtitle).plainToAnnotatedString()
                )
                setTitle(
                    resolveString(StringIds.externalTransferTitle).plainToAnnotatedString()
                )
                setItemTestTagSuffix(
                    RegularSheet.OPTION_EXTERNAL_TRANSFER.tag
                )
            }.build())
        }
        // Appended after the external row, this row sits at index 1 when both show and at index 0
        // otherwise, which is the order the click handler depends on.
        state.internalTransferNavigation?.takeIf { it.isAvailable }?.let {
            add(OptionItemDataBuilder().apply {
                setIcon(
                    FlameImage.Resource(TransferIcons.internalTransfer)
                )
                setSubtitle(
                    resolveString(StringIds.internalTransferSubtitle).plainToAnnotatedString()
                )
                setTitle(
                    resolveString(StringIds.internalTransferTitle).plainToAnnotatedString()
                )
                setItemTestTagSuffix(
                    RegularSheet.OPTION_INTERNAL_TRANSFER.tag
                )
            }.build())
        }
    }
}
