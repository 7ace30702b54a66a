/*
 * Shows one branch's detail tab, filling its sections from a view model. The view model publishes
 * the branch detail through an observable, and each new value shows or hides and fills the closing
 * status, phone, cash schedule, news, financial services, accessibility, opening hours and special
 * days. The calls must come in this order: onAttach injects dependencies and creates the view
 * model, and onViewCreated starts observing. loadBranch may come before or after attach, because
 * the branch field keeps the last branch so onAttach can send it to the view model once that
 * exists.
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
import com.calnono.one.branchlocator.AppResources
import com.calnono.one.branchlocator.BLBaseFragment
import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.BLTextView
import com.calnono.one.branchlocator.BLUtils
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType
import com.calnono.one.branchlocator.branchdetail.tabs.viewmodels.BLDetailBranchTabViewModel
import com.calnono.one.branchlocator.databinding.BlDetailBranchTabFragmentBinding
import com.calnono.one.branchlocator.di.BranchLocatorComponentProvider
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import app.common.view.setDefaultThrottledClickListener
import app.logging4.Logger2
import app.activity.result.ColorIds
import theme.FontIds

class BLDetailBranchTabFragment : BLBaseFragment() {

    /**
     * Read only from the observer and the closing-status helpers, all of which run after
     * onViewCreated.
     */
    private val binding: BlDetailBranchTabFragmentBinding by FragmentViewBindingDelegate(this, BlDetailBranchTabFragmentBinding::class.java)
    /**
     * Null until onAttach, so every use goes through a safe call and does nothing before attach.
     */
    private var viewModel: BLDetailBranchTabViewModel? = null
    /**
     * Last branch given to loadBranch, kept so onAttach can forward it when loadBranch ran before
     * the view model existed.
     */
    private var branch: BLPoi? = null

    /**
     * Builds the bold label half of a schedule row, or returns null when the fragment has no
     * context.
     */
    private fun buildKeyTextView(title: String): TextView? {
        var textView: BLTextView? = null
        if (context != null) {
            textView = BLTextView(context)
            textView.typeface = ResourcesCompat.getFont(requireContext(), FontIds.FONT_SAN_BOLD)
            textView.textSize = 14f
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.colorPrimary
                )
            )
            // Zero width with weight 0.5 makes the label take exactly half of a row whose
            // weightSum is 1, as set in createSingleSchedule.
            textView.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f
            )
            textView.text = title
            // Every row's label gets this same id, so the id is shared by all rows in a section.
            textView.id = AppResources.ViewIds.text_schedule_title
        }
        return textView
    }

    /**
     * Regular-weight twin of buildKeyTextView for the value half of a row, with the same null
     * result when there is no context.
     */
    private fun buildValueTextView(value: String): TextView? {
        var textView: BLTextView? = null
        if (context != null) {
            textView = BLTextView(context)
            textView.typeface = ResourcesCompat.getFont(requireContext(), FontIds.FONT_SAN)
            textView.textSize = 14f
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.colorPrimary
                )
            )
            textView.text = value
            textView.id = AppResources.ViewIds.text_schedule_value
            textView.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f
            )
        }
        return textView
    }

    /**
     * Builds one horizontal row from a pair, with first as the label and second as the value; for
     * ("Monday", "9:00-14:00") the bold "Monday" fills the left half and the hours fill the right
     * half.
     */
    private fun createSingleSchedule(specialDay: Pair<String, String>): View {
        val llSchedule = LinearLayout(context)
        llSchedule.weightSum = 1f
        llSchedule.orientation = LinearLayout.HORIZONTAL
        llSchedule.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val txtKey = buildKeyTextView(specialDay.first)
        val txtValue = buildValueTextView(specialDay.second)

        llSchedule.addView(txtKey)
        llSchedule.addView(txtValue)

        return llSchedule
    }

    /**
     * Opens the dialer with the number filled in instead of placing the call, so no call
     * permission is used here.
     */
    private fun makePhoneCall(phoneNumber: String) {
        try {
            // Strips leading and trailing characters whose code is at most a space, which covers
            // spaces, tabs and newlines.
            val phoneNumberTrim = phoneNumber.trim { it <= ' ' }
            val url = "tel:" + phoneNumberTrim
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as no app to handle the dial intent, is only logged under
            // TAG_ATM_PLAIN_NAME.
            Logger2.d(TAG_ATM_PLAIN_NAME, e.toString())
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; each new
     * value rewrites every section.
     */
    private fun observeData() {
        this.viewModel?.bLBranchDetail?.observe(viewLifecycleOwner) { bLBranchDetail ->
            when (bLBranchDetail.closingType?.first) {
                BLDetailScheduleClosingType.OPEN -> setClosingTextOpen()
                // CLOSE_SOON uses the second part as minutes; if that part is null, nothing here
                // changes and the previous status stays on screen.
                BLDetailScheduleClosingType.CLOSE_SOON -> bLBranchDetail.closingType.second?.let {
                    setClosingTextSoon(it)
                }
                BLDetailScheduleClosingType.CLOSED -> setClosingTextClosed()
                else -> {
                    this.binding.branchAndAtm.clClosingIn.visibility = View.GONE
                    this.binding.branchAndAtm.txtCloseInX.visibility = View.GONE
                    this.binding.branchAndAtm.blTvMinutes.visibility = View.GONE
                }
            }

            if (bLBranchDetail.blBranchServices?.phone != null) {
                this.binding.phoneView.atmInfoTxtPhone.text = bLBranchDetail.blBranchServices?.phone
                // The listener reads the phone again when tapped, and orEmpty turns a null at that
                // point into an empty number.
                this.binding.phoneView.atmInfoBtnCall.setDefaultThrottledClickListener {
                    val phoneNumber = bLBranchDetail.blBranchServices?.phone.orEmpty()
                    this.makePhoneCall(phoneNumber)
                }
                this.binding.phoneView.atmPhoneLayout.visibility = View.VISIBLE
            } else {
                this.binding.phoneView.atmPhoneLayout.visibility = View.GONE
            }

            if (bLBranchDetail.blBranchServices?.scheduleCash != null) {
                this.binding.cashScheduleView.tvScheduleCash.text = bLBranchDetail.blBranchServices?.scheduleCash
                this.binding.cashScheduleView.mainContainer.visibility = View.VISIBLE
            } else {
                this.binding.cashScheduleView.mainContainer.visibility = View.GONE
            }


            if (bLBranchDetail.blBranchServices?.richTexts != null) {
                this.binding.newsView.txtNews.text = bLBranchDetail.blBranchServices?.richTexts
                this.binding.newsView.layout.visibility = View.VISIBLE
            } else {
                this.binding.newsView.layout.visibility = View.GONE
            }

            if (bLBranchDetail.blBranchServices?.financialServices != null) {
                // A null half of the financialServices pair becomes an empty string, so each half
                // can show or hide on its own.
                var txtFinancial = bLBranchDetail.blBranchServices?.financialServices?.first
                    ?: ""
                var txtNonFinancial =
                    bLBranchDetail.blBranchServices?.financialServices?.second
                        ?: ""

                // Any text without a newline gets one, including an empty one, so the check below
                // then sees a non-empty string.
                if (!txtFinancial.contains("\n"))
                    txtFinancial += "\n"

                if (txtFinancial.isNotEmpty()) {
                    this.binding.financialView.txtFinancialServices.text = txtFinancial
                    this.binding.financialView.llFinancial.visibility = View.VISIBLE
                    this.binding.financialView.txtHeaderFinancial.visibility = View.VISIBLE
                    this.binding.financialView.txtFinancialServices.visibility = View.VISIBLE
                } else {
                    this.binding.financialView.llFinancial.visibility = View.GONE
                    this.binding.financialView.txtHeaderFinancial.visibility = View.GONE
                    this.binding.financialView.txtFinancialServices.visibility = View.GONE
                }
                // The non-financial half hides its header and list when empty, while the outer
                // container stays visible.
                if (txtNonFinancial.isNotEmpty()) {
                    this.binding.financialView.txtNonFinancialServices.text = txtNonFinancial
                    this.binding.financialView.txtHeaderNoFinancial.visibility = View.VISIBLE
                    this.binding.financialView.llNoFinancial.visibility = View.VISIBLE
                } else {
                    this.binding.financialView.txtHeaderNoFinancial.visibility = View.GONE
                    this.binding.financialView.llNoFinancial.visibility = View.GONE
                }
                this.binding.financialView.mainContainer.visibility = View.VISIBLE
            } else {
                this.binding.financialView.mainContainer.visibility = View.GONE
            }

            if (bLBranchDetail.blBranchServices?.accessibility != null) {
                this.binding.accessibilityView.txtAtmAccessibility.text =
                    bLBranchDetail.blBranchServices?.accessibility
                this.binding.accessibilityView.layout.visibility = View.VISIBLE
            } else {
                this.binding.accessibilityView.layout.visibility = View.GONE
            }

            if (bLBranchDetail.scheduleDate.isNullOrEmpty().not()) {
                // Old rows are cleared first so that repeated values from the view model do not
                // stack duplicate rows.
                this.binding.scheduleViewBranch.schedule.removeAllViews()
                bLBranchDetail.scheduleDate?.forEach {
                    this.binding.scheduleViewBranch.schedule.addView(createSingleSchedule(it))
                }
                this.binding.scheduleViewBranch.mainContainer.visibility = View.VISIBLE
            } else {
                this.binding.scheduleViewBranch.mainContainer.visibility = View.GONE
            }

            if (bLBranchDetail.specialDays.isNullOrEmpty().not()) {
                // Special days use the same row builder but go into their own container, cleared
                // before refilling.
                this.binding.scheduleViewBranch.llBillPaymentsBranch.removeAllViews()
                bLBranchDetail.specialDays?.forEach {
                    this.binding.scheduleViewBranch.llBillPaymentsBranch.addView(
                        createSingleSchedule(it)
                    )
                }
            }

            // Runs last, so it overrides the visibility set above: true hides the closing status
            // and schedule even when they were filled, and false shows both even when the schedule
            // was empty or the status had been hidden.
            when (bLBranchDetail.isCorresponsal) {
                true -> {
                    this.binding.branchAndAtm.clClosingIn.visibility = View.GONE
                    this.binding.scheduleViewBranch.mainContainer.visibility = View.GONE
                }
                false -> {
                    this.binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
                    this.binding.scheduleViewBranch.mainContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Closed status: a red circle with no minutes count.
     */
    private fun setClosingTextClosed() {
        this.binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        this.binding.branchAndAtm.txtCloseInX.text =
            resources.getString(AppResources.string.bl_closing_in_closed)
        this.binding.branchAndAtm.blTvMinutes.visibility = View.GONE

        BLUtils.setBackground(
            this.binding.branchAndAtm.blCircleView,
            context,
            AppResources.drawable.bl_circle_red
        )
    }

    /**
     * Open status: a green circle with no minutes count.
     */
    private fun setClosingTextOpen() {
        this.binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        this.binding.branchAndAtm.txtCloseInX.text =
            resources.getString(AppResources.string.bl_closing_in_open)
        this.binding.branchAndAtm.blTvMinutes.visibility = View.GONE

        BLUtils.setBackground(
            this.binding.branchAndAtm.blCircleView,
            context,
            AppResources.drawable.bl_circle_green
        )
    }

    /**
     * Closing-soon status: an orange circle plus a minutes label; for diff 15 the label is "15"
     * followed by the bl_min string, joined without a resource format.
     */
    @SuppressLint("SetTextI18n")
    private fun setClosingTextSoon(diff: Long) {
        this.binding.branchAndAtm.clClosingIn.visibility = View.VISIBLE
        this.binding.branchAndAtm.blTvMinutes.visibility = View.VISIBLE
        this.binding.branchAndAtm.txtCloseInX.text =
            resources.getString(AppResources.string.bl_closing_in)
        this.binding.branchAndAtm.blTvMinutes.text =
            diff.toString() + resources.getString(AppResources.string.bl_min)

        BLUtils.setBackground(
            this.binding.branchAndAtm.blCircleView,
            context,
            AppResources.drawable.bl_circle_orange
        )
    }

    /**
     * Stores the branch and asks the view model to load its detail; a null branch clears the
     * stored one but requests nothing.
     */
    fun loadBranch(branch: BLPoi?) {
        this.branch = branch

        branch?.let {

            this.viewModel?.setBranch(branch)
            this.viewModel?.loadBranchDetail()
        }
    }

    /**
     * Injection must come before viewModelFactory is used on the next line, and it needs an
     * application that implements BranchLocatorComponentProvider, or the cast fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BranchLocatorComponentProvider)
            .provideBranchLocatorComponent()
            .inject(this)
        // Scoped to this fragment, so the view model and its observable data outlive configuration
        // changes of the view.
        viewModel = ViewModelProvider(this, viewModelFactory)[BLDetailBranchTabViewModel::class.java]
        // Forwards a branch that loadBranch stored before the view model existed.
        branch?.let {
            viewModel?.setBranch(it)
            viewModel?.loadBranchDetail()
        }
    }

    /**
     * Inflates without attaching, because the fragment manager adds the view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater
        .inflate(AppResources.layout.bl_detail_branch_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here because viewLifecycleOwner only exists once the view has been
        // created.
        observeData()
    }

    companion object {
        /**
         * Log tag used when opening the dialer fails.
         */
        const val TAG_ATM_PLAIN_NAME = "AtmPhone"
    }
}
