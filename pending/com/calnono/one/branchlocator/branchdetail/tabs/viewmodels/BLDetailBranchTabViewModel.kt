/*
 * Builds the data for a branch detail tab and publishes it as a BLBranchDetail through LiveData. A
 * caller stores the point of interest with setBranch, then calls loadBranchDetail. That call
 * gathers schedule, services, closing information and a special day from the data source. It also
 * marks the branch as a correspondent when its object type code matches "corresponsales" in any
 * letter case.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.viewmodels

import injection.config.AppScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import logging.Logger
import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.branchdetail.tabs.BLBranchDetail
import com.calnono.one.branchlocator.branchdetail.tabs.BLBranchDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLSchedule2
import com.squareup.anvil.annotations.ContributesMultibinding
import java.text.ParseException
import java.util.Locale
import kotlin.Pair

@ContributesMultibinding(AppScope::class)
class BLDetailBranchTabViewModel(
        private val dataSourceLocal: BLPoiDetailDataSource
) :ViewModel() {
    private var branch: BLPoi? = null
    private var detailServices: BLBranchDetailServices? = null
    internal var bLBranchDetail = MutableLiveData<BLBranchDetail>()
    /**
     * The inner pair holds a closing type and a time. It is kept across loads, so a failed parse
     * reuses the previous value.
     */
    private var blClosingType: Pair<Pair<BLDetailScheduleClosingType, Long>, Boolean>? = null

    fun loadBranchDetail() {
        var blSchedule: BLSchedule2? = null
        // Unlike the ATM tab, buildSchedule receives the branch even when it is null, and the
        // result decides whether anything is published.
        blSchedule = dataSourceLocal.buildSchedule(branch)
        // Once a schedule is returned, the branch must be non-null, because isCorresponsal
        // dereferences it with !!. For example, a code of "CORRESPONSALES" lowercases to
        // "corresponsales" and gives true.
        blSchedule?.let { sched ->
            detailServices = dataSourceLocal.loadBranchDetailServices(branch)

            try {
                // A ParseException is logged and dropped, and the detail is still published with
                // the earlier or the CLOSED default closing date.
                blClosingType = dataSourceLocal.setupClosingText(branch, sched)
            } catch (e: ParseException) {
                Logger.e("BL_DETAIL_ATM", e.toString())
            }

            // Without closing information the branch is shown as closed
            bLBranchDetail.value = BLBranchDetail(
                    closingDate = blClosingType?.first
                            ?: Pair(BLDetailScheduleClosingType.CLOSED, null),
                    detailServices = detailServices,
                    schedule = dataSourceLocal.scheduleToList(branch, sched),
                    specialDay = dataSourceLocal.buildSpecialDay(branch),
                    isCorresponsal = branch!!.objectType.code
                        .lowercase(Locale.getDefault()) == "corresponsales"
            )
        }
    }

    override fun onCleared() {
        Logger.v("ViewModel", "Free ${BLDetailAtmTabViewModel::class.java.name}")
    }

    /**
     * Only stores the branch. loadBranchDetail must run afterwards to publish a detail.
     */
    fun setBranch(branch: BLPoi?){
        this.branch = branch
    }

}
