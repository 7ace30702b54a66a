/*
 * Shows the exchange-rate table screen by swapping the fragment in one fixed container and then
 * recording that fragment's class on the shared back-stack observable from BackStackState. Anvil
 * binds the navigator in AppScope and it gets BackStackState through its constructor, while
 * callers pass a FragmentManager on each call.
 */
package app.exchangerate

import androidx.fragment.app.FragmentManager
import app.common.view.replaceFragmentWithAnimation
import injection.config.AppScope
import app.exchangeratetable.R
import com.calnono.one.pl.exchangeratetable.ui.feature.main.ExchangeRateTableFragment
import com.calnono.one.presentation.navigation.BackStackState
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class ExchangeRateTableNavigator(
    private val internalNavigator: BackStackState
) {

    fun showExchangeRateTable(fragmentManager: FragmentManager) {
        // The transaction is not added to the FragmentManager back stack, so the only record of
        // this screen is the class pushed onto backStackObservable below.
        replaceFragmentWithAnimation(
            fragmentManager = fragmentManager,
            containerId = containerId,
            clazz = ExchangeRateTableFragment::class.java,
            modelIn = null,
            animationType = AnimationType.RIGHT_IN_RIGHT_OUT,
            tag = ExchangeRateTableFragment::class.java.canonicalName,
            addToBackStack = false,
        ).commit()
        internalNavigator.backStackObservable.push(ExchangeRateTableFragment::class.java)
    }

    /**
     * Resource id of the view that hosts the replaced fragment, read on every
     * showExchangeRateTable call.
     */
    val containerId = R.id.container
}
