/*
 * Declares members-injection entry points for the business feature's fragments, merged by Anvil
 * into the Singleton-scoped component so each fragment can receive its injected fields from the
 * graph.
 */
package mybusiness3

import com.calnono.one.mybusiness.ui.feature.MyBusinessContainerFragment
import com.calnono.one.mybusiness.ui.feature.garvovan.MyBusinessGarvoVanFragment
import com.calnono.one.mybusiness.ui.feature.configureproducts.MyBusinessConfigureVisibleProductsFragment
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeFragment
import com.calnono.one.mybusiness.ui.feature.home.dialog.balance.MyBusinessBalanceInfoBottomSheetFragment
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingContainerFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.alias.MyBusinessOnboardingAliasBusinessFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.initial.MyBusinessOnboardingInitialFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.products.MyBusinessOnboardingProductsFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts.MyBusinessOnboardingShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.summary.MyBusinessOnboardingSummaryFragment
import com.squareup.anvil.annotations.ContributesTo
import javax.inject.Singleton

/**
 * Anvil adds this interface to the component generated for the Singleton scope, so these functions
 * become available on that component without the component listing them itself.
 */
@ContributesTo(Singleton::class)
interface MyBusinessComponent {
    /**
     * Each overload injects only the members declared for its parameter type; Dagger picks the
     * overload by the static type at the call site, so a fragment must be passed as its own class,
     * not a shared base type.
     */
    fun inject(fragment: MyBusinessContainerFragment)
    fun inject(fragment: MyBusinessGarvoVanFragment)
    fun inject(fragment: MyBusinessConfigureVisibleProductsFragment)
    fun inject(fragment: MyBusinessHomeFragment)
    fun inject(fragment: MyBusinessBalanceInfoBottomSheetFragment)
    fun inject(fragment: MyBusinessHomeAllShortcutsFragment)
    fun inject(fragment: MyBusinessIncomesAndExpensesDetailFragment)
    /**
     * A fragment added to the feature without its own overload here would not get its fields
     * injected.
     */
    fun inject(fragment: MyBusinessOnboardingContainerFragment)
    fun inject(fragment: MyBusinessOnboardingAliasBusinessFragment)
    fun inject(fragment: MyBusinessOnboardingInitialFragment)
    fun inject(fragment: MyBusinessOnboardingProductsFragment)
    fun inject(fragment: MyBusinessOnboardingShortcutsFragment)
    fun inject(fragment: MyBusinessOnboardingSummaryFragment)
}
