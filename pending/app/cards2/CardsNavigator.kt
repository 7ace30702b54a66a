/*
 * Opens the card feature's screens for the app-scoped BackStackNavigator. Most screens open
 * through replace with a fragment class and a back-stack flag; the two PDF viewers instead pass a
 * new fragment instance to hideDialog. Some targets are chosen when the call is made: the
 * transaction detail screen from a SettingsStore boolean, the filter screen from
 * CardFilterSettings, and the generic card screen from FragmentClassProvider.
 */
package app.cards2

import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.feature.detail.CardDetailFragment
import com.calnono.one.cards.ui.feature.filter.BraveTecFragment
import com.calnono.one.cards.ui.feature.filter.CardsFilterFragment
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorFragment
import com.calnono.one.cards.ui.feature.home.CardTransactionsListPdfViewerFragment
import com.calnono.one.cards.ui.feature.home.CardsHomeFragment
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementFragment
import com.calnono.one.cards.ui.feature.nextsettlement.detail.CardNextSettlementDetailFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.CardCvvPanDetailsFragment
import com.calnono.one.cards.ui.feature.operative.modifylimits.ModifyLimitsDistributionFragment
import com.calnono.one.cards.ui.feature.transactiondetail.CardTransactionPdfViewerFragment
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexFragment
import com.calnono.one.cards.ui.feature.transactiondetail.old.OldTelbeRexFragment
import com.calnono.one.cards.ui.feature.webview.CardsWebViewFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import javax.inject.Inject
import app.resources.IdIds

@injection.config.AppScope
class CardsNavigator @Inject constructor(
    override val context: Context,
    private val backStackObservable: BackStackObservable,
    private val staticFeatureFlags: FeatureFlagReader,
    private val cardFragmentProvider: FragmentClassProvider,
    private val cardsConfig: CardFilterSettings,
    private val staticAppConfig: SettingsStore
) : BackStackNavigator {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it has to
     * be set before any navigation.
     */
    override lateinit var fragmentManager: H_2

    /**
     * Returns the same injected BackStackObservable every time.
     */
    override val backStack: BackStackObservable
        get() = backStackObservable

    override val containerId: Int = IdIds.fragment_container

    /**
     * Passes addToBackStack = false, while the other methods here that take the flag default it to
     * true.
     */
    fun openCardsHome() = replace(
        fragmentClass = CardsHomeFragment::class.java,
        addToBackStack = false
    )

    /**
     * The class is resolved on every call; with the ShortlyFragmentProvider binding, it is
     * ShortlyFragment.
     */
    fun openCardFragment(addToBackStack: Boolean = true) = replace(
        fragmentClass = cardFragmentProvider.fragmentClass(),
        addToBackStack = addToBackStack
    )

    fun openCardDetail(addToBackStack: Boolean = true) = replace(
        fragmentClass = CardDetailFragment::class.java,
        addToBackStack = addToBackStack
    )

    fun openTransactionDetail(addToBackStack: Boolean = true) {
        // The setting is read on every call, so a change takes effect at the next navigation: true
        // opens NewTelbeRexFragment, false opens OldTelbeRexFragment.
        if (staticAppConfig.getBoolean("enabledNewCardDetailsScreen")) {
            replace(
                fragmentClass = NewTelbeRexFragment::class.java,
                addToBackStack = addToBackStack
            )
        } else {
            replace(
                fragmentClass = OldTelbeRexFragment::class.java,
                addToBackStack = addToBackStack
            )
        }
    }

    /**
     * Always opens the old detail screen, whatever the setting, under the fixed tag
     * TelbeRexFeeFragment and added to the back stack.
     */
    fun openTransactionFeeDetail() {
        replace(
            fragmentClass = OldTelbeRexFragment::class.java,
            tag = "TelbeRexFeeFragment",
            addToBackStack = true
        )
    }

    /**
     * addToBackStack has no default here, so every caller must choose it.
     */
    fun openWebView(addToBackStack: Boolean) = replace(
        fragmentClass = CardsWebViewFragment::class.java,
        addToBackStack = addToBackStack
    )

    fun openBrataTor(addToBackStack: Boolean = true) = replace(
        fragmentClass = CardBrataTorFragment::class.java,
        addToBackStack = addToBackStack
    )

    fun openNextSettlement(addToBackStack: Boolean = true) = replace(
        fragmentClass = CardNextSettlementFragment::class.java,
        addToBackStack = addToBackStack
    )

    /**
     * Uses replace's own defaults for tag and addToBackStack.
     */
    fun openModifyLimitsDistribution() = replace(
        fragmentClass = ModifyLimitsDistributionFragment::class.java
    )

    fun openFilter() {
        // Checked on every call: if selection is enabled it opens CardsFilterFragment, otherwise
        // BraveTecFragment.
        if (cardsConfig.isSelectionEnabled) {
            replace(CardsFilterFragment::class.java)
        } else {
            replace(BraveTecFragment::class.java)
        }
    }

    fun openNextSettlementDetail() =
        replace(CardNextSettlementDetailFragment::class.java)

    fun openTransactionPdf() {
        // Passes a new instance to hideDialog instead of calling replace, as openPdfFile does.
        hideDialog(CardTransactionPdfViewerFragment())
    }

    fun openCvvPanDetails() {
        replace(CardCvvPanDetailsFragment::class.java)
    }

    fun openPdfFile(fileName: String) {
        hideDialog(CardTransactionsListPdfViewerFragment.create(fileName))
    }

}
