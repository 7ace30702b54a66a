/*
 * Holds the mutable state of the business home screen: offers keyed by location, amounts,
 * shortcuts and income-and-expenses settings. Offers enter only by assigning itemsByLocation,
 * whose setter recomputes the single-slot offers and the news and basket lists, so those derived
 * values are read-only outside. Shortcuts change only together through setShortcuts, and the
 * remaining fields are set directly.
 */
package mybusiness.home.state

import app.mybusiness2.MyBusinessProductType
import app.lanvodex.RealTimeOffer
import Tm.CategoryTransaction
import Tm.CategoryTransactionsList
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel

class MyBusinessHomeState {
    var posItem: RealTimeOffer? = null
        private set
    var eInvoicingItem: RealTimeOffer? = null
        private set
    var topItem: RealTimeOffer? = null
        private set
    var newsItems: List<RealTimeOffer>? = null
        private set
    var currentAmount: AmountModel? = null
    var previousAmount: AmountModel? = null
    var headerText: String? = null
    /**
     * Only an assignment runs this setter. The initial empty map does not, so the derived offers
     * keep their defaults until the first assignment. Changing an assigned map in place afterwards
     * also leaves them unchanged.
     */
    var itemsByLocation : Map<GPLocation, RealTimeOffer> = mutableMapOf()
        set(value) {
            field = value
            posItem = findItemByLocation(MyBusinessLocation.MyBusinessHomePoS)
            eInvoicingItem = findItemByLocation(MyBusinessLocation.MyBusinessHomeEInvoicing)
            topItem = findItemByLocation(MyBusinessLocation.MyBusinessHomeTop)
            // Each list keeps the map's iteration order, not the order of the location lists
            // below.
            newsItems = filterByLocations(newsLocations)
            accountBasketItems = filterByLocations(accountBasketLocations)
            intraBasketItems = filterByLocations(intraBasketLocations)
        }

    var accountBasketItems: List<RealTimeOffer> = emptyList()
    private set
    var intraBasketItems: List<RealTimeOffer> = emptyList()
        private set

    private val newsLocations = listOf(
        MyBusinessLocation.MyBusinessNewsMobilePaymentsSolution,
        MyBusinessLocation.MyBusinessNewsPoSSolution,
        MyBusinessLocation.MyBusinessNewsApplyForBusinessLoan
    )

    private val accountBasketLocations = listOf(
        MyBusinessLocation.MyBusinessHomeAccountBasket,
        MyBusinessLocation.MyBusinessHomeCardBasket
    )

    private val intraBasketLocations = listOf(
        MyBusinessLocation.MyBusinessHomeIntraBasketAccounts,
        MyBusinessLocation.MyBusinessHomeIntraBasketCards
    )

    var selectedShortcuts = mutableMapOf<Int, NavigationOption>()
        private set

    var availableShortcuts = mutableListOf<NavigationOption>()
        private set

    //: Income and Expenses
    var title: String = ""
    val pendingItems = mutableListOf<CategoryTransaction>()
    var filter: CategoryTransactionsList = CategoryTransactionsList()
    var requestType: MyBusinessIncomeAndExpensesInfoRequestTypeModel = MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME

    var widgets: MutableList<MyBusinessProductType> = ArrayList()

    val startDate = "2019-01-01"
    /**
     * Matches on each offer's own location field, not on the map key.
     */
    private fun filterByLocations(locations: List<GPLocation>): List<RealTimeOffer> {
        return itemsByLocation.filter { it.value.location in locations }.map { it.value }
    }

    /**
     * Returns the first matching offer in map iteration order, or null when none matches; if two
     * offers share the top location, topItem is whichever comes first.
     */
    fun findItemByLocation(location: GPLocation) = itemsByLocation.values.firstOrNull { it.location == location }

    fun setShortcuts(
        selectedShortcutsMap: MutableMap<Int, NavigationOption>,
        availableShortcuts: MutableList<NavigationOption>
    ) {
        // Stores the passed collections themselves, so later changes the caller makes to them show
        // up in this state.
        this.selectedShortcuts = selectedShortcutsMap
        this.availableShortcuts = availableShortcuts
    }
}
