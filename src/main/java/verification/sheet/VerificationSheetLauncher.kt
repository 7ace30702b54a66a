/*
 * Gives fragments a generic way to show a VerificationSheet from a caller-built model and to turn
 * the sheet's events into optional callbacks. showVerificationSheet creates a new sheet on every
 * call in the fragment's childFragmentManager. renderVerificationEvent is where the caller maps
 * each button or close event to its action.
 */
package verification.sheet

import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet

/**
 * Interface that allows displaying a VerificationSheet.
 */
interface VerificationSheetLauncher {
    fun Fragment.showVerificationSheet(
        dialogModel: VerificationModel,
        tag: String = "VerificationSheet",
        config: BottomSheetConfig? = null,
    ) {
        val sheet = VerificationSheet()
        sheet.showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = dialogModel,
            config = config,
            tag = tag,
        )
    }

    /**
     * Each action is optional: a null action turns its event into a no-op, and a tertiary click is
     * ignored whatever actions are passed.
     */
    fun renderVerificationEvent(
        event: VerificationSheetViewModel.SheetEvent,
        okAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        closeAction: (() -> Unit)? = null,
    ) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                okAction?.invoke()
            }
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                negativeAction?.invoke()
            }
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                closeAction?.invoke()
            }
            is VerificationSheetViewModel.SheetEvent.TertiaryClickEvent -> Unit
        }
    }
}
