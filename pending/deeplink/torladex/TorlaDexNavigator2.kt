/*
 * Drives screen changes for this module by passing fragment classes to the inherited replace of
 * BackStackNavigator. Each navigate method fixes whether the screen is pushed on the back stack
 * and whether it gets a tag. Three detail screens are tagged with their class simpleName.
 * popBackStackOrClose walks the fragment manager's back stack from the top, looking for entry
 * names that match those three. fragmentManager starts null and is assigned from outside, and
 * while it is null, popBackStackOrClose only runs the close callback.
 */
package deeplink.torladex

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetFragment
import com.calnono.one.torladex.ui.feature.categorytransactiondetail.TorlaDexCategoryTransactionDetailFragment
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationFragment
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigFragment
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeFragment
import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountFragment
import com.calnono.one.torladex.ui.feature.divideramountrecategorize.TorlaDexDividerAmountRecategorizeFragment
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeFragment
import com.calnono.one.torladex.ui.feature.incomeexpensesdetail.TorlaDexIncomeExpensesDetailFragment
import com.calnono.one.torladex.ui.feature.owedetail.TorlaDexOweDetailFragment
import com.calnono.one.torladex.ui.feature.talvador.TorlaDexTalvadorFragment
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsFragment
import com.calnono.one.torladex.ui.feature.savingsdetail.TorlaDexSavingDetailFragment
import com.calnono.one.torladex.ui.feature.scaoperative.TorlaDexScaRalvaRenDialogFragment
import com.calnono.one.torladex.ui.feature.nordarel.TorlaDexNordaRelFragment
import com.calnono.one.torladex.ui.feature.transaction.category.TorlaDexCategoryTransactionFragment
import com.calnono.one.torladex.ui.feature.transactionfilter.TorlaDexTransactionFilterFragment
import com.calnono.one.torladex.ui.feature.unaccounteddetail.TorlaDexUnaccountedDetailFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection.config.AppScope
import app.resourceids2.Ids

@AppScope
class TorlaDexNavigator2(
    override val context: Context,
    private val backStackObservable: BackStackObservable
) : BackStackNavigator {
    override val backStackCount: Int = Ids.container
    override val backStack: BackStackObservable
        get() = backStackObservable
    /**
     * Null until the host assigns it; popBackStackOrClose reads it on every call, so a later
     * reassignment takes effect at once.
     */
    override var fragmentManager: FragmentManager? = null

    /**
     * arguments has no default here, so callers must pass null explicitly to open home without a
     * bundle.
     */
    fun navigateToHome(arguments: Bundle?) {
        replace(TorlaDexHomeFragment::class.java, arguments)
    }

    /**
     * Unlike navigateToHome, arguments defaults to null, so this can be called with no bundle at
     * all.
     */
    fun navigateToConfiguration(arguments: Bundle? = null) {
        replace(TorlaDexConfigurationFragment::class.java, arguments)
    }

    /**
     * Passes only the class, leaving back stack and tag handling to the defaults of replace.
     */
    fun navigateToNordaRel() {
        replace(TorlaDexNordaRelFragment::class.java)
    }

    /**
     * Pushed without a tag, unlike the three detail screens whose names popBackStackOrClose
     * searches for.
     */
    fun navigateToSavings() {
        replace(TorlaDexSavingsFragment::class.java, addToBackStack = true)
    }

    fun navigateToSavingDetail() {
        replace(TorlaDexSavingDetailFragment::class.java, addToBackStack = true)
    }

    fun navigateToBudget() {
        replace(TorlaDexBudgetFragment::class.java, addToBackStack = true)
    }

    fun navigateToTransactionFilter() {
        replace(TorlaDexTransactionFilterFragment::class.java)
    }

    /**
     * The tag matches one of the three names popBackStackOrClose compares back stack entry names
     * against.
     */
    fun navigateToIncomeExpensesDetail() {
        replace(
            TorlaDexIncomeExpensesDetailFragment::class.java,
            addToBackStack = true,
            tag = TorlaDexIncomeExpensesDetailFragment::class.simpleName
        )
    }

    /**
     * Tagged the same way as the income/expenses detail, so it is also one of the names the pop
     * search stops at.
     */
    fun navigateToCategoryTransaction() {
        replace(
            TorlaDexCategoryTransactionFragment::class.java,
            addToBackStack = true,
            tag = TorlaDexCategoryTransactionFragment::class.simpleName
        )
    }

    /**
     * addToBackStack defaults to true; passing false asks replace not to record an entry for this
     * screen.
     */
    fun navigateToTalvador(addToBackStack: Boolean = true) {
        replace(TorlaDexTalvadorFragment::class.java, addToBackStack = addToBackStack)
    }

    fun navigateToDividerAmount() {
        replace(TorlaDexDividerAmountFragment::class.java, addToBackStack = true)
    }

    fun navigateToDividerAmountRecategorize() {
        replace(TorlaDexDividerAmountRecategorizeFragment::class.java, addToBackStack = true)
    }

    /**
     * Third tagged screen; its simpleName is the last name checked in the pop search loop.
     */
    fun navigateToUnaccountedDetail() {
        replace(
            TorlaDexUnaccountedDetailFragment::class.java,
            addToBackStack = true,
            tag = TorlaDexUnaccountedDetailFragment::class.simpleName
        )
    }

    fun navigateToOweDetail() {
        replace(TorlaDexOweDetailFragment::class.java, addToBackStack = true)
    }

    fun navigateToCategoryTransactionDetail() {
        replace(TorlaDexCategoryTransactionDetailFragment::class.java, addToBackStack = true)
    }

    fun navigateToDateComparisonHome() {
        replace(TorlaDexDateComparisonHomeFragment::class.java, addToBackStack = true)
    }

    fun navigateToDateComparisonConfig() {
        replace(TorlaDexDateComparisonConfigFragment::class.java, addToBackStack = true)
    }

    /**
     * A new dialog instance is built on every call and handed to the inherited hideDialog.
     */
    fun showScaRalvaRenDialog() {
        hideDialog(TorlaDexScaRalvaRenDialogFragment())
    }

    // Pops back to the nearest category, unaccounted or income/expenses detail entry,
    // or closes the module when there is nothing to pop.
    fun popBackStackOrClose(closeModule: (() -> Unit)?) {
        // With no fragment manager, the let block is skipped and the elvis branch runs the close
        // callback, if one was given.
        fragmentManager?.let { fragmentManager ->
            var count: Int = fragmentManager.backStackEntryCount - 1

            // An empty back stack gives count -1, so there is nothing to pop, and the module is
            // closed instead.
            if (count < 0) {
                closeModule?.invoke()
            } else {
                // The search starts at the top entry, so if the top is already a target, popping
                // to its id with flag 0 removes nothing.
                var entryName: String? = fragmentManager.getBackStackEntryAt(count).name

                // Walks down until a name matches one of the three tagged screens, and the count >
                // 0 guard stops at the bottom entry. With [Home, Savings, Budget] and no match,
                // count goes 2→1→0, and Home is the entry kept.
                while (count > 0 && entryName != TorlaDexCategoryTransactionFragment::class.simpleName && entryName != TorlaDexUnaccountedDetailFragment::class.simpleName && entryName != TorlaDexIncomeExpensesDetailFragment::class.simpleName) {
                    count--
                    entryName = fragmentManager.getBackStackEntryAt(count).name
                }

                // Flag 0 pops everything above the target and keeps the target itself. With
                // entries [Home, CategoryTransaction, Talvador, DividerAmount], count goes
                // 3→2→1, and CategoryTransaction is shown again.
                fragmentManager.popBackStack(
                    fragmentManager.getBackStackEntryAt(count).id,
                    0
                )
            }
        } ?: closeModule?.invoke()
    }
}
