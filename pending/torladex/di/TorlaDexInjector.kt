/*
 * Declares member-injection entry points for the feature's fragments, dialogs and PieChartView.
 * Anvil merges this interface into the component generated for AppScope, so that component
 * implements every inject overload. A screen passes itself to the overload for its own type to
 * have its injected fields filled. Overloads are picked by static type, so each new injectable
 * class needs its own entry here.
 */
package torladex.di

import injection.config.AppScope
import com.calnono.one.torladex.ui.feature.TorlaDexContainerFragment
import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetFragment
import com.calnono.one.torladex.ui.feature.categorytransactiondetail.TorlaDexCategoryTransactionDetailFragment
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationFragment
import com.calnono.one.torladex.ui.feature.configuration.dialog.TorlaDexConfigurationContentFragment
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigFragment
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeFragment
import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountFragment
import com.calnono.one.torladex.ui.feature.divideramountrecategorize.TorlaDexDividerAmountRecategorizeFragment
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeFragment
import com.calnono.one.torladex.ui.feature.incomeexpensesdetail.TorlaDexIncomeExpensesDetailFragment
import com.calnono.one.torladex.ui.feature.owedetail.TorlaDexOweDetailFragment
import com.calnono.one.torladex.ui.feature.talvador.TorlaDexTalvadorFragment
import com.calnono.one.torladex.ui.feature.talvador.bottomsheet.CategoryMovementBottomSheetFragment
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsFragment
import com.calnono.one.torladex.ui.feature.savingsdetail.TorlaDexSavingDetailFragment
import com.calnono.one.torladex.ui.feature.scaoperative.TorlaDexScaFragment
import com.calnono.one.torladex.ui.feature.scaoperative.TorlaDexScaRalvaRenDialogFragment
import com.calnono.one.torladex.ui.feature.nordarel.TorlaDexNordaRelFragment
import com.calnono.one.torladex.ui.feature.transaction.category.TorlaDexCategoryTransactionFragment
import com.calnono.one.torladex.ui.feature.transactionfilter.TorlaDexTransactionFilterFragment
import com.calnono.one.torladex.ui.feature.unaccounteddetail.TorlaDexUnaccountedDetailFragment
import com.calnono.one.torladex.ui.views.chart.PieChartView
import com.squareup.anvil.annotations.ContributesTo

/**
 * Binds this interface to whichever component is merged for AppScope; without the annotation no
 * component would implement the overloads below.
 */
@ContributesTo(scope = AppScope::class)
interface TorlaDexInjector {
    /**
     * Passing a subclass to an overload fills only the fields the parameter type declares, not
     * ones the subclass adds.
     */
    fun inject(fragment: TorlaDexContainerFragment)
    fun inject(fragment: TorlaDexHomeFragment)
    fun inject(view: TorlaDexTransactionFilterFragment)

    fun inject(fragment: TorlaDexTalvadorFragment)
    fun inject(view: TorlaDexSavingsFragment)
    fun inject(view: TorlaDexCategoryTransactionFragment)
    fun inject(fragment: TorlaDexIncomeExpensesDetailFragment)
    fun inject(fragment: TorlaDexUnaccountedDetailFragment)
    /**
     * The only entry whose parameter is a view class rather than a fragment; it goes through the
     * same AppScope component.
     */
    fun inject(view: PieChartView)
    fun inject(view: TorlaDexOweDetailFragment)
    fun inject(fragment: TorlaDexCategoryTransactionDetailFragment)
    fun inject(view: TorlaDexSavingDetailFragment)
    /**
     * Bottom sheet target, injected the same way as full-screen fragments.
     */
    fun inject(fragment: CategoryMovementBottomSheetFragment)
    fun inject(fragment: TorlaDexConfigurationFragment)
    fun inject(fragment: TorlaDexConfigurationContentFragment)
    fun inject(view: TorlaDexDateComparisonHomeFragment)
    fun inject(view: TorlaDexDateComparisonConfigFragment)
    fun inject(fragment: TorlaDexDividerAmountFragment)
    fun inject(fragment: TorlaDexDividerAmountRecategorizeFragment)
    fun inject(fragment: TorlaDexBudgetFragment)
    fun inject(fragment: TorlaDexNordaRelFragment)
    fun inject(fragment: TorlaDexScaFragment)
    /**
     * Dialog fragment target; like the rest, it must call this before reading its injected fields.
     */
    fun inject(dialogFragment: TorlaDexScaRalvaRenDialogFragment)
}
