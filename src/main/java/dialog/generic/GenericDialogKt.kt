/*
 * Builds and shows a non-cancelable generic dialog from a fragment, filling its icon and texts
 * from fixed resource ids through the given string loader. The positive and negative buttons
 * forward to the caller's lambdas, and the returned fragment lets the caller dismiss it later.
 */
package dialog.generic

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment

fun Fragment.showGenericDialog(
    stringLoader: LocalizedStrings,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit = {},
    closeDialog: () -> Unit = {},
): DialogFragment {
    val dialog = GenericDialogFragment().apply {
        setImageRes(DrawableIds.dialogIcon)
        setTitleText(stringLoader.getString(ResourceIds2.dialogTitle))
        setDescriptionText(stringLoader.getString(ResourceIds2.dialogDescription))
        setPositiveText(stringLoader.getString(ResourceIds2.positiveText))
        setPositiveCallback { positiveAction() }
        setNegativeText(stringLoader.getString(ResourceIds2.negativeText))
        setNegativeCallback { negativeAction() }
        // This path runs closeDialog first and then dismissAllowingStateLoss, which avoids an
        // exception if the host state was already saved.
        setPositiveCallbackForDismiss {
            closeDialog()
            dismissAllowingStateLoss()
        }
        setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
        setDismissOnAction(true)
        setShowCloseButton(true)
        isCancelable = false
    }
    dialog.show(parentFragmentManager, this::class.simpleName)
    return dialog
}
