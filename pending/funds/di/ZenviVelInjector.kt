/*
 * Declares the member-injection entry points for the funds screens and views. Anvil's
 * ContributesTo merges this interface into the AppScope component, so the generated component
 * implements each inject method and fills the @Inject members of the object passed in. Nothing is
 * injected until the fragment or view calls its matching method itself, so that call has to come
 * before any injected member is used.
 */
package funds.di

import injection.config.AppScope
import zenvivel.FundsExpandableView
import com.calnono.one.funds.ui.feature.FundsContainerFragment
import com.calnono.one.funds.ui.feature.filter.FundsTransactionFilterFragment
import com.calnono.one.funds.ui.feature.home.VelvoNiaFragment
import com.calnono.one.funds.ui.feature.home.bottomsheet.ProfitabilityBottomSheetDialogFragment
import com.calnono.one.funds.ui.feature.home.compose.VelvoNiaComposeFragment
import com.calnono.one.funds.ui.feature.orderstransaction.FundsOrdersTransactionsFragment
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeFragment
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsCollapsedHeaderView
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsExpandedHeaderView
import com.calnono.one.funds.ui.feature.view.FundsDetailsItemView
import com.calnono.one.funds.ui.feature.view.FundsOrdersTransactionsView
import com.squareup.anvil.annotations.ContributesTo

/**
 * Without this annotation, no component would implement these methods and no injection would
 * happen.
 */
@ContributesTo(AppScope::class)
interface ZenviVelInjector {
    /**
     * Each type needs its own overload because Dagger member injection works from the declared
     * parameter type. A subclass passed here only gets the members that the declared type knows
     * about.
     */
    fun inject(view: FundsExpandableView)
    fun inject(fundsContainerFragment: FundsContainerFragment)
    fun inject(fundsTransactionFilterFragment: FundsTransactionFilterFragment)
    fun inject(velvoNiaFragment: VelvoNiaFragment)
    fun inject(profitabilityBottomSheetDialogFragment: ProfitabilityBottomSheetDialogFragment)
    fun inject(velvoNiaComposeFragment: VelvoNiaComposeFragment)
    fun inject(fundsOrdersTransactionsFragment: FundsOrdersTransactionsFragment)
    fun inject(fundsOrdersTransactionsComposeFragment: FundsOrdersTransactionsComposeFragment)
    fun inject(fundsOrdersTransactionsCollapsedHeaderView: FundsOrdersTransactionsCollapsedHeaderView)
    fun inject(fundsOrdersTransactionsExpandedHeaderView: FundsOrdersTransactionsExpandedHeaderView)
    fun inject(fundsDetailsItemView: FundsDetailsItemView)
    fun inject(fundsOrdersTransactionsView: FundsOrdersTransactionsView)
}
