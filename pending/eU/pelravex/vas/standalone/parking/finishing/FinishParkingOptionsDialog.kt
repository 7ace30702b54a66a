/*
 * Offers ways to end a parking session: an optional button that opens a time picker, one button
 * per preset interval in minutes, and a button that is always added for ending at any time. Every
 * choice goes through FinishParkingPresenter, which first runs the dismiss action and then reports
 * to the state listener of the parent FinishParkingFragment. The time picker is a nested
 * DateTimeDialogFragment driven by a DialogPresenter over a LifecycleAwareDialogsManager. Its
 * positive button sends the chosen Calendar back into selectTime. onDialogEvent must forward
 * events to the manager, or the picker result never arrives.
 */
package eu.pelravex.vas.standalone.parking.finishing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.dialogs.DialogPresenter
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventAdapter
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.vas.datetime.DateTimeArguments
import eu.pelravex.vas.datetime.DateTimeDialogFragment
import eu.pelravex.vas.dialog4.BaseCurrencyFragment
import eu.pelravex.vas.order4.TextViewUtils
import eu.pelravex.vas.standalone.databinding.VasParkingFinishOptionsDialogBinding
import eu.pelravex.vas.util.ActivityViews
import kotlinx.parcelize.Parcelize
import parcel.getParcelableCompat
import parking.FinishParkingOptions
import parkingutil.toTimeString
import res.R
import java.util.Calendar

class FinishParkingOptionsDialog : BaseCurrencyFragment(), DialogEventListener {
    interface FinishParkingOptionsListener {
        fun onOptionSelected(minutes: Int)

        fun onTimeSelected(date: Calendar)

        fun onAnytimeSelected()

        fun onCancel()
    }

    @Parcelize
    data class StartParams(val finishParkingOptions: FinishParkingOptions) : Parcelable

    private lateinit var binding: VasParkingFinishOptionsDialogBinding
    private lateinit var dialogsManager: LifecycleAwareDialogsManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val startParams = requireArguments().getParcelableCompat("START_PARAMS_KEY", StartParams::class)
                ?: throw IllegalArgumentException("Expected argument 'START_PARAMS_KEY' not found")

        binding = VasParkingFinishOptionsDialogBinding.inflate(layoutInflater)
        // The manager must exist before createTimePicker runs, because the DialogPresenter is
        // built over it.
        dialogsManager = ActivityViews.createDialogsManager(this, "time-picker-dialog-manager")
        // the time picker callback needs the presenter, which in turn needs the time picker
        lateinit var stopParkingHandler: FinishParkingPresenter
        // The ValueAction reads stopParkingHandler only when the picker reports a choice, which is
        // after the assignment below; a call before that would throw
        // UninitializedPropertyAccessException.
        val presenter = createTimePicker(startParams.finishParkingOptions, ValueAction { stopParkingHandler.selectTime(it) })
        // The third argument opens the time picker with the current moment as its initial date.
        stopParkingHandler = FinishParkingPresenter(startParams, { dismiss() }, { presenter.execute(Calendar.getInstance()) }, state)

        // Buttons are added to bodyLayout in this order: pick time, then the intervals, then
        // anytime.
        if (stopParkingHandler.canPickTime()) {
            addFirstButton(stopParkingHandler)
        }
        if (stopParkingHandler.hasSelectableOptions()) {
            addOptionButtons(stopParkingHandler)
        }
        addAnytimeButton(stopParkingHandler)

        TextViewUtils.translateText(binding.message)
        // Tapping the message dismisses the dialog and reports onCancel.
        binding.message.setOnClickListener {
            stopParkingHandler.cancel()
        }

        val dialog = AlertDialog.Builder(dialogContext())
                .setView(binding.root).create()

        return dialog
    }

    /**
     * Dialog events from the nested picker arrive here, and the manager passes them to the
     * DialogPresenter's adapter.
     */
    override fun onDialogEvent(event: DialogEvent?, dialogFragment: DialogFragment?) {
        dialogsManager.onDialogEvent(event, dialogFragment)
    }

    /**
     * Each path that reports to the listener runs onSelectedAction, the dismiss, first.
     * onCancelled is the exception: it only runs onCancelAction, which opens the picker.
     */
    class FinishParkingPresenter(private val startParams: StartParams, private val onSelectedAction: () -> Unit, private val onCancelAction: () -> Unit, private val listener: FinishParkingOptionsListener) {

        fun cancel() {
            onSelectedAction()
            listener.onCancel()
        }

        /**
         * option is a position in intervals, and the minutes stored there are reported. If
         * intervals is null, this returns without dismissing or notifying.
         */
        fun selectOption(option: Int) {
            val finishParkingOptions = startParams.finishParkingOptions
            val option2 = finishParkingOptions.intervals?.get(option) ?: return
            onSelectedAction()
            listener.onOptionSelected(option2)
        }

        fun selectTime(date: Calendar) {
            onSelectedAction()
            listener.onTimeSelected(date)
        }

        /**
         * This does not dismiss the options dialog, so it stays behind the picker and remains
         * usable if the picker is closed without a choice.
         */
        fun onCancelled() {
            onCancelAction()
        }

        fun chooseAnytime() {
            onSelectedAction()
            listener.onAnytimeSelected()
        }

        fun getOptionList(): List<Int> {
            val finishParkingOptions = startParams.finishParkingOptions
            return finishParkingOptions.intervals ?: emptyList()
        }

        /**
         * Both bounds are required. createTimePicker replaces missing bounds with the current
         * time, but this check hides the button in that case.
         */
        fun canPickTime(): Boolean {
            val finishParkingOptions = startParams.finishParkingOptions
            return finishParkingOptions.isPossibleInFuture && finishParkingOptions.minDate != null && finishParkingOptions.maxDate != null
        }

        /**
         * A non-null but empty interval list returns true, yet addOptionButtons then adds no
         * buttons.
         */
        fun hasSelectableOptions(): Boolean {
            val finishParkingOptions = startParams.finishParkingOptions
            return finishParkingOptions.isPossibleInFuture && startParams.finishParkingOptions.intervals != null
        }
    }

    private fun addFirstButton(presenter: FinishParkingPresenter) {
        val button = layoutInflater.inflate(R.layout.vas_parking_finish_dialog_option_button, binding.headerLayout, false) as Button
        button.text = getString(R.string.parking_finish_pick_time)
        button.setOnClickListener { presenter.onCancelled() }
        binding.bodyLayout.addView(button)
    }

    /**
     * For example, intervals [15, 60] give two buttons with tags 0 and 1; clicking the second
     * calls selectOption(1), which reports onOptionSelected(60).
     */
    private fun addOptionButtons(presenter: FinishParkingPresenter) = repeat(presenter.getOptionList().size) { option ->
        val button = layoutInflater.inflate(R.layout.vas_parking_finish_dialog_option_button, binding.headerLayout, false) as Button
        button.text = getString(R.string.parking_finish_after, presenter.getOptionList()[option].toTimeString().toString())
        // The tag stores the position, and the click handler reads it back for selectOption.
        button.tag = option
        button.setOnClickListener { presenter.selectOption(button.tag as Int) }
        binding.bodyLayout.addView(button)
    }

    private fun addAnytimeButton(presenter: FinishParkingPresenter) {
        val button = layoutInflater.inflate(R.layout.vas_parking_finish_dialog_option_button, binding.bodyLayout, false) as Button
        button.text = getString(R.string.parking_finish_anytime)
        button.setOnClickListener { presenter.chooseAnytime() }
        binding.bodyLayout.addView(button)
    }

    private fun createTimePicker(finishParkingOptions: FinishParkingOptions, onTimeSelected: ValueAction<Calendar>): DialogPresenter<Calendar> {
        // A missing bound falls back to the current time when the picker is created.
        val minDate = finishParkingOptions.minDate ?: Calendar.getInstance()
        val maxDate = finishParkingOptions.maxDate ?: Calendar.getInstance()
        return DialogPresenter<Calendar>(dialogsManager, "time-picker", object : DialogEventAdapter() {
            override fun onButtonClicked(event: ButtonClickedEvent, which: Int, fragment: DialogFragment) {
                // Only the positive button yields a date; other buttons are ignored, which leaves
                // the options dialog open.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val date = DateTimeArguments.getCalendar(event.data)
                    onTimeSelected.execute(date)
                }
            }
        }) { initialDate: Calendar -> DateTimeDialogFragment.newInstance(initialDate, minDate, maxDate, requireContext().getString(R.string.parking_finish_time_picker_title)) }
    }

    /**
     * Resolved on every access; this requires the parent fragment to be a FinishParkingFragment.
     */
    private val state: FinishParkingOptionsListener get() = (parentFragment as FinishParkingFragment).state

    companion object {
        @JvmStatic
        fun newInstance(params: StartParams) = FinishParkingOptionsDialog().apply {
            arguments = Bundle().also { it.putParcelable("START_PARAMS_KEY", params) }
        }
    }
}
