/*
 * Shows a bottom sheet with a title, a subtitle, a divider and a list of option rows built from
 * the view model's state. A caller stores the state with setHelpfulState before the sheet is
 * created. onCreate then hands it to a view model scoped to the parent fragment. The composed list
 * reads it back from that view model. Selecting a row runs the row's own handler and then
 * dismisses the sheet.
 */
package com.calnono.one.lordatix.ui.feature.home.bottomsheet

import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import accessibility.tag as automationId
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import help.faq.HelpItem
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import optionitem.OptionItemTypeBuilder
import optionitem.optionItem
import strings.StringIds
import app.theme.text.TextStyleSource

class WasItHelpfulBottomSheet : BottomSheet() {

    /**
     * Pending state that holds the rows to show. It stays null until setHelpfulState is called,
     * and it is not written to the saved Bundle, so a recreated sheet starts with null here.
     */
    private var helpfulState: WasItHelpfulBottomSheetState? = null

    // The view model is shared with the parent fragment
    private val viewModel: WasItHelpfulBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Only onCreate reads this field, so the call has to happen before the sheet is created
     * (before show) for the rows to reach the view model.
     */
    fun setHelpfulState(state: WasItHelpfulBottomSheetState) {
        helpfulState = state
    }

    /**
     * When helpfulState is null, as after recreation, the view model keeps its current state, so
     * the sheet shows whatever rows that model already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the state set before showing over to the view model
        helpfulState?.let { viewModel.setState(it) }
    }

    /**
     * The getter builds a new Compose content wrapper on every read, each one rendering
     * WasItHelpfulLayout.
     */
    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose { WasItHelpfulLayout() }

    @Composable
    private fun OptionsList() {
        // Recomposes whenever the view model's setState replaces the state. An empty items list
        // renders no rows.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        state.items.forEachIndexed { index, item ->
            optionItem(
                optionItemData = item.optionItemData,
                index = index,
                accessibility = OptionItemAccessibilityBuilder().apply {
                    importantForAccessibility = true
                    fontScaling = true
                }.build(),
                interaction = OptionItemInteractionBuilder().apply {
                    // The row's handler runs first and the sheet closes afterwards, so each
                    // showing takes at most one selection.
                    onSelected = { i, isReduxEnabled ->
                        item.onOptionItemClick(i, isReduxEnabled)
                        dismiss()
                    }
                }.build(),
                testTag = HelpItem.HelpSheetItem.HelpfulNoBottomSheetItem.id,
                type = OptionItemDecorationBuilder().apply {
                    type = OptionItemTypeBuilder().apply {
                        showIcon = true
                        enabled = true
                    }.build()
                }.build()
            )
        }
    }

    @Composable
    private fun WasItHelpfulLayout() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Centered, focusable heading. The subtitle below has no textAlign set, so it uses the
            // default alignment.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .automationId(HelpItem.HelpSheetItem.HelpfulNoBottomSheetTitle.id)
                    .focusable(),
                text = StringLoader.getString(StringIds.wasItHelpfulTitle),
                textAlign = TextAlign.Center,
                style = TextStyleSource.ViewStyle(FlameViewAttrsTextStyle.H3_BOLD).toTextStyle()
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .automationId(HelpItem.HelpSheetItem.HelpfulNoBottomSheetSubtitle.id),
                text = StringLoader.getString(StringIds.wasItHelpfulSubtitle),
                style = TextStyleSource.ViewStyle(FlameViewAttrsTextStyle.H4_BOLD).toTextStyle()
            )
            // Gap between the subtitle and the divider, taken from the theme's subheader bottom
            // padding.
            Spacer(modifier = Modifier.height(FlameConfigState.theme.textAppearance.subheaderBottomPadding))
            // The theme is read here so the draw block below can use its divider colour.
            val theme = FlameConfigState.theme
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            ) {
                // Draws a horizontal line across the full width at y = 0. The stroke width equals
                // the canvas height (1.dp), which makes that the divider's thickness.
                drawLine(
                    color = theme.colors.divider,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = size.height,
                    pathEffect = null
                )
            }
            OptionsList()
        }
    }

}
