/*
 * Builds two GenericDialogFragment dialogs for HelpCenterContainerFragment, taking every visible
 * string from the fragment's resourceProvider. The submit dialog passes a caller-supplied action
 * to its positive button. The info dialog carries only a title, a footer and a positive label.
 * Both dialogs hide the close button.
 */
package helpcenter.dialog

import androidx.fragment.app.DialogFragment
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import resources.StringIds

fun HelpCenterContainerFragment.createSubmitDialog(
    onSendClick: () -> Unit
): DialogFragment = GenericDialogFragment().apply {
    // Inside apply, plain this is the GenericDialogFragment, so the labelled this is needed to
    // reach the fragment's resourceProvider.
    setTitleText(this@createSubmitDialog.resourceProvider.getString(StringIds.helpCenterSubmitDialogTitle))
    setDescriptionText(this@createSubmitDialog.resourceProvider.getString(StringIds.helpCenterSubmitDialogDescription))
    setPositiveText(this@createSubmitDialog.resourceProvider.getString(StringIds.helpCenterSubmitDialogPositive))
    // Only the positive button is wired to onSendClick; no negative callback is set here.
    setPositiveCallback(onSendClick)
    setNegativeText(this@createSubmitDialog.resourceProvider.getString(StringIds.helpCenterSubmitDialogNegative))
    setShowCloseButton(false)
}

fun HelpCenterContainerFragment.createInfoDialog(): DialogFragment = GenericDialogFragment().apply {
    setTitleText(this@createInfoDialog.resourceProvider.getString(StringIds.helpCenterInfoDialogTitle))
    setFooterText(this@createInfoDialog.resourceProvider.getString(StringIds.helpCenterInfoDialogFooter))
    setPositiveText(this@createInfoDialog.resourceProvider.getString(StringIds.helpCenterInfoDialogPositive))
    setShowCloseButton(false)
}
