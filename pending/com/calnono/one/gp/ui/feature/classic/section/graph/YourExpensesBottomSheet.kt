/*
 * A bottom sheet that lists each month's expenses and the expenses goal, and adds a forecast under
 * the final month. When the expenses state is an error, it shows a warning alert in place of the
 * list. Launcher.show builds the fragment, stores a Data with the expenses state, the
 * discreet-mode flag and a click callback, sets a non-draggable collapsed config, and shows it. In
 * onCreate the Data is pushed into the bottom sheet view model, and the Compose UI draws from that
 * content rather than from the field. In discreet mode the screen-reader descriptions use fixed
 * resource strings instead of formatted amounts.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import accessibility.excludeFromAccessibility
import accessibility.tag
import app.amount.format.AmountFormatter
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dortenor.ExpensesState
import dortenor.MonthlyExpenses
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfigBuilder
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.FlameDrawableId
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import images.ImageSource
import mappers.currencyStyleOf
import app.common.view.digitSeparators
import app.common.view.toFiguresModel
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.TextFieldModalContent
import app.resources5.ResourceIds2
import theme.FlameTheme

/**
 * Bottom sheet showing the monthly expenses and the expenses goal
 */
internal class YourExpensesBottomSheet : BottomSheet() {

    /**
     * Only Launcher.show sets this, and it does so before show() is called. An instance created
     * any other way, such as a recreated fragment, starts with null here, so onCreate skips
     * setContent.
     */
    private var sheetData: Data? = null

    /**
     * Payload for the sheet. graphData decides between the month list and the error alert.
     * isDiscreteMode switches the accessibility text and is passed to every figure's setColor.
     * onClick runs just before the sheet dismisses itself.
     */
    data class Data(
        val graphData: ExpensesState.ExpensesContent,
        val isDiscreteMode: Boolean,
        val onClick: () -> Unit,
    ) : TextFieldModalContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data goes through the view model because the UI reads it only from
        // bottomSheetViewModel.content, not from this field.
        sheetData?.let { bottomSheetViewModel.setContent(it) }
    }

    override val ui: BottomSheetConfigBuilder
        get() = BottomSheetConfigBuilder.Compose {
            // The content is collected with lifecycle awareness, so the sheet redraws when the
            // view model content changes. The safe cast draws nothing while the content is null or
            // is not a Data.
            val bottomSheetData by bottomSheetViewModel.content.collectAsStateWithLifecycle()
            (bottomSheetData as? Data)?.let { data ->
                val theme = config?.theme ?: FlameConfigState.getConfig()

                // The theme comes from the config set in show. It falls back to the global
                // FlameConfigState config when the config or its theme is null.
                YourExpensesBottomSheetContent(theme, data)
            }
        }

    /**
     * The items are stacked top to bottom with large theme spacing: image, title, description,
     * then either the expenses block or the alert, and the accept button last.
     */
    @Composable
    private fun YourExpensesBottomSheetContent(theme: FlameTheme, data: Data) = Column(
        modifier = Modifier.fillMaxWidth()
            .padding(bottom = theme.spacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description makes the image decorative, so screen readers skip it.
        Image(
            painter = ImageSource.Drawable(FlameDrawableId.expenses).buildFlameImage(),
            contentDescription = null,
            modifier = Modifier.tag("GPGraph_modal_image"),
        )

        Text(
            text = getString(ResourceIds2.yourExpensesTitle),
            modifier = Modifier.fillMaxWidth()
                .tag("GPGraph_modal_title"),
            color = theme.decisionColors.textPrimary,
            textAlign = TextAlign.Center,
            style = theme.typography.title(true),
        )

        Text(
            text = getString(ResourceIds2.yourExpensesDescription),
            modifier = Modifier.fillMaxWidth()
                .tag("GPGraph_modal_description"),
            color = theme.decisionColors.textPrimary,
            style = theme.typography.description(true),
        )

        // A ResultState draws the month rows and the goal. An ErrorState draws a warning alert
        // with the error text and the same bottom padding the result block uses.
        when (val state = data.graphData) {
            is ExpensesState.ExpensesContent.ResultState -> ExpensesData(theme, state, data.isDiscreteMode)

            is ExpensesState.ExpensesContent.ErrorState -> FlameAlert(
                data = AlertDataBuilder().apply {
                    setText(StringLoader.getString(ResourceIds2.expensesErrorText))
                }.build(),
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = theme.spacing.medium),
                decoration = AlertDecoration.Warning,
                testTag = "GPGraph_modal_alert",
                theme = theme,
            )
        }

        // A click runs the caller's callback first and then dismisses. The state-loss variant of
        // dismiss lets the sheet close even after the host's state has been saved.
        FlamePelmeTor(
            modifier = Modifier.fillMaxWidth(),
            accessibility = PelmeTorAccessibility(),
            data = PelmeTorData(primaryText = getString(ResourceIds2.acceptButtonText)),
            decoration = ButtonDecoration(buttonLayout = ButtonLayout.Large(true)),
            interaction = PelmeTorInteraction(
                onClick = {
                    data.onClick.invoke()
                    dismissAllowingStateLoss()
                },
            ),
            testTag = "GPGraph_modal_button",
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ExpensesData(
        theme: FlameTheme,
        data: ExpensesState.ExpensesContent.ResultState,
        isDiscreteMode: Boolean,
    ) =
        Column(
            modifier = Modifier.padding(bottom = theme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        ) {
            // Example with three months: lastIndex is 2, so only index 2 gets data.forecast and
            // indexes 0 and 1 pass null, which makes MonthRow skip its forecast row. With an empty
            // list no rows are drawn, and the forecast is never shown.
            data.expenses.forEachIndexed { index, expense: MonthlyExpenses ->
                // The forecast is shown only under the last month
                val forecast = data.forecast.takeIf { index == data.expenses.lastIndex }
                MonthRow(theme, expense, forecast, isDiscreteMode)
                // A divider follows every row, including the last one, which separates the final
                // month from the goal row.
                Divider(color = theme.decisionColors.divider)
            }

            FlowRow(
                modifier = Modifier.fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        // The merged semantics make the goal row read as one node. In discreet
                        // mode a fixed string replaces the amount so the budget is not spoken.
                        // Otherwise the node reads the label, then the formatted budget, each
                        // followed by a newline.
                        contentDescription = if (isDiscreteMode) {
                            getString(ResourceIds2.discreteModeGoalDescription)
                        } else {
                            "${getString(ResourceIds2.goalLabel)}\n${AmountFormatter.formatAmount(data.budget)}\n"
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The visible label is excluded from accessibility because the merged row
                // description already contains it.
                Text(
                    text = getString(ResourceIds2.goalLabel),
                    modifier = Modifier.tag("GPGraph_modal_goalLabel")
                        .excludeFromAccessibility(),
                    color = theme.decisionColors.textPrimary,
                    style = theme.typography.label(true),
                )

                FlameFigures(
                    accessibility = FiguresAccessibilityBuilder().apply {
                        hasFontScaling(false)
                    }.build(),
                    content = data.budget.toFiguresModel(),
                    decoration = FiguresDecorationBuilder().apply {
                        // The currency style follows the budget's own currency, and the digit
                        // separators come from the shared digitSeparators helper, which matches
                        // the month and forecast figures.
                        setCurrencyStyle(currencyStyleOf(data.budget.currency))
                        setDigitSeparators(digitSeparators())
                        setColor(isDiscreteMode)
                    }
                        .build(),
                    tagPrefix = "GPGraph_modal_goalAmount",
                    theme = theme,
                )
            }
        }

    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("LongMethod")
    @Composable
    private fun MonthRow(
        theme: FlameTheme,
        data: MonthlyExpenses,
        forecast: AmountModel?,
        isDiscreteMode: Boolean,
    ) = Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
    ) {
        // This builds the row's spoken description. For a month titled "March" in normal mode it
        // is "March", a newline, the formatted amount and a trailing newline. In discreet mode the
        // amount line becomes the fixed discreet-mode string.
        val text = buildString {
            appendLine(data.monthTitle)
            if (isDiscreteMode) {
                appendLine(getString(ResourceIds2.discreteModeAmountDescription))
            } else {
                appendLine(AmountFormatter.formatAmount(data.amount))
            }
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // The month label and the figures merge into one node that carries the text
                    // built above, not their own content.
                    contentDescription = text
                },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The visible label adds a colon, for example "March:". It is hidden from
            // accessibility so the month is not read twice.
            Text(
                text = "${data.monthTitle}:",
                modifier = Modifier.tag("GPGraph_modal_labelMonth")
                    .excludeFromAccessibility(),
                color = theme.decisionColors.textPrimary,
                style = theme.typography.label(true),
            )

            // This figure shows data.amount. Its color is set from the discreet-mode flag, like
            // the goal and forecast figures.
            FlameFigures(
                accessibility = FiguresAccessibilityBuilder().apply {
                    hasFontScaling(false)
                }.build(),
                content = data.amount.toFiguresModel(),
                decoration = FiguresDecorationBuilder().apply {
                    setCurrencyStyle(currencyStyleOf(data.amount.currency))
                    setDigitSeparators(digitSeparators())
                    setColor(isDiscreteMode)
                }
                    .build(),
                tagPrefix = "GPGraph_modal_amountMonth",
                theme = theme,
            )
        }

        // This runs only for the row that received a non-null forecast, which is the last month.
        // The month title is filled into the description in both modes, but the formatted forecast
        // amount only outside discreet mode.
        forecast?.let {
            val transitionText = if (isDiscreteMode) {
                StringLoader.getString(
                    ResourceIds2.discreteModeForecastDescription,
                    arrayOf(StringReplacement.month().setValue(data.monthTitle)),
                ).text
            } else {
                StringLoader.getString(
                    ResourceIds2.forecastDescription,
                    arrayOf(StringReplacement.month().setValue(data.monthTitle),
                    StringReplacement.value().setValue(AmountFormatter.formatAmount(it))),
                ).text
            }
            // The forecast label and figures merge into one accessibility node, described by
            // transitionText.
            FlowRow(
                modifier = Modifier.fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        contentDescription = transitionText
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The caption style and the SMALL figure size below make the forecast line smaller
                // than the month line above it.
                Text(
                    text = getString(ResourceIds2.forecastLabel),
                    modifier = Modifier.tag("GPGraph_modal_labelForecast")
                        .excludeFromAccessibility(),
                    color = theme.decisionColors.textPrimary,
                    style = theme.typography.caption(true),
                )

                FlameFigures(
                    accessibility = FiguresAccessibilityBuilder().apply {
                        hasFontScaling(false)
                    }.build(),
                    content = it.toFiguresModel(),
                    decoration = FiguresDecorationBuilder().apply {
                        setCurrencyStyle(currencyStyleOf(it.currency))
                        // Only the forecast figures set a characters size style; the month and
                        // goal figures keep the builder's default.
                        setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALL)
                        setDigitSeparators(digitSeparators())
                        setColor(isDiscreteMode)
                    }
                        .build(),
                    tagPrefix = "GPGraph_modal_amountForecast",
                    theme = theme,
                )
            }
        }
    }

    /**
     * This is the entry point for opening the sheet. It is the only code shown that fills
     * sheetData, and it does so before the fragment is added, so onCreate can hand the data to the
     * view model.
     */
    companion object Launcher {

        fun show(
            fragmentManager: FragmentManager,
            graphData: ExpensesState.ExpensesContent,
            isDiscreteMode: Boolean,
            closeContentDescription: String,
            onClick: () -> Unit,
        ) {
            // The sheet is added under the tag "GPGraph_modal" through the given FragmentManager.
            YourExpensesBottomSheet()
                .apply {
                    sheetData = Data(
                        graphData = graphData,
                        isDiscreteMode = isDiscreteMode,
                        onClick = onClick,
                    )
                    // The sheet opens collapsed and cannot be dragged. closeContentDescription is
                    // passed as the close text in the sheet's content description.
                    config = BottomSheetConfig(
                        type = BottomSheetType.CollapsedState,
                        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                            closeText = closeContentDescription,
                        ),
                        isDraggable = false,
                    )
                }.show(fragmentManager, "GPGraph_modal")
        }
    }
}
