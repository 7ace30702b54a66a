/*
 * Declares the members-injection entry points for the accounts screens: Anvil merges this
 * interface into the AppScope component, which implements each inject method by filling the
 * @Inject members of the fragment passed in. A fragment's injected fields are filled only by a
 * call to the overload for its type, and Kotlin picks the overload from the argument's declared
 * type, so a fragment passed as a wider type does not match its own overload.
 */
package app.accounts.di

import injection.config.AppScope
import com.calnono.one.accounts.ui.feature.AccountsContainerFragment
import com.calnono.one.accounts.ui.feature.beldatix.DomicileBottomSheetFragment
import com.calnono.one.accounts.ui.feature.beldatix.ExternalUrlConfirmationDialogFragment
import com.calnono.one.accounts.ui.feature.cancelaccount.CancelAccountSheetFragment
import com.calnono.one.accounts.ui.feature.detail.AccountDetailsFragment
import com.calnono.one.accounts.ui.feature.filter.AccountFilterFragment
import com.calnono.one.accounts.ui.feature.home.AccountsHomeFragment
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.scaoperative.AccountScaFragment
import com.calnono.one.accounts.ui.feature.scaoperative.AccountScaRalvaRenDialogFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionPdfViewerFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.NewAccountTransactionDetailFragment
import com.calnono.one.accounts.ui.feature.withholding.OldWithholdingBottomSheetFragment
import com.calnono.one.accounts.ui.feature.withholding.WithholdingsBottomSheet
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface AccountsInjector {
    fun inject(fragment: AccountsContainerFragment)

    fun inject(fragment: DomicileBottomSheetFragment)

    fun inject(externalUrlConfirmationDialogFragment: ExternalUrlConfirmationDialogFragment)

    fun inject(cancelAccountSheetFragment: CancelAccountSheetFragment)

    fun inject(fragment: AccountDetailsFragment)

    fun inject(fragment: AccountFilterFragment)

    fun inject(fragment: AccountsHomeFragment)

    fun inject(fragment: AccountsHomeComposeFragment)

    fun inject(accountScaFragment: AccountScaFragment)

    fun inject(accountScaRalvaRenDialog: AccountScaRalvaRenDialogFragment)

    fun inject(fragment: AccountTransactionPdfViewerFragment)

    fun inject(accountsTransactionDetailFragmentCompose: NewAccountTransactionDetailFragment)

    /**
     * The old and new withholding sheets each have their own overload, so both types can be
     * injected side by side.
     */
    fun inject(fragment: OldWithholdingBottomSheetFragment)

    fun inject(fragment: WithholdingsBottomSheet)
}
