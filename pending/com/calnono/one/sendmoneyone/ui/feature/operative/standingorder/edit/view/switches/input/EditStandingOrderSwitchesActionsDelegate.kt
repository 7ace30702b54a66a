/*
 * Builds the two callback bundles used by the standing order switches input sections. Each bundle
 * connects a callback either to the view model that the implementing class supplies or to a bottom
 * sheet shown from the fragment. A fragment implementing this interface calls the builders as
 * extension functions on itself.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import androidx.fragment.app.Fragment
import app.common.view.showDialogSafely
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.DatePickerCallbacks
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.StandingOrderInputCallbacks
import java.util.Calendar

interface EditStandingOrderSwitchesActionsDelegate {
    /**
     * The amount and description callbacks are bound references, so they capture the viewModel
     * instance present when this runs. The help callback is a lambda, so it reads viewModel on
     * every call and passes on the Int it receives.
     */
    fun Fragment.createAmountDescriptionActions() = AmountDescriptionSectionActionsModel(
        onAmountChanged = viewModel::updateAmount,
        onDescriptionChanged = viewModel::updateDescription,
        onDescriptionHelp = { viewModel.showRegexHelpDialog(it) }
    )

    /**
     * Date and deadline changes go straight to the view model. Each click callback creates a fresh
     * bottom sheet on every click and shows it through this fragment's childFragmentManager, so
     * the sheet is attached as a child of the calling fragment.
     */
    fun Fragment.createDatesActions() =
        DatesSectionActionsModel(
            onRegularStartDateChanged = viewModel::updateStartDate,
            onRegularEndDateChanged = viewModel::updateEndDate,
            onDeadlineChanged = viewModel::updateDeadline,
            onPeriodicityClick = {
                showDialogSafely(
                    EditStandingOrderPeriodicityTypeBottomSheetFragment(),
                    childFragmentManager
                )
            },
            onDayEmissionClick = {
                showDialogSafely(
                    EditStandingOrderPeriodicityDayTypeBottomSheetFragment(),
                    childFragmentManager
                )
            }
        )

    /**
     * This must be available before either builder runs, because the bound references read it at
     * once.
     */
    val viewModel: EditStandingOrderSwitchesInputViewModel

    /**
     * This holds only function values and satisfies DatePickerCallbacks by overriding each
     * property with the matching constructor argument.
     */
    data class DatesSectionActionsModel(
        override val onRegularStartDateChanged: (Calendar) -> Unit,
        override val onRegularEndDateChanged: (Calendar) -> Unit,
        override val onDeadlineChanged: (Boolean) -> Unit,
        override val onPeriodicityClick: () -> Unit,
        override val onDayEmissionClick: () -> Unit
    ) : DatePickerCallbacks

    /**
     * Like the dates bundle, this satisfies StandingOrderInputCallbacks purely through constructor
     * properties, so callers choose each behaviour when they build it.
     */
    data class AmountDescriptionSectionActionsModel(
        override val onAmountChanged: (AmountModel) -> Unit,
        override val onDescriptionChanged: (String) -> Unit,
        override val onDescriptionHelp: (Int) -> Unit
    ) : StandingOrderInputCallbacks
}
