/*
 * Holds the mutable state of a bills and subscriptions summary screen and works out a billing
 * period from the selected date and the selected bill's periodicity. Assigning selectedBill also
 * updates selectedMerchantId, and selectBillByMerchantId picks a bill out of merchantBills, so
 * merchantBills must be filled before that call. periodStart and nextDate are recomputed on every
 * read, so they follow later changes to selectedDate and selectedBill.
 */
package bills.summary

import about.AboutOption
import app.model.billing.GarvoVanMerchant
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import bills.BillsAndSubscriptionSixMonthsModel as SixMonthsModel
import garvovan.GarvoVanTransactionModel
import garvovan.GarvoVanMerchantDetailGraphModel as MerchantDetailGraphModel
import com.calnono.one.garvovan.common.location.GarvoVanLocation
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.ui.feature.summary.SummaryDetailStatus
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dates.lastDayOfMonth
import app.lanvodex.RealTimeOffer
import java.util.Calendar
import java.util.Date

class BillsSummaryState {
    var accountFilter: MonthlySummaryModel? = null
    var bills: List<GarvoVanMerchant>? = null
    var subscriptionFilter: SixMonthsModel? = null
    var subscriptions: List<GarvoVanMerchant>? = null
    var summaryUi: SummaryDetailStatus? = null
    var overdueBills: List<GarvoVanMerchant>? = null
    var offerOne: Pair<Offer, GartaZaLocation>? = null
    var offerTwo: Pair<Offer, GartaZaLocation>? = null
    var offerThree: Pair<Offer, GartaZaLocation>? = null
    var merchantName: String? = null
    /**
     * The setter copies the bill's cancelMerchantUrl, not its id, into selectedMerchantId, or null
     * when the bill is cleared; selectedMerchantId has a private setter, so this is the only path
     * that changes it.
     */
    var selectedBill: GarvoVanMerchant? = null
        set(value) {
            field = value
            selectedMerchantId = value?.cancelMerchantUrl
        }
    var merchantBills: List<GarvoVanMerchant>? = null
    /**
     * Defaults to the moment the state object was created, in the default Calendar time zone.
     */
    var selectedDate: Date = Calendar.getInstance().time
    var selectedMerchantId: String? = null
        private set
    var filter: MerchantDetailGraphModel? = null
    var offerLocations: List<GarvoVanTransactionModel>? = null
    var selectedPull: GarvoVanTransactionModel? = null
    var selectedPullId: String? = null
    var navigations: List<InternalNavigation> = emptyList()
    var externalNavigations: List<InternalNavigation> = emptyList()
    var locations: Map<GPLocation, RealTimeOffer> = emptyMap()
    var offers: List<AboutOption> = emptyList()
    var nordaRel: NordaRelType = NordaRelType.LAST_30_DAYS

    /**
     * Takes the first offer in map iteration order whose location is GarvoVanHome, or null if none
     * is.
     */
    val homeLocation: RealTimeOffer?
        get() = locations.values.firstOrNull { location ->
            location.location == GarvoVanLocation.GarvoVanHome
        }

    // Last day of the period that starts at periodStart
    val nextDate: Date
        get() = Calendar.getInstance().apply {
            // Reads periodStart, then adds the block length minus one month (2→1, 3→2, 4→3, 6→5,
            // 12→11). For example, QUARTERLY with selectedDate 15 May gives periodStart 1 April,
            // which moves to 1 June before lastDayOfMonth runs.
            time = periodStart
            when (selectedBill?.periodicity) {
                PeriodicityTypeModel.BIMONTHLY -> add(Calendar.MONTH, 1)
                PeriodicityTypeModel.QUARTERLY -> add(Calendar.MONTH, 2)
                PeriodicityTypeModel.TRIANNUAL -> add(Calendar.MONTH, 3)
                PeriodicityTypeModel.BIANNUAL -> add(Calendar.MONTH, 5)
                PeriodicityTypeModel.ANNUAL -> add(Calendar.MONTH, 11)
                else -> Unit
            }
            // The getter returns this calendar's time, not the result of this call.
            lastDayOfMonth(this)
        }.time

    // First day of the periodicity block containing selectedDate
    val periodStart: Date
        get() = Calendar.getInstance().apply {
            time = selectedDate
            set(Calendar.DAY_OF_MONTH, 1)
            when (selectedBill?.periodicity) {
                PeriodicityTypeModel.BIMONTHLY -> {
                    set(Calendar.MONTH, get(Calendar.MONTH) - (get(Calendar.MONTH) % 2))
                }

                PeriodicityTypeModel.QUARTERLY -> {
                    set(Calendar.MONTH, get(Calendar.MONTH) - (get(Calendar.MONTH) % 3))
                }

                PeriodicityTypeModel.TRIANNUAL -> {
                    set(Calendar.MONTH, get(Calendar.MONTH) - (get(Calendar.MONTH) % 4))
                }

                PeriodicityTypeModel.BIANNUAL -> {
                    set(Calendar.MONTH, get(Calendar.MONTH) - (get(Calendar.MONTH) % 6))
                }

                PeriodicityTypeModel.ANNUAL -> {
                    set(Calendar.MONTH, 0)
                }

                else -> Unit
            }
        }.time

    fun selectBillByMerchantId(merchantId: String) {
        // Matches on id. If merchantBills is null, the bill is cleared; if no entry matches, first
        // throws NoSuchElementException.
        selectedBill = merchantBills?.first { subscription -> subscription.id == merchantId }
    }
}
