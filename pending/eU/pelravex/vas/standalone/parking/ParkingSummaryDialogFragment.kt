/*
 * Shows a parking order summary as a dialog built from StartParams in the arguments bundle. create
 * stores the params under START_PARAMS_KEY. onCreateDialog inflates the binding, marks rows for
 * screen readers, wires the two click targets to the parent ParkingFragment's presenter, and
 * throws IllegalStateException if the params are missing. StartParams writes itself to a Parcel
 * field by field, so CREATOR must read the same fields in the same order.
 */
package eu.pelravex.vas.standalone.parking

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat as c0_2
import parcel.serialization.getParcelable
import eu.pelravex.vas.accessibility.RoleAction
import eu.pelravex.vas.accessibility.ViewActions
import eu.pelravex.vas.common.text.getAmountTitleId
import eu.pelravex.vas.common.text.scaleText
import eu.pelravex.vas.common.text.translateText
import eu.pelravex.vas.dialog4.BaseCurrencyFragment
import eu.pelravex.vas.standalone.databinding.VasParkingSummaryDialogBinding
import java.math.BigDecimal

class ParkingSummaryDialogFragment : BaseCurrencyFragment() {

    companion object {
        @JvmStatic
        fun create(params: StartParams): ParkingSummaryDialogFragment {
            return ParkingSummaryDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("START_PARAMS_KEY", params)
                }
            }
        }
    }

    data class StartParams(
        val price: BigDecimal,
        val canFinishParking: Boolean,
        val parkingZone: String,
        val carRegistrationNuber: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartParams> {
                // Reads fields in the order writeToParcel writes them: the price as a
                // Serializable, the flag as an int where any non-zero value is true, then the zone
                // and the registration number. The non-null assertions throw if either string was
                // written as null.
                override fun createFromParcel(parcel: Parcel) =
                    StartParams(
                        parcel.readSerializable() as BigDecimal,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<StartParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns a copy in which only the price is replaced and the other three fields are kept.
         */
        fun withPrice(value: BigDecimal): StartParams = copy(price = value)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeSerializable(price)
                writeInt(if (canFinishParking) 1 else 0)
                writeString(parkingZone)
                writeString(carRegistrationNuber)
            }
        }
    }

    private lateinit var binding: VasParkingSummaryDialogBinding

    private fun setupViews() {
        binding.apply {
            c0_2.setScreenReaderFocusable(row3, true)
            c0_2.setScreenReaderFocusable(row1, true)
            c0_2.setScreenReaderFocusable(row2, true)

            ViewActions.roleAction(RoleAction.Role.BUTTON).applyTo(title)
        }
    }

    /**
     * Resolved on every access. It throws ClassCastException when the dialog is not a child of a
     * ParkingFragment, including when parentFragment is null.
     */
    private val host: ParkingOrderController
        get() = (parentFragment as ParkingFragment).presenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = VasParkingSummaryDialogBinding.inflate(layoutInflater)

        setupViews()

        with(binding) {
            // The button dismisses the dialog and calls startOrder. Tapping the title, which has
            // been given a button role above, dismisses the dialog and calls completeOrder.
            val close = View.OnClickListener {
                dismiss()
                host.startOrder()
            }

            val continue_ = View.OnClickListener {
                dismiss()
                host.completeOrder()
            }

            button.setOnClickListener(close)
            title.setOnClickListener(continue_)
        }
        binding.title.translateText()
        binding.value.scaleText(1.5f)

        // Must run after inflate, since bindStartParams writes into binding.
        arguments?.getParcelable("START_PARAMS_KEY", StartParams::class)?.let {
            bindStartParams(it)
        } ?: throw IllegalStateException("Expected argument 'START_PARAMS_KEY' not found")

        return AlertDialog.Builder(cb())
            .setView(binding.root)
            .create()
            .also {
                // The decor view itself is not reported to accessibility services
                it.window?.decorView?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
    }

    private fun bindStartParams(startParams: StartParams) {
        with(binding) {
            value.text = startParams.carRegistrationNuber
            subtitle.text = startParams.parkingZone
            // The price text comes from AmountFormatter using the fragment's currency, and the
            // button label id is picked from the price by getAmountTitleId.
            label.text = AmountFormatter(
                currency,
                this@ParkingSummaryDialogFragment::getString
            ).format(startParams.price, startParams.canFinishParking)
            button.text = getString(getAmountTitleId(startParams.price))
        }
    }
}
