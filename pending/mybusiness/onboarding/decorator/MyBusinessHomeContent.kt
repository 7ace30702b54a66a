/*
 * Defines the composable contract for drawing the business home screen. A single render call
 * receives the view model's HomeState, ShortcutsState, GarvoVanState, AggregationState and
 * RtoState, plus the scroll state of the lazy list. It also takes a Fragment and a FragmentManager
 * for any fragment-hosted parts. User actions go back to the caller through lambdas.
 */
package mybusiness.onboarding.decorator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import app.globalposition.model.HomeProductBasketModel
import app.globalposition.model.ProductItem
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeViewModel
import com.calnono.one.lanvodex.ui.RealTimeOfferView

interface MyBusinessHomeContent {
    @Composable
    fun render(
        state: MyBusinessHomeViewModel.HomeState,
        lazyListState: LazyListState,
        shortcutsState: MyBusinessHomeViewModel.ShortcutsState,
        garvoVanState: MyBusinessHomeViewModel.GarvoVanState,
        aggregationState: MyBusinessHomeViewModel.AggregationState,
        rtoState: MyBusinessHomeViewModel.RtoState,
        feedBackListener: RealTimeOfferView.FeedBackListener,
        fragment: Fragment,
        fragmentManager: H_2,
        onShowError: (title: String, message: String) -> Unit,
        onBasketProducts: (products: List<HomeProductBasketModel>) -> Unit,
        onLinkClick: (url: String) -> Unit,
        onNavigationOption: (option: com.calnono.one.domain.common.navigation.NavigationOption) -> Unit,
        onAction1: () -> Unit,
        onAction2: () -> Unit,
        onAction3: () -> Unit,
        onProductTypeToggled: (
            productType: com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum,
            expanded: Boolean
        ) -> Unit,
        onIncomeAndExpensesInfoRequested: (
            type: com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel,
            startingAt: java.util.Calendar
        ) -> Unit,
        onProductClick: (parentId: HomeProductBasketModel, product: ProductItem) -> Unit,
        onRefresh: () -> Unit,
        onNavigateToFragment: (fragmentClass: Class<out Fragment>) -> Unit
    )
}
