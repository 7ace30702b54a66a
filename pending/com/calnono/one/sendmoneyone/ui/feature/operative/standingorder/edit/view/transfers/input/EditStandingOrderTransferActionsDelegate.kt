/*
 * Builds the callback bundles for the amount and description, dates and recipient sections of the
 * standing-order transfer input screen. Most section events go straight to bound method references
 * on the implementer's viewModel. The dates and recipient builders also take a Fragment and use
 * its childFragmentManager, or the fragment itself, to open sheets. Implementers only need to
 * supply viewModel; every builder is a default method.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import androidx.fragment.app.Fragment
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetFragment
import app.common.view.showDialogSafely
import modalsheet.openSendMoneySheet

interface EditStandingOrderTransferActionsDelegate {

    /**
     * Each bound reference below captures the instance this returns when the create method runs,
     * so a built model keeps calling that instance.
     */
    val viewModel: EditStandingOrderTransferInputViewModel

    /**
     * Description help and recipient help both route to showRegexHelpDialog, which takes the Int
     * that the models declare for help callbacks.
     */
    fun createAmountDescriptionActions(): AmountDescriptionSectionActionsModel {
        return AmountDescriptionSectionActionsModel(
            onAmountChanged = viewModel::updateAmount,
            onDescriptionChanged = viewModel::updateDescription,
            onDescriptionHelp = viewModel::showRegexHelpDialog
        )
    }

    fun createDatesActions(
        fragment: Fragment,
    ): DatesSectionActionsModel {
        return DatesSectionActionsModel(
            onRegularStartDateChanged = viewModel::updateStartDate,
            onRegularEndDateChanged = viewModel::updateEndDate,
            onDeadlineChanged = viewModel::updateDeadline,
            onScheduledDateChanged = viewModel::updateScheduledDate,
            onPeriodicityClick = {
                EditStandingOrderPeriodicityTypeBottomSheetFragment().also {
                    // Each click creates a new sheet and shows it on the given fragment's child
                    // manager.
                    it.showDialogSafely(fragment.childFragmentManager)
                }
            },
            onDayEmissionClick = {
                EditStandingOrderPeriodicityDayTypeBottomSheetFragment().also {
                    it.showDialogSafely(fragment.childFragmentManager)
                }
            }
        )
    }

    /**
     * onAccountHelp reads standingOrderInfo when clicked, not when built. A missing info or
     * country gives a null language and an empty country code.
     */
    fun createWhoActions(fragment: Fragment): WhoSectionActionModel {
        return WhoSectionActionModel(
            onBeneficiaryChanged = viewModel::updateBeneficiary,
            onDestinationAccountChanged = viewModel::updateDestinationAccount,
            onAccountHelp = {
                val language: Language? = viewModel.standingOrderInfo?.language
                val code: String = viewModel.standingOrderInfo?.countryInfo?.code.orEmpty()
                fragment.openSendMoneySheet(
                    language = language,
                    countryCode = code
                )
            },
            onRecipientHelp = viewModel::showRegexHelpDialog
        )
    }
}
