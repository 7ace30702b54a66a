/*
 * Asks the user to retype a vehicle registration number and accepts it only if it equals, ignoring
 * case, the number passed in through StartParams. onCreateDialog reads the arguments set by
 * newInstance, inflates the layout and builds a RegistrationNumberPresenter from lambdas over the
 * views, so the presenter holds no view references. A match dismisses the dialog and then calls
 * onConfirm on the presenter of the parent ParkingFragment. A mismatch shows the message view, and
 * any later edit hides it again.
 */
package eu.pelravex.vas.standalone.parking

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorrebex.android.toolkit.text.EmptyTextWatcher
import eu.pelravex.vas.accessibility.RoleAction
import eu.pelravex.vas.accessibility.ViewActions
import eu.pelravex.vas.dialog4.BaseCurrencyFragment
import eu.pelravex.vas.order4.TextViewUtils
import eu.pelravex.vas.standalone.databinding.VasParkingRegistrationNumberRepeatDialogBinding
import eu.pelravex.vas.util.ActivityViews
import kotlinx.parcelize.Parcelize
import parcel.getParcelableCompat
import app.text10.ClearTextBinder

class RegistrationNumberRepeatDialog : BaseCurrencyFragment() {
    interface RegistrationNumberDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    @Parcelize
    data class StartParams(val currentRegiNumber: String) : Parcelable

    private lateinit var binding: VasParkingRegistrationNumberRepeatDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are required, so a dialog created without newInstance fails here with
        // IllegalArgumentException.
        val startParams = requireArguments().getParcelableCompat("START_PARAMS_KEY", StartParams::class)
                ?: throw IllegalArgumentException("Expected argument 'START_PARAMS_KEY' not found")

        binding = VasParkingRegistrationNumberRepeatDialogBinding.inflate(layoutInflater)
        ClearTextBinder(binding.input.id).execute(binding.root)
        // The text lambda is evaluated on each confirm, so it always sees the current input; the
        // boolean lambda maps true to VISIBLE and false to GONE for the message.
        val presenter = RegistrationNumberPresenter(startParams, { binding.input.text.toString() }, { binding.message.visibility = if (it) View.VISIBLE else View.GONE }, { dismiss() }, callback)
        binding.input.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit calls cancel, which hides the message, so an old mismatch message does
                // not stay up while the user corrects the input.
                presenter.cancel()
            }
        })
        // AllCaps is appended to the existing filters rather than replacing them, so any length or
        // other filters from the layout still apply.
        binding.input.filters = binding.input.filters + InputFilter.AllCaps()
        binding.confirmButton.setOnClickListener { presenter.confirm() }
        // The title doubles as the cancel control: it dismisses first and then notifies the
        // listener.
        binding.title.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
        TextViewUtils.translateText(binding.title)

        // Gives the clickable title a button role for accessibility services.
        applyButtonStyle()
        val dialog = AlertDialog.Builder(dialogContext())
                .setView(binding.root).create()

        // Showing the keyboard waits for the show event, when the input view is attached to a
        // window.
        dialog.setOnShowListener { ActivityViews.showKeyboardAction { binding.input }.execute() }

        return dialog
    }

    private fun applyButtonStyle() = ViewActions.roleAction(RoleAction.Role.BUTTON).applyTo(binding.title)

    /**
     * Resolved on every access, so it reflects the current parent; the cast fails if this dialog
     * is not a child of a ParkingFragment.
     */
    private val callback: RegistrationNumberDialogListener get() = (parentFragment as ParkingFragment).presenter

    class RegistrationNumberPresenter(private val startParams: StartParams, private val currentNumberProvider: () -> String,
                                      private val validityCallback: (Boolean) -> Unit, private val confirmAction: () -> Unit,
                                      private val listener: RegistrationNumberDialogListener) {
        fun confirm() {
            // For example, "ab12cd" typed against "AB12CD" matches because ignoreCase is true; the
            // dialog is dismissed before onConfirm runs.
            if (currentNumberProvider().equals(startParams.currentRegiNumber, true)) {
                confirmAction()
                listener.onConfirm()
            } else {
                validityCallback(true)
            }
        }

        fun cancel() {
            validityCallback(false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: StartParams) = RegistrationNumberRepeatDialog().apply {
            // The key must be the same one onCreateDialog reads back.
            arguments = Bundle().also { it.putParcelable("START_PARAMS_KEY", params) }
        }
    }
}
