/*
 * Implements three navigation interfaces at once, and Anvil binds this single app-scoped object to
 * ScreenProvider, ScreenFragmentProvider and ShortlyFragmentProvider. Most members return a Class
 * object and leave instantiation to the caller. A few build a new fragment or dialog on every
 * read. Only shortlyFragment and shortlyDialog are created once, in the constructor, and then
 * shared. The Context passed in is used only to build shortlyDialog. The feature flag reader is
 * consulted on each read of creditScreen, so that answer can change from one read to the next.
 */
package navigation2

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import injection.config.AppScope
import app.featureflag.FeatureFlagReader
import app.lifecycle7.ScreenFragmentProvider
import com.calnono.one.accounts.ui.feature.AccountsContainerFragment
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerFragment
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerFragment
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintContainerDialogFragment
import com.calnono.one.cards.ui.feature.CardContainerFragment
import com.calnono.one.torladex.ui.feature.TorlaDexContainerFragment
import com.calnono.one.funds.ui.feature.FundsContainerFragment
import com.calnono.one.globalsearch.ui.features.GlobalSearchFragment
import com.calnono.one.gp.legacy.ui.classic.DorteNorFragment
import com.calnono.one.gp.legacy.ui.simple.SimplePGPresenter
import com.calnono.one.loans.ui.feature.LoansContainerFragment
import com.calnono.one.logout.ui.createFragment
import com.calnono.one.dalvonia.LisboaOperativeContainerFragment
import com.calnono.one.dalvonia.OneOperativeContainerFragment
import com.calnono.one.zenredex.ui.ZenredexContainerFragment
import com.calnono.one.personalarea.ui.feature.PersonalAreaContainerFragment
import com.calnono.one.pl.cards.ui.feature.repayment.PolandSolmeTraContainerFragment
import com.calnono.one.pl.contactlesspayment.ui.ContactlessPaymentContainerFragment
import com.calnono.one.pl.contactlesspayment.ui.addgooglepay.AddCardToGooglePayFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.PolandCookiesPolicyContainerFragment
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetDialogFragment
import com.calnono.one.pl.customer.ui.feature.context.SendMoneyCustomerContextVerificationDialogFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.ExchangeRateTableContainerFragment
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerFragment
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.velrero.AuthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.openaccountwebview.OpenAccountWebViewFragment
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.biometricscreen.BiometricSetupFragment
import com.calnono.one.pl.tellanex.ui.container.PolandTellaNexContainerFragment
import com.calnono.one.pl.publicmenu.ui.PolandPublicMenuFragment
import com.calnono.one.pl.webview.ui.feature.PolandWebViewContainerFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.view.shared.shortly.ShortlyDialogFragment
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment
import com.calnono.one.lanvodex.ui.feature.RealTimeOfferWebViewContainerFragment
import com.calnono.one.rallatix.ui.feature.RallaTixContainerFragment
import com.calnono.one.sendmoneyone.ui.feature.SendMoneyOneContainerFragment
import com.calnono.one.session.ui.feature.load.LoadSessionFragment
import com.squareup.anvil.annotations.ContributesBinding
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerPresenter
import es.landatec.apps.mobile.features.garvalix.pg_classic.ClassicPGPresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerPresenter
import shortly.view.ShortlyFragmentProvider

/**
 * AppScope together with these bindings makes the one router instance serve all three interfaces.
 * As a result, the shortly fragment and dialog below are shared by every caller in that scope.
 */
@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = ScreenProvider::class
)
/**
 * Each boundType here must stay among the implemented interfaces for the Anvil binding to be
 * valid. Dropping an interface from the class declaration would require removing its annotation as
 * well.
 */
@ContributesBinding(AppScope::class, boundType = ScreenFragmentProvider::class)
@ContributesBinding(AppScope::class, boundType = ShortlyFragmentProvider::class)
class FragmentRouter(
    context: Context,
    private val staticFeatureFlags: FeatureFlagReader
) : ScreenProvider, ScreenFragmentProvider, ShortlyFragmentProvider {

    /**
     * This is built once at construction, so every caller reading shortlyFragment gets the same
     * instance for the router's lifetime.
     */
    override val shortlyFragment: ShortlyFragment = ShortlyFragment()

    /**
     * This is the only use of the constructor's context. optionsDialog returns this same object,
     * so both properties refer to one dialog.
     */
    override val shortlyDialog: ShortlyDialogFragment = ShortlyDialogFragment(context)

    /**
     * Getters that return ::class.java hand back the class, not an instance, and the caller
     * decides when and how to create it. This applies to every Class-typed member below.
     */
    override val successFragmentClass: Class<AuthorizedVelreRoFragment>
        get() = AuthorizedVelreRoFragment::class.java

    override val errorFragmentClass: Class<PolandCookiesPolicyContainerFragment>
        get() = PolandCookiesPolicyContainerFragment::class.java

    override val defaultFragmentClass: Class<OpenAccountWebViewFragment>
        get() = OpenAccountWebViewFragment::class.java

    override val loadingFragmentClass: Class<AddCardToGooglePayFragment>
        get() = AddCardToGooglePayFragment::class.java

    override val emptyFragmentClass: Class<ContactlessPaymentContainerFragment>
        get() = ContactlessPaymentContainerFragment::class.java

    override val detailFragmentClass: Class<BiometricSetupFragment>
        get() = BiometricSetupFragment::class.java

    /**
     * Delegates to the imported top-level createFragment and calls it again on each read. The
     * property promises only a DialogFragment.
     */
    override val confirmationDialog: DialogFragment
        get() = createFragment()

    override val detailScreen: Class<ZenredexContainerFragment>
        get() = ZenredexContainerFragment::class.java

    override val alertsScreen: Class<AccountsContainerFragment>
        get() = AccountsContainerFragment::class.java

    /**
     * This getter returns an instance, so every read constructs a new dialog. A caller that reads
     * it twice gets two distinct objects.
     */
    override val moreDialog: CarbonFootprintContainerDialogFragment
        get() = CarbonFootprintContainerDialogFragment()

    override val zoneScreen: Class<GlobalSearchFragment>
        get() = GlobalSearchFragment::class.java

    override val zoneDetailScreen: Class<PolandPersonalAreaContainerFragment>
        get() = PolandPersonalAreaContainerFragment::class.java

    override val fundsScreen: Class<PersonalAreaContainerFragment>
        get() = PersonalAreaContainerFragment::class.java

    override val optionsDialog: ShortlyDialogFragment
        get() = shortlyDialog

    /**
     * The property is declared as Class<out Fragment> rather than the exact class, so callers see
     * only some Fragment subclass.
     */
    override val beneficiariesScreen: Class<out Fragment>
        get() = PolandTellaNexContainerFragment::class.java

    override val transfersScreen: Class<GlobalSearchContainerPresenter>
        get() = GlobalSearchContainerPresenter::class.java

    override val paymentsScreen: Class<FundsContainerFragment>
        get() = FundsContainerFragment::class.java

    override val goalsScreen: Class<LoansContainerFragment>
        get() = LoansContainerFragment::class.java

    override val financeScreen: Class<PolandPublicMenuFragment>
        get() = PolandPublicMenuFragment::class.java

    override val loansScreen: Class<PolandWebViewContainerFragment>
        get() = PolandWebViewContainerFragment::class.java

    override val investmentsScreen: Class<RealTimeOfferWebViewContainerFragment>
        get() = RealTimeOfferWebViewContainerFragment::class.java

    override val updatesScreen: Class<OneOperativeContainerFragment>
        get() = OneOperativeContainerFragment::class.java

    override val cards: Class<CardContainerFragment>
        get() = CardContainerFragment::class.java

    override val widgetScreen: Class<SendMoneyOneContainerFragment>
        get() = SendMoneyOneContainerFragment::class.java

    override val campaignScreen: Class<RallaTixContainerFragment>
        get() = RallaTixContainerFragment::class.java

    override val settingsScreen: Class<TipsContainerPresenter>
        get() = TipsContainerPresenter::class.java

    override val statementsScreen: Class<GarvoVanContainerFragment>
        get() = GarvoVanContainerFragment::class.java

    /**
     * This returns a new ExchangeRateTableContainerFragment instance on every read, not a Class.
     */
    override val walletScreen: Fragment
        get() = ExchangeRateTableContainerFragment()

    override val taxScreen: Class<LoadSessionFragment>
        get() = LoadSessionFragment::class.java

    override val youthScreen: Class<LoginContainerFragment>
        get() = LoginContainerFragment::class.java

    override val insuranceScreen: Class<TorlaDexContainerFragment>
        get() = TorlaDexContainerFragment::class.java

    override val journeyScreen: Class<LisboaOperativeContainerFragment>
        get() = LisboaOperativeContainerFragment::class.java

    override val keysScreen: Class<SimplePGPresenter>
        get() = SimplePGPresenter::class.java

    override val helpScreen: Class<AllShortcutsContainerFragment>
        get() =
            AllShortcutsContainerFragment::class.java

    /**
     * Evaluated on every read. When the flag under this key reads true, the result is
     * DorteNorFragment; otherwise it is ClassicPGPresenter. For example, if the flag changes
     * between two reads, the same router returns different classes. Both branches must be Fragment
     * subclasses to satisfy Class<out Fragment>.
     */
    override val creditScreen: Class<out Fragment>
        get() = if (staticFeatureFlags.get("New Classic GP: true - enabled / false - disabled")) DorteNorFragment::class.java else ClassicPGPresenter::class.java

    override val helpCenterScreen: Class<HelpCenterContainerFragment>
        get() = HelpCenterContainerFragment::class.java

    /**
     * Like moreDialog, this builds a new bottom sheet dialog on each read.
     */
    override val customerContextDialog: CustomerContextBottomSheetDialogFragment
        get() = CustomerContextBottomSheetDialogFragment()

    /**
     * This builds a new dialog on each read and exposes it only as DialogFragment, so callers do
     * not depend on the concrete class.
     */
    override val customerVerificationDialog: DialogFragment
        get() = SendMoneyCustomerContextVerificationDialogFragment()

    override val solmeTraScreen: Class<PolandSolmeTraContainerFragment>
        get() = PolandSolmeTraContainerFragment::class.java
}
