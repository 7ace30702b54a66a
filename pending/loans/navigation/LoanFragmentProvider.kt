/*
 * Lists the fragment classes that LoansNavigator opens for loans home, detail and transaction
 * detail, each in a Compose and/or a legacy form. Every getter has a default, so the nested
 * singleton implementation only binds the interface. Returning classes rather than instances
 * leaves instantiation to the navigator's replace call.
 */
package loans.navigation

import androidx.fragment.app.Fragment
import com.calnono.one.loans.ui.feature.details.LoanDetailsFragment
import com.calnono.one.loans.ui.feature.home.LoansHomeFragment
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeComposeFragment
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionDetailFragment
import com.calnono.one.loans.ui.feature.transactiondetail.compose.LoanTransactionDetailComposeFragment
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface LoanFragmentProvider {
    /**
     * The Compose variants are picked by LoansNavigator when the "Loans in Compose" flag is on;
     * the other getters serve the flag-off path, except `detail`, which is used either way.
     */
    val homeCompose: Class<out Fragment>
        get() = LoansHomeComposeFragment::class.java

    val transactionDetailCompose: Class<out Fragment>
        get() = LoanTransactionDetailComposeFragment::class.java

    val transactionDetail: Class<out Fragment>
        get() = LoanTransactionDetailFragment::class.java

    val home: Class<out Fragment>
        get() = LoansHomeFragment::class.java

    val detail: Class<out Fragment>
        get() = LoanDetailsFragment::class.java

    // Uses the default fragment classes declared by the interface.
    @ContributesBinding(Singleton::class)
    @Singleton
    class LoanFragmentProviderImpl : LoanFragmentProvider
}
