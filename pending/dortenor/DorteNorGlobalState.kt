/*
 * Holds one immutable snapshot of the screen's state: offers and shortcuts keyed by location, the
 * ownership filter, bookmarks, the expenses graph, the balance, send-money and alert sections, and
 * visibility flags. The kotlinx immutable collections keep each snapshot unchangeable, so a new
 * state is made with the data class copy rather than by mutation.
 */
package dortenor

import app.lanvodex.RealTimeOffer
import app.lanvodex.SwapCarouselOffer
import app.shortcut.CommonOptionView
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Defaults describe the first frame: isLoading is true, the graph starts Disabled, no alert is
 * set, the ownership filter is ALL and every collection starts empty.
 */
data class DorteNorGlobalState(
    val isDiscreteMode: Boolean = false,
    val rtoOffers: ImmutableMap<GPLocation, RealTimeOffer> = persistentMapOf(),
    val zenveVel: ImmutableMap<GartaZaLocation, Offer> = persistentMapOf(),
    val nativeShortcuts: ImmutableList<Pair<InternalNavigation, CommonOptionView>> = persistentListOf(),
    val rtoShortcuts: ImmutableMap<GPLocation, SwapCarouselOffer> = persistentMapOf(),
    val ownershipType: GpOwnershipTypeModel = GpOwnershipTypeModel.ALL,
    val showOwnershipTypePicker: Boolean = false,
    val bookmarksData: BookmarksData = BookmarksData.empty,
    val graphState: ExpensesState = ExpensesState.Disabled,
    val balanceState: DorteNorBalanceState = DorteNorBalanceState(),
    val sendMoneyState: DorteNorSendMoneyState = DorteNorSendMoneyState(),
    val alertData: DorteNorAlertData? = null,
    val showSearchBar: Boolean = false,
    val showPullToRefresh: Boolean = false,
    val isLoading: Boolean = true,
)
