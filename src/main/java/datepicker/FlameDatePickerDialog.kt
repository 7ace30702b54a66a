/*
 * Shows a Material 3 date picker dialog whose colours, spacing and title typography come from a
 * Flame theme. The caller creates and owns the DatePickerState, so it can read selectedDateMillis
 * outside the dialog. Dismiss requests go to interaction.onDismiss. If no theme is passed,
 * FlameConfigState.config is used.
 */
package datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameAppThemeM3
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.ButtonColorScheme
import theme.FlameTheme

/**
 * Displays a Flame DatePickerDialog with dynamic data, interactions and theme
 *
 * @param state Holds the intermediate state of the Date Picker Dialog
 * @param data Displays properties for Date Picker Dialog
 * @param interaction Displays all possible events for Date Picker Dialog
 * @param theme Flame theme applied to the dialog
 */
@ExperimentalMaterial3Api
@Composable
fun FlameDatePickerDialog(
    state: DatePickerState,
    data: DatePickerDialogData = DatePickerDialogData(),
    interaction: DatePickerDialogInteraction = DatePickerDialogInteraction(),
    theme: FlameTheme = FlameConfigState.config,
) {
    // The dialog runs inside FlameAppThemeM3 with the same theme object that the explicit colours
    // below are read from.
    FlameAppThemeM3(theme = theme) {
        // The safe call means a null onDismiss makes a dismiss request do nothing here. The dialog
        // stays on screen for as long as the caller keeps composing it.
        DatePickerDialog(
            onDismissRequest = { interaction.onDismiss?.invoke() },
            confirmButton = {
                interaction.onConfirm?.invoke(state.selectedDateMillis)
            },
        ) {
            // The three patterns fill the formatter's skeletons in order: year selection,
            // selected-date headline and selected-date description. Hiding the mode toggle stops
            // the user from switching display modes. The selected day and year swap colours, with
            // background-coloured text drawn on the theme's selected colour.
            DatePicker(
                state = state,
                dateFormatter = DatePickerDefaults.dateFormatter(
                    "MMMM yyyy",
                    "dd/MM/yyyy",
                    "dd MMMM yyyy"
                ),
                title = data.labelText?.let {
                    {
                        // This title is built only when labelText is non-null; otherwise the title
                        // is null and the picker shows none. Padding and style come from the
                        // theme, but the text colour comes from a new ButtonColorScheme.
                        Text(
                            modifier = Modifier.padding(theme.spacing.titlePadding()),
                            text = it,
                            style = theme.decisionTypography
                                .title
                                .invoke(true),
                            color = ButtonColorScheme().textPrimary,
                        )
                    }
                },
                showModeToggle = false,
                modifier = Modifier.background(theme.decisionColors.background()),
                colors = DatePickerDefaults.colors(
                    containerColor = theme.decisionColors.background(),
                    titleContentColor = theme.decisionColors.contentColorDefault,
                    headlineContentColor = theme.decisionColors.contentColorDefault,
                    weekdayContentColor = theme.decisionColors.contentColorDefault,
                    subheadContentColor = theme.decisionColors.contentColorDefault,
                    yearContentColor = theme.decisionColors.contentColorDefault,
                    currentYearContentColor = theme.decisionColors.contentColorDefault,
                    selectedYearContentColor = theme.decisionColors.background(),
                    selectedYearContainerColor = theme.decisionColors.selected,
                    dayContentColor = theme.decisionColors.contentColorDefault,
                    disabledDayContentColor = theme.decisionColors.contentColorDisabled,
                    selectedDayContentColor = theme.decisionColors.background(),
                    disabledSelectedDayContentColor = theme.decisionColors.contentColorDisabled,
                    selectedDayContainerColor = theme.decisionColors.selected,
                    disabledSelectedDayContainerColor = theme.decisionColors.contentColorDisabled,
                    todayContentColor = theme.decisionColors.contentColorDefault,
                    todayDateBorderColor = theme.decisionColors.selected,
                    dayInSelectionRangeContentColor = theme.decisionColors.contentColorDefault,
                    dayInSelectionRangeContainerColor = theme.decisionColors.selected,
                ),
            )
        }
    }
}
