package verification

import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel as VerificationDialogModel

interface VerificationSheetHost {
    val viewModel: VerificationSheetViewModel

    /**
     * Shows a [VerificationSheet] with the given [dialogModel], [tag].
     *
     * @receiver The fragment that owns the sheet
     * @param dialogModel the model representing the dialog to be shown
     * @param tag the tag to identify the sheet
     */
    fun Fragment.showVerificationSheet(dialogModel: VerificationDialogModel, tag: String = "VerificationSheet") {
        // The model is set before show(), so the sheet already holds it when the fragment manager
        // attaches it.
        val sheet = VerificationSheet().apply { model = dialogModel }
        // The sheet is added to the child fragment manager, so it is owned by this fragment rather
        // than by its activity.
        sheet.show(childFragmentManager, tag)
    }

    /**
     * Closes the sheet on a [VerificationSheetViewModel.SheetEvent.PrimaryClickEvent] and then calls [onDismiss].
     */
    fun onViewModelEvent(
        event: VerificationSheetViewModel.SheetEvent,
        onDismiss: (() -> Unit)?
    ) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                // This passes the default tag, so it only matches sheets shown without a custom
                // tag.
                viewModel.closeDialog("VerificationSheet")
                // Runs only after closeDialog; a null callback just closes.
                onDismiss?.invoke()
            }
            else -> Unit
        }
    }
}
