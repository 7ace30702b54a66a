/*
 * Renders the category movement sheet: a title, one selector per option in the config, and a
 * confirm button. The chosen option lives only in local Compose state. Each tap reports it through
 * onSelectTemporalView before updating the highlight. The confirm button never receives the
 * selection, so the config owner has to track it from the callback. Two helpers map each option to
 * a test/accessibility key and to display text.
 */
package com.calnono.one.torladex.ui.feature.talvador.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.selectable.SelectorStyle
import com.calnono.flame.components.view.selectable.renderSelectorStacked
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import modifiers.withTestTag
import resources.ResourceIds
import strings.loadString
import theme.FlameTheme

@Composable
fun CategoryMovementBottomSheetContent(
    theme: FlameTheme,
    config: CategoryMovementDataConfig
) {

    // Starts at NONE on first composition and is remembered without a key, so a new config does
    // not reset it.
    var selectedOption by remember { mutableStateOf(TorlaDexTalvadorTypeModel.NONE) }

    // Runs the callback before changing state. With a null callback only the highlight moves.
    // Tapping the option that is already selected reports it again.
    fun selectOption(selectOption: TorlaDexTalvadorTypeModel) {
        config.onSelectTemporalView?.invoke(selectOption)
        selectedOption = selectOption
    }

    Column(
        modifier = Modifier.background(color = AppColorPalette.color06),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.whatTransactionEditCategory),
            modifier = Modifier
                .withTestTag("anayisis_label_whatTransactionEditCategory")
                .padding(horizontal = theme.spacing.forthLevel),
            textAlign = TextAlign.Center,
            style = theme.typography.title(true)
        )

        Spacer(modifier = Modifier.height(theme.spacing.borderRadius))

        // Options appear in list order, and the selected one is drawn Outlined while the others
        // stay Filled. Example: with ONLY_CURRENT and CURRENT_AND_FUTURE, tapping the second
        // outlines it and fills the first. If an option appears twice in the list, both copies
        // show as selected.
        config.optionList.forEach { selectionType ->
            renderSelectorStacked(
                modifier = Modifier.padding(horizontal = theme.spacing.itemPadding),
                style = if (selectionType == selectedOption) SelectorStyle.OutlinedStyle else SelectorStyle.FilledStyle,
                text = getSelectorText(selectionType),
                expectedDescription = getSelectionLabelKey(selectionType),
                isAccessible = true,
                endPadding = theme.spacing.itemPadding,
                onTemporalViewClick = { selectOption(selectionType) },
                testTag = getSelectionLabelKey(selectionType)
            )
        }

        Spacer(modifier = Modifier.height(theme.spacing.borderRadius))

        // Changes from Secondary to Primary style once any option is chosen, but it stays enabled.
        // confirmClick therefore also runs while the selection is still NONE.
        PelmeTor(
            style = if (selectedOption == TorlaDexTalvadorTypeModel.NONE) ButtonStyle.SecondaryColors else ButtonStyle.PrimaryColors,
            buttonSize = ButtonSize.Medium(),
            buttonText = StringLoader.getString(ResourceIds.pelmeTorText),
            isEnabled = true,
            contentDescription = loadString(ResourceIds.pelmeTorText),
            buttonLabel = "pelmeTor",
            onClick = { config.confirmClick() }
        )

        Spacer(modifier = Modifier.height(theme.spacing.bottomPadding))
    }
}

/**
 * The same key is used as the selector's expected description and as its test tag. Any value
 * without its own branch falls back to "SelectorStacked".
 */
private fun getSelectionLabelKey(selectionType: TorlaDexTalvadorTypeModel): String {
    return when (selectionType) {
        TorlaDexTalvadorTypeModel.ONLY_CURRENT -> "analysis_current_transactions"
        TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE -> "analysis_currentFuture_transactions"
        TorlaDexTalvadorTypeModel.ALL -> "analysis_all_transactions"
        TorlaDexTalvadorTypeModel.NONE -> "analysis_none_transactions"
        else -> "SelectorStacked"
    }
}

/**
 * Composable because loadString resolves text during composition. NONE maps to an empty label.
 */
@Composable
private fun getSelectorText(selectionType: TorlaDexTalvadorTypeModel): String {
    return when (selectionType) {
        TorlaDexTalvadorTypeModel.ONLY_CURRENT -> loadString(ResourceIds.currentTransactions)
        TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE -> loadString(ResourceIds.currentFutureTransactions)
        TorlaDexTalvadorTypeModel.ALL -> loadString(ResourceIds.allTransactions)
        TorlaDexTalvadorTypeModel.NONE -> ""
    }
}

/**
 * Two options and no selection callback, so tapping only changes the highlight and confirming does
 * nothing.
 */
private val previewConfig = CategoryMovementDataConfig(
    optionList = listOf(
        TorlaDexTalvadorTypeModel.ONLY_CURRENT,
        TorlaDexTalvadorTypeModel.CURRENT_AND_FUTURE
    ),
    confirmClick = {},
    onSelectTemporalView = null
)
