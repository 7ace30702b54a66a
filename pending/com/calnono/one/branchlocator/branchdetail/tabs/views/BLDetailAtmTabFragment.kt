/*
 * Shows the ATM detail tab: schedule, open or closing status, and service sections for one ATM.
 * onAttach injects dependencies and creates the ViewModel. It also forwards any ATM that setAtm
 * stored before the ViewModel existed; setAtm called later goes straight to the ViewModel.
 * onViewCreated starts observeData, which turns each emitted view state into text and visibility
 * changes, and onResume asks the ViewModel to load the detail again. Because observeData runs
 * after onAttach, the ViewModel is normally present when observation begins.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.calnono.one.branchlocator.BLBaseFragment
import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.BLTextView
import com.calnono.one.branchlocator.BLUtils
import com.calnono.one.branchlocator.R
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType
import com.calnono.one.branchlocator.branchdetail.tabs.viewmodels.BLDetailAtmTabViewModel
import com.calnono.one.branchlocator.databinding.BlDetailAtmTabFragmentBinding
import com.calnono.one.branchlocator.di.BranchLocatorComponentProvider
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.common.view.setDefaultThrottledClickListener
import app.logging4.Logger2

class BLDetailAtmTabFragment : BLBaseFragment() {

    /**
     * Read only from the observer and the setters it calls, so the views are touched only while
     * the view lifecycle is active.
     */
    private val binding by FragmentViewBindingDelegate(this, BlDetailAtmTabFragmentBinding::class.java)
    /**
     * Null until onAttach; every use goes through a safe call, so calls made before attach do
     * nothing.
     */
    private var viewModel: BLDetailAtmTabViewModel? = null
    /**
     * Holds the ATM from setAtm so that onAttach can hand it to the ViewModel if setAtm ran first.
     */
    private var atm: BLPoi? = null

    /**
     * Builds the left cell of one schedule row and returns null when the fragment has no context.
     * The 0 width and 0.5 weight, against the row's weightSum of 1 in setSchedule, give the key
     * half of the row.
     */
    private fun buildKeyTextView(key: String): TextView? {
        var scheduleKey: BLTextView? = null
        context?.let {
            scheduleKey = BLTextView(requireContext()).apply {
                typeface = ResourcesCompat.getFont(requireContext(), IdIds.titleFont)
                textSize = 14f
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColor))
                layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0.5f
                    )
            }
            scheduleKey?.text = key
        }
        return scheduleKey
    }

    /**
     * Builds the right cell of a schedule row in the value font, taking the other half of the row
     * in the same way as the key cell.
     */
    private fun buildValueTextView(value: String): TextView? {
        var scheduleValue: BLTextView? = null
        context?.let {
            scheduleValue = BLTextView(requireContext()).apply {
                typeface = ResourcesCompat.getFont(requireContext(), IdIds.valueFont)
                textSize = 14f
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textColor))
                text = value
                layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0.5f
                    )
            }
        }
        return scheduleValue
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call. The trim
     * drops leading and trailing characters at or below a space, so " 912 " becomes "tel:912". Any
     * exception, such as no app handling the intent, is logged and the tap does nothing.
     */
    private fun makePhoneCall(number: String) {

        try {
            val phone: String = number
                .trim { it <= ' ' }

            val dialNumber: String = "tel:" + phone

            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse(dialNumber)
            startActivity(callIntent)

        } catch (e: Exception) {
            Logger2.logError("AtmPhone", e.toString(), null)
        }
    }

    /**
     * Each emission rewrites the status, schedule and service sections from the new state, and the
     * observer is bound to viewLifecycleOwner.
     */
    private fun observeData() {
        viewModel?.bLAtmDetail?.observe(viewLifecycleOwner) { detailViewState ->
            detailViewState.closingType.first.also {
                when (it) {
                    BLDetailScheduleClosingType.OPEN -> setClosingTextOpen()

                    // A CLOSE_SOON state with no minutes value leaves the status indicator as it
                    // was.
                    BLDetailScheduleClosingType.CLOSE_SOON -> detailViewState.closingType.second?.let {
                        setClosingTextSoon(it)
                    }

                    BLDetailScheduleClosingType.CLOSED -> setClosingTextClosed()
                }
            }

            // An empty list is skipped, so any rows already shown stay.
            detailViewState.scheduleDate?.let {
                if (it.isNotEmpty())
                    setSchedule(it)
            }

            // This runs after setSchedule, and set24hSchedule clears the container first, so when
            // both are present the 24-hour text replaces the rows.
            if (detailViewState.schedule24h)
                set24hSchedule()

            // When the services object is null, none of the sections below change and each keeps
            // its last state.
            detailViewState.blAtmDetailServices?.let { bLAtmDetailServices ->
                bLAtmDetailServices.phoneNumber?.let { phoneNumber ->
                    binding.phoneView.atmInfoTxtPhone.text = phoneNumber
                    // Uses a throttled listener, so quick repeated taps do not open several
                    // dialers.
                    binding.phoneView.atmInfoBtnCall.setDefaultThrottledClickListener {
                        makePhoneCall(phoneNumber)
                    }
                }

                // Text is set only when a value exists, but visibility is always reset, so a value
                // that disappears later hides its section.
                binding.phoneView.atmPhoneLayout.visibility =
                    if (bLAtmDetailServices.phoneNumber != null) View.VISIBLE else View.GONE

                bLAtmDetailServices.locationService?.let {
                    binding.locationView.txtAtmLocation.text = it
                }
                binding.locationView.atmLocationLayout.visibility =
                    if (bLAtmDetailServices.locationService != null) View.VISIBLE else View.GONE

                // The text view's visibility is set as well as its container's, so the text shows
                // even if the layout hides it by default.
                bLAtmDetailServices.scheduleCashList?.let {
                    binding.scheduleCashView.tvScheduleCash.text = it
                    binding.scheduleCashView.tvScheduleCash.visibility = View.VISIBLE
                }
                binding.scheduleCashView.mainContainer.visibility =
                    if (bLAtmDetailServices.scheduleCashList != null) View.VISIBLE else View.GONE

                bLAtmDetailServices.newsAndWarnings?.let {
                    binding.newsAndWarningsView.txtNews.text = it
                }
                binding.newsAndWarningsView.newsAndWarningsLayout.visibility =
                    if (bLAtmDetailServices.newsAndWarnings != null) View.VISIBLE else View.GONE

                bLAtmDetailServices.basicServices?.let {
                    binding.basicServicesView.txtBasicServices.text = it
                }

                binding.basicServicesView.basicServicesLayout.visibility =
                    if (bLAtmDetailServices.basicServices != null) View.VISIBLE else View.GONE

                bLAtmDetailServices.accessibility?.let {
                    binding.accessibilityView.txtAtmAccessibility.text = it
                }

                binding.accessibilityView.accessibilityLayout.visibility =
                    if (bLAtmDetailServices.accessibility != null) View.VISIBLE else View.GONE

                // The pair holds the financial services text first and the non-financial services
                // text second.
                bLAtmDetailServices.financialServices?.let { financialServices ->

                    var services = financialServices.first
                    val noFinancialServices = financialServices.second

                    // Makes the text end in a line break, so "Deposit" becomes "Deposit\n" and
                    // "Deposit\n" stays as it is.
                    if (!services.endsWith("\n")) {
                        services += "\n"
                    }

                    if (services.isNotEmpty()) {
                        binding.financialServicesView.txtFinancialServices.text = services
                        binding.financialServicesView.llFinancial.visibility = View.VISIBLE
                        binding.financialServicesView.txtHeaderFinancial.visibility = View.VISIBLE
                        binding.financialServicesView.txtFinancialServices.visibility = View.VISIBLE
                    } else {
                        binding.financialServicesView.llFinancial.visibility = View.GONE
                        binding.financialServicesView.txtHeaderFinancial.visibility = View.GONE
                        binding.financialServicesView.txtFinancialServices.visibility = View.GONE
                    }

                    // The non-financial header and list are shown or hidden together, depending
                    // only on whether the second text is empty.
                    if (noFinancialServices.isNotEmpty()) {
                        binding.financialServicesView.txtNonFinancialServices.text =
                            noFinancialServices
                        binding.financialServicesView.txtHeaderNoFinancial.visibility = View.VISIBLE
                        binding.financialServicesView.llNoFinancial.visibility = View.VISIBLE
                    } else {
                        binding.financialServicesView.txtHeaderNoFinancial.visibility = View.GONE
                        binding.financialServicesView.llNoFinancial.visibility = View.GONE
                    }

                    binding.financialServicesView.mainContainer.visibility = View.VISIBLE
                }
                // Gives the final visibility for the whole financial block, based only on whether
                // the pair exists.
                binding.financialServicesView.mainContainer.visibility =
                    if (bLAtmDetailServices.financialServices != null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Replaces any schedule rows with a single inflated text reading 24 hours. An exception, such
     * as the inflated root not being a BLTextView, is logged and the container is left empty.
     */
    private fun set24hSchedule() {
        try {
            binding.scheduleOpeningHours.removeAllViews()
            val txtSchedule = layoutInflater.inflate(
                R.layout.custom_textview,
                binding.scheduleOpeningHours, false
            ) as BLTextView
            txtSchedule.text = getString(R.string.bl_24_hours)
            binding.scheduleOpeningHours.addView(txtSchedule)
        } catch (e: Exception) {
            Logger2.logError("BL_DETAIL_ATM", e.localizedMessage.orEmpty(), null)
        }
    }

    /**
     * Closed state: the label shows the closed text, the minutes are hidden and the circle turns
     * red.
     */
    private fun setClosingTextClosed() {
        binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        binding.branchAndAtm.txtCloseInX.text =
            resources.getString(R.string.bl_closing_in_closed)
        binding.branchAndAtm.blTvMinutes.visibility = View.GONE
        BLUtils.setBackground(
            binding.branchAndAtm.blCircleView, context, R.drawable.bl_circle_red
        )
    }

    /**
     * Open state: the label shows the open text, the minutes are hidden and the circle turns
     * green.
     */
    private fun setClosingTextOpen() {
        binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        binding.branchAndAtm.txtCloseInX.text =
            resources.getString(R.string.bl_closing_in_open)
        binding.branchAndAtm.blTvMinutes.visibility = View.GONE
        BLUtils.setBackground(
            binding.branchAndAtm.blCircleView, context,
            R.drawable.bl_circle_green
        )
    }

    /**
     * Closing-soon state: shows the minutes and an orange circle. A value of 15 shows "15"
     * followed by the bl_min string.
     */
    @SuppressLint("SetTextI18n")
    private fun setClosingTextSoon(minutes: Long) {
        binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        binding.branchAndAtm.blTvMinutes.visibility = View.VISIBLE
        binding.branchAndAtm.txtCloseInX.text =
            resources.getString(R.string.bl_closing_in)
        binding.branchAndAtm.blTvMinutes.text =
            minutes.toString() + resources.getString(R.string.bl_min)
        BLUtils.setBackground(
            binding.branchAndAtm.blCircleView, context,
            R.drawable.bl_circle_orange
        )
    }

    /**
     * Clears the container and adds one horizontal row for each pair, key on the left and value on
     * the right, in list order.
     */
    private fun setSchedule(scheduleDate: List<Pair<String, String>>) {

        binding.scheduleOpeningHours.removeAllViews()

        scheduleDate.forEach {
            val ll = LinearLayout(context)
            // With weightSum 1, the two cells with weight 0.5 each split the row width equally.
            ll.weightSum = 1f
            ll.orientation = LinearLayout.HORIZONTAL
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ll.layoutParams = layoutParams
            ll.addView(buildKeyTextView(it.first))
            ll.addView(buildValueTextView(it.second))
            binding.scheduleOpeningHours.addView(ll)
        }
    }

    /**
     * Casting the application context fails with a ClassCastException if the application does not
     * implement BranchLocatorComponentProvider. Injection runs before viewModelFactory is used on
     * the next line.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BranchLocatorComponentProvider)
            .provideBranchLocatorComponent()
            .inject(this)

        // The provider is scoped to this fragment, so it returns the same ViewModel for as long as
        // the fragment's ViewModel store lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[BLDetailAtmTabViewModel::class]
        // Sends an ATM that setAtm stored before attach to the ViewModel.
        atm?.let { viewModel?.setAtmData(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bl_detail_atm_tab_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the status and services refresh when the user comes back to
        // the tab.
        viewModel?.loadAtmDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts here and not in onAttach because it needs viewLifecycleOwner, which
        // exists only once the view has been created.
        observeData()
    }

    /**
     * Can be called before or after attach; the ATM is always stored, and it goes to the ViewModel
     * now only if the ViewModel exists.
     */
    fun setAtm(atm: BLPoi) {
        this.atm = atm
        viewModel?.setAtmData(atm)
    }


}
