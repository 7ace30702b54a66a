/*
 * Shows a branch's cash schedule in one text view. After inflation it finds the text view, then
 * takes the branch from the parent when that parent is BLBranchDetailedInformationFragment and
 * renders it through setData. An empty schedule leaves the text view untouched.
 */
package com.calnono.one.branchlocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BLBranchScheduleCashFragment : BLBaseInfoFragment() {

    private lateinit var branch: BLPoi
    private lateinit var tvScheduleCash: BLTextView
    private var scheduleCashList: List<String> = arrayListOf()

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        layoutInflater.inflate(
            AppResources.layout.branch_schedule_cash_fragment,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(view)
        val parentFragment = parentFragment
        // With any other parent, branch stays unassigned, and nothing is shown until setData is
        // called from outside.
        if (parentFragment is BLBranchDetailedInformationFragment) {
            branch = parentFragment.getBranch()
            setData(branch)
        }
    }

    private fun setupUi(view: View) {
        tvScheduleCash = view.findViewById(AppResources.ViewIds.tvScheduleCash)
    }

    override fun setData(branch: BLPoi) {
        this.branch = branch
        // Empty schedules skip rendering, which also keeps showSchedule from reading index 0 of an
        // empty list.
        if (branch.getScheduleCash().isNotEmpty()) {
            scheduleCashList = branch.getScheduleCash()
            showSchedule()
        }
    }

    private fun showSchedule() {
        // Joins lines with newlines, e.g. ["Mon 9-14", "Tue 9-14"] becomes "Mon 9-14\nTue 9-14"
        // with no trailing break.
        var text = scheduleCashList[0]
        for (i in 1 until scheduleCashList.size) {
            text += "\n" + scheduleCashList[i]
        }
        tvScheduleCash.text = text
        setupBillPayments()
    }

    private fun setupBillPayments() {
        tvScheduleCash.visibility = View.VISIBLE
    }
}
