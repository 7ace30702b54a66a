/*
 * Declares the members-injection entry points for the fragments of one feature area. Anvil
 * contributes this interface to the AppScope component, so the generated component implements
 * every overload. A caller passes a fragment to the overload for its type, and Dagger fills that
 * fragment's injected members. The overload is chosen by the argument's static type, so each new
 * fragment needs its own method here.
 */
package garvovan.injection

import injection.config.AppScope
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerFragment
import com.calnono.one.garvovan.ui.feature.bills6months.BillsSixMonthsFragment
import com.calnono.one.garvovan.ui.feature.cancelsubscription.GarvoVanCancelSubscriptionFragment
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailFragment
import com.calnono.one.garvovan.ui.feature.detail.components.CardListBottomSheetFragment
import com.calnono.one.garvovan.ui.feature.home.GarvoVanHomeFragment
import com.calnono.one.garvovan.ui.feature.moreabout.GarvoVanMoreAboutFragment
import com.calnono.one.garvovan.ui.feature.summary.GarvoVanBlockUnblockSummaryDetailFragment
import com.calnono.one.garvovan.ui.feature.nordarel.GarvoVanNordaRelFragment
import com.calnono.one.garvovan.ui.feature.transaction.GarvoVanTransactionDetailFragment
import com.calnono.one.garvovan.ui.feature.yearsubscription.GarvoVanYearSubscriptionsFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the AppScope component, so adding an overload here is enough to
 * expose it.
 */
@ContributesTo(AppScope::class)
interface GarvoVanInjector {

    fun inject(fragment: GarvoVanHomeFragment)
    fun inject(fragment: GarvoVanYearSubscriptionsFragment)
    fun inject(fragment: BillsSixMonthsFragment)
    fun inject(fragment: GarvoVanContainerFragment)
    fun inject(fragment: GarvoVanMerchantDetailFragment)
    /**
     * A bottom sheet fragment is injected through the same interface as the screen fragments.
     */
    fun inject(fragment: CardListBottomSheetFragment)
    fun inject(fragment: GarvoVanTransactionDetailFragment)
    fun inject(fragment: GarvoVanBlockUnblockSummaryDetailFragment)
    fun inject(fragment: GarvoVanCancelSubscriptionFragment)
    fun inject(fragment: GarvoVanMoreAboutFragment)
    fun inject(fragment: GarvoVanNordaRelFragment)
}
