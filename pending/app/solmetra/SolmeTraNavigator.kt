/*
 * Runs the card repayment flow by replacing fragments in the R.id.card_repayment_nav_host_fragment
 * container through the BackStackNavigator's replace. fragmentManager starts null and is left for
 * the caller to set. The main screen is shown without a back-stack entry, and the confirmation
 * screen receives the PAN and account number as bundle arguments.
 */
package app.solmetra

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import com.calnono.one.pl.cards.ui.feature.repayment.confirmation.SolmeTraConfirmationFragment
import com.calnono.one.pl.cards.ui.feature.repayment.main.PolandSolmeTraMainFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@AppScope
class SolmeTraNavigator(
    private val context: Context,
    override val backStack: BackStackObservable,
) : BackStackNavigator {
    override var fragmentManager: FragmentManager? = null
    override fun getContainer(): Int = R.id.card_repayment_nav_host_fragment

    override fun getContext(): Context = context

    /**
     * Passes addToBackStack = false, unlike openSolmeTraConfirmation, which keeps the default.
     */
    fun openSolmeTraMain() = replace(PolandSolmeTraMainFragment::class.java, addToBackStack = false)

    /**
     * Argument keys must match the ones SolmeTraConfirmationFragment reads. This replace uses
     * the default back-stack handling.
     */
    fun openSolmeTraConfirmation(virtualPan: String, accountNumber: String) {
        val bundle = Bundle()
        bundle.putString("virtualPanArg", virtualPan)
        bundle.putString("relatedAccNumberArg", accountNumber)
        replace(SolmeTraConfirmationFragment::class.java, bundle)
    }
}
