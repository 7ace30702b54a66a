/*
 * Shows purchase-map screens in the garviRa container through the inherited BackStackNavigator
 * replace calls. A feature flag, read once and then cached, picks which of two map fragments
 * showPurchasesMap opens. fragmentManager starts as null and is a writable override.
 */
package garvira

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaListFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaV2Fragment
import com.calnono.one.domain.model.common.TransactionLoadType
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.featureflag.FeatureFlagReader
import javax.inject.Singleton
import app.resources.IdIds

@Singleton
class GarviRaRouter(
    override val context: Context,
    override val backStack: BackStackObservable,
    private val staticFeatureFlags: FeatureFlagReader
) : BackStackNavigator {

    override var fragmentManager: FragmentManager? = null
    override val backStackCount: Int = IdIds.garviRaContainer

    /**
     * The flag is read on the first showPurchasesMap call and cached for this instance's lifetime.
     * A later change to the flag does not switch the map version on this router.
     */
    private val mapsV2 by lazy {
        staticFeatureFlags.isEnabled("Show new Cards Purchase Map: True - BottomSheet (new style) false - pop-ups")
    }

    /**
     * A null load type falls back to ALL_TRANSACTIONS in both branches. Both branches pass
     * addToBackStack = false, so the map is never placed as a back-stack entry. The two fragments
     * build their arguments through differently named helpers, argsFactory and argsBuilder.
     */
    fun showPurchasesMap(transactionLoadType: TransactionLoadType?) {
        // depending on the feature flag, we load the new version of the map or the old one
        if (mapsV2) {
            replace(
                GarviRaV2Fragment::class.java,
                GarviRaV2Fragment.argsFactory.createArguments(
                    transactionLoadType ?: TransactionLoadType.ALL_TRANSACTIONS,
                ),
                addToBackStack = false,
            )
        } else {
            replace(
                GarviRaFragment::class.java,
                GarviRaFragment.argsBuilder.createArguments(
                    transactionLoadType ?: TransactionLoadType.ALL_TRANSACTIONS,
                ),
                addToBackStack = false,
            )
        }
    }

    /**
     * Passes no arguments and no addToBackStack value, so it uses replace's defaults, unlike the
     * map screens.
     */
    fun showPurchasesList() {
        replace(GarviRaListFragment::class.java)
    }
}
