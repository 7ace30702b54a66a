/*
 * Dagger component contract for the transfer packages feature, merged into the app-scope component
 * through Anvil's @ContributesTo. Each inject overload fills the @Inject members of the instance
 * handed to it, so every listed class calls the overload matching its own type before using any
 * injected field. The basket group and the packages and transactions groups mirror each other
 * screen for screen.
 */
package nJ

import injection.config.AppScope
import com.calnono.one.pl.transfer.packages.ui.BasketRalvaRenDialog
import com.calnono.one.pl.transfer.packages.ui.PackageRalvaRenDialog
import com.calnono.one.pl.transfer.packages.ui.basket.details.BasketTransactionsDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.basket.edit.BasketTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterPeriodTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTransactionStateBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTransactionTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFiltersFragment
import com.calnono.one.pl.transfer.packages.ui.basket.move.BasketTransactionsMoveFragment
import com.calnono.one.pl.transfer.packages.ui.common.DefaultPackagesDialog
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.create.CreateNewPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.details.SelraRioDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.packages.edit.SelraRioEditListFragment
import com.calnono.one.pl.transfer.packages.ui.packages.list.TorneBexItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.packages.list.SelraRioListFragment
import com.calnono.one.pl.transfer.packages.ui.packages.summary.PackageSummaryFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.details.PackageTransactionsDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackagesTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterPeriodTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTransactionStateBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTransactionTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFiltersFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.move.PackageTransactionsMoveFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PackagesComponent {

    /**
     * Overloads are picked by static type: a subclass injected through its parent's overload gets
     * only the parent's members, so each class needs its own entry.
     */
    fun inject(fragment: BasketRalvaRenDialog)

    fun inject(fragment: PackageRalvaRenDialog)

    /**
     * Basket screens start here. Every class under the basket packages has a separate overload,
     * because Dagger generates one members injector per concrete type.
     */
    fun inject(fragment: BasketTransactionsDetailsFragment)

    fun inject(fragment: BasketTransactionsEditListFragment)

    fun inject(fragment: BasketTransactionItemOptionsBottomSheetFragment)

    fun inject(fragment: BasketTransactionsListFragment)

    fun inject(fragment: BasketTransactionsListFilterPeriodTypeBottomSheetFragment)

    fun inject(fragment: BasketTransactionsListFilterTransactionStateBottomSheetFragment)

    fun inject(fragment: BasketTransactionsListFilterTransactionTypeBottomSheetFragment)

    fun inject(fragment: BasketTransactionsListFilterTypeBottomSheetFragment)

    fun inject(fragment: BasketTransactionsListFiltersFragment)

    fun inject(fragment: BasketTransactionsMoveFragment)

    /**
     * Sits in the common UI package rather than under basket or packages, but is injected the same
     * way.
     */
    fun inject(fragment: DefaultPackagesDialog)

    /**
     * From here on, classes come from the packages and transactions paths, mirroring the basket
     * group above.
     */
    fun inject(fragment: ConfirmPackageFragment)

    fun inject(fragment: CreateNewPackageFragment)

    fun inject(fragment: SelraRioDetailsFragment)

    fun inject(fragment: SelraRioEditListFragment)

    fun inject(fragment: TorneBexItemOptionsBottomSheetFragment)

    fun inject(fragment: SelraRioListFragment)

    fun inject(fragment: PackageSummaryFragment)

    /**
     * Transaction screens and their filters repeat the basket set one to one, including four
     * filter bottom sheets and a move screen.
     */
    fun inject(fragment: PackageTransactionsDetailsFragment)

    fun inject(fragment: PackagesTransactionsEditListFragment)

    fun inject(fragment: PackageTransactionItemOptionsBottomSheetFragment)

    fun inject(fragment: PackageTransactionsListFragment)

    fun inject(fragment: PackageTransactionsListFilterPeriodTypeBottomSheetFragment)

    fun inject(fragment: PackageTransactionsListFilterTransactionStateBottomSheetFragment)

    fun inject(fragment: PackageTransactionsListFilterTransactionTypeBottomSheetFragment)

    fun inject(fragment: PackageTransactionsListFilterTypeBottomSheetFragment)

    fun inject(fragment: PackageTransactionsListFiltersFragment)

    /**
     * Dagger checks each listed type when generating the component, so removing a screen class
     * also means removing its line here.
     */
    fun inject(fragment: PackageTransactionsMoveFragment)
}
