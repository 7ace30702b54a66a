/*
 * Shows the business home screen as a lazy list once the view model reports loaded data, and shows
 * nothing while it is loading. render picks a branch from homeState and hands the list scope to
 * addHomeItems. addHomeItems appends, in a fixed top-to-bottom order, an alias header, the core
 * shortcuts, up to two real-time offer banners, a spacer and a news section. The shortcuts read
 * the injected navigation binder and repository through the decorator instance that is passed in.
 * That is how the constructor dependencies reach code running inside the list builder.
 */
package poland.mybusiness.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.globalposition.model.HomeProductBasketModel
import app.globalposition.model.ProductItem
import app.mybusiness.home.MyBusinessAliasHeader
import app.mybusiness.home.MyBusinessHomeNews
import app.mybusiness.home.getCoreShortcutsItem
import app.navigation14.NavigationRepository
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeViewModel
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import mybusiness.onboarding.decorator.MyBusinessHomeContent
import navigation.shortcuts2.NavigationOptionBinder
import ui.businessadvantage.rtoBanner
import java.util.Calendar

/**
 * Anvil binds this class as the MyBusinessHomeContent implementation in the AppScope graph, so
 * callers get it through that interface.
 */
@AppScope
@ContributesBinding(AppScope::class)
class MyBusinessHomeDecorator(
    private val optionDecorator: NavigationOptionBinder,
    private val navigationProvider: NavigationRepository
) :
    MyBusinessHomeContent {
    /**
     * The caller owns and passes in the LazyListState, so the scroll position survives
     * recomposition and the caller can control it. Of the callbacks, only onNavigationClick is
     * passed on into the list.
     */
    @Composable
    override fun render(
        homeState: MyBusinessHomeViewModel.HomeState,
        state: LazyListState,
        shortcutsState: MyBusinessHomeViewModel.ShortcutsState,
        garvoVanState: MyBusinessHomeViewModel.GarvoVanState,
        myBusinessAggregationState: MyBusinessHomeViewModel.AggregationState,
        rtoState: MyBusinessHomeViewModel.RtoState,
        offerListener: RealTimeOfferView.FeedBackListener?,
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
        onPairAction: (actionUrl: String, auth: String) -> Unit,
        onProductsAction: (productList: List<HomeProductBasketModel>) -> Unit,
        onTextAction: (String) -> Unit,
        onNavigationClick: (NavigationOption) -> Unit,
        onRefresh: () -> Unit,
        onSeeAllGarvoVan: () -> Unit,
        onSeeAllAggregation: () -> Unit,
        onSeeDetails: (MyBusinessProductTypesEnum, Boolean) -> Unit,
        onIncomeAndExpenseInfoRequest: (MyBusinessIncomeAndExpensesInfoRequestTypeModel, Calendar) -> Unit,
        onProductSelect: (HomeProductBasketModel, ProductItem) -> Unit,
        onAliasHeaderClick: () -> Unit,
        onFragmentClass: (Class<out Fragment>) -> Unit,
    ) {
        when (homeState) {
            is MyBusinessHomeViewModel.HomeState.HomeDataState -> {
                // The background comes before the padding in the modifier chain, so the white also
                // fills the 10dp bottom padding area.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(bottom = 10.dp),
                    state = state,
                    content = {
                        addHomeItems(
                            shortcutsState = shortcutsState,
                            decorator = this@MyBusinessHomeDecorator,
                            onNavigationClick = onNavigationClick,
                            rtoState = rtoState,
                            homeState = homeState,
                            offerListener = offerListener,
                            fragment = fragment,
                            supportFragmentManager = supportFragmentManager,
                        )
                    },
                )
            }
            MyBusinessHomeViewModel.HomeState.HomeLoadingState -> {
                // Nothing is drawn while loading
            }
        }
    }

    /**
     * Items are emitted in the order they appear on screen. The decorator argument supplies the
     * private binder and repository to the shortcuts helper.
     */
    private fun LazyListScope.addHomeItems(
        shortcutsState: MyBusinessHomeViewModel.ShortcutsState,
        decorator: MyBusinessHomeDecorator,
        onNavigationClick: (NavigationOption) -> Unit,
        rtoState: MyBusinessHomeViewModel.RtoState,
        homeState: MyBusinessHomeViewModel.HomeState,
        offerListener: RealTimeOfferView.FeedBackListener?,
        fragment: Fragment,
        supportFragmentManager: FragmentManager
    ) {
        // This cast holds only because render calls addHomeItems just from the HomeDataState
        // branch. Passing HomeLoadingState here would throw a ClassCastException when the header
        // item is composed.
        item { MyBusinessAliasHeader.AliasHeaderHome(homeState as MyBusinessHomeViewModel.HomeState.HomeDataState, null, Modifier) }
        // This call gets the list scope directly instead of being wrapped in item. Any entries it
        // adds therefore sit in the list itself, between the header and the banners.
        getCoreShortcutsItem(
            this,
            shortcutsState = shortcutsState,
            optionDecorator = decorator.optionDecorator,
            navigationRepository = decorator.navigationProvider,
            onNavigationClick
        )
        // The top offer banner gets a list entry only when getRtoHomeTopOffer returns non-null.
        // Inside the item, this@run is that offer.
        rtoState.getRtoHomeTopOffer()?.run {
            item { rtoBanner(this@run, offerListener, fragment, supportFragmentManager) }
        }
        // Unlike the top banner, this entry is always added to the list. When no basket offer
        // matches, the item composes nothing. find takes the first offer whose location id equals
        // the home account basket id, and ignores any later matches.
        item {
            rtoState.getBasketOffers().find {
                it.location.getLocationId() == MyBusinessLocation.MyBusinessHomeAccountBasket.locationId
            }?.run { rtoBanner(this, offerListener, fragment, supportFragmentManager) }
        }
        // A fixed 16dp gap separates the banners from the news section.
        item { Spacer(modifier = Modifier.size(16.dp)) }
        // The title, "see all" label and body text are resolved through StringLoader at
        // composition time. The news offers share the same listener and fragment manager as the
        // banners above.
        item {
            MyBusinessHomeNews.newsSection(
                StringLoader.getString(ResourceIds2.my_business_home_news_title),
                StringLoader.getString(ResourceIds2.see_all),
                StringLoader.getString(ResourceIds2.my_business_home_news_text),
                rtoState.getNewsOffers(),
                offerListener,
                fragment,
                supportFragmentManager,
            )
        }
    }
}
