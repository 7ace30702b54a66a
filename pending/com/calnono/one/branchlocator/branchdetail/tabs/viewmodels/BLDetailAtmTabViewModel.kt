/*
 * Builds the data for an ATM detail tab and publishes it as a BLAtmDetail through LiveData. A
 * caller first stores the point of interest with setAtmData, then calls loadAtmDetail. That call
 * asks the data source for a schedule, services and closing information. If no ATM is set, or
 * buildSchedule returns null, the LiveData is left unchanged.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.viewmodels

import injection.config.AppScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import logging.Logger
import com.calnono.one.branchlocator.BLPoi
import com.calnono.one.branchlocator.branchdetail.tabs.BLAtmDetail
import com.calnono.one.branchlocator.branchdetail.tabs.BLAtmDetailServices
import com.calnono.one.branchlocator.branchdetail.tabs.BLDetailScheduleClosingType
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLSchedule2
import com.squareup.anvil.annotations.ContributesMultibinding
import java.text.ParseException
import kotlin.Pair

@ContributesMultibinding(AppScope::class)
class BLDetailAtmTabViewModel(
    private val dataSourceLocal: BLPoiDetailDataSource
) : ViewModel() {
    private var atm: BLPoi? = null
    private var detailServices: BLAtmDetailServices? = null
    internal var bLAtmDetail = MutableLiveData<BLAtmDetail>()
    /**
     * The inner pair holds a closing type and a time, and the Boolean becomes isMultitrans. It
     * stays null until a load succeeds and is not reset between loads.
     */
    var blClosingType: Pair<Pair<BLDetailScheduleClosingType, Long>, Boolean>? = null

    fun loadAtmDetail() {
        var blSchedule: BLSchedule2? = null
        // buildSchedule is only called with a non-null ATM, so with no ATM set blSchedule stays
        // null and nothing is published.
        atm?.let {
            blSchedule = dataSourceLocal.buildSchedule(it)
        }
        blSchedule?.let { sched ->
            detailServices = dataSourceLocal.loadAtmDetailServices(atm)

            try {
                // A ParseException is logged and dropped. The detail is still published, using
                // whatever blClosingType held from an earlier load, or the CLOSED default if it is
                // null.
                blClosingType = dataSourceLocal.setupClosingText(atm, sched)
            } catch (e: ParseException) {
                Logger.e("BL_DETAIL_ATM", e.toString())
            }

            // Without closing information the ATM is shown as closed
            bLAtmDetail.value = BLAtmDetail(
                    isMultitrans = blClosingType?.second ?: true,
                    closingDate = blClosingType?.first
                            ?: Pair(BLDetailScheduleClosingType.CLOSED, null),
                    detailServices = detailServices,
                    schedule = dataSourceLocal.scheduleToList(atm, sched)
            )
        }
    }

    /**
     * Only logs the class name. No state is released here.
     */
    override fun onCleared() {
        Logger.v("ViewModel", "Free ${BLDetailAtmTabViewModel::class.java.name}")
    }

    /**
     * Only stores the value. loadAtmDetail must be called afterwards to publish a detail for it.
     */
    fun setAtmData(atm: BLPoi?){
        this.atm = atm
    }

}
