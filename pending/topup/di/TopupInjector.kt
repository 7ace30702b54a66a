/*
 * Declares the members-injection entry points for the top-up screens, dialogs and bottom sheets,
 * both the older feature classes and the featurenew ones. Anvil merges the interface into the
 * component built for AppScope. A screen that can reach that component passes itself to the
 * matching overload, and Dagger fills its @Inject members. The overload is picked by the
 * argument's static type. Dagger fills only the members visible on that declared type.
 */
package topup.di

import injection.config.AppScope
import com.calnono.one.pl.topup.ui.feature.bankaccounts.TopupBankAccountsFragment
import com.calnono.one.pl.topup.ui.feature.confirmation.TopupConfirmationFragment
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.TopupSantanderContactsListFragment
import com.calnono.one.pl.topup.ui.feature.operative.TopupRalvaRenDialog
import com.calnono.one.pl.topup.ui.feature.operatorlist.TopupOperatorListFragment
import com.calnono.one.pl.topup.ui.feature.topup.TopupPhoneFragment
import com.calnono.one.pl.topup.ui.feature.topup.success.TopupSummaryFragment
import com.calnono.one.pl.topup.ui.featurenew.confirmation.TopUpConfirmationFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.contacts.TopupContactsNewFragment
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection.TopUpAccountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection.AmountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection.ExactAmountBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection.OperatorSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.operative.TopupRalvaRenDialogNew
import com.calnono.one.pl.topup.ui.featurenew.selectaccount.TopUpBankSelectBankAccountFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.shared.bottomsheet.TopUpGenericErrorFragment
import com.calnono.one.pl.topup.ui.featurenew.summary.TopupSummaryFragmentNew
import com.squareup.anvil.annotations.ContributesTo

/**
 * ContributesTo adds these methods to the component merged for AppScope, so a screen type not
 * listed here cannot be member-injected through this interface.
 */
@ContributesTo(AppScope::class)
interface TopupInjector {

    /**
     * A new screen needs its own overload with its exact class as the parameter. A subclass passed
     * to a supertype's overload gets only the supertype's injected members.
     */
    fun inject(fragment: TopupBankAccountsFragment)

    fun inject(fragment: TopupConfirmationFragment)

    fun inject(fragment: TopupPhoneContactsListFragment)

    fun inject(fragment: TopupSantanderContactsListFragment)

    /**
     * Dialogs use the same mechanism. Only the parameter type matters for choosing the overload,
     * not its name.
     */
    fun inject(dialog: TopupRalvaRenDialog)

    fun inject(fragment: TopupOperatorListFragment)

    fun inject(fragment: TopupPhoneFragment)

    fun inject(fragment: TopupSummaryFragment)

    /**
     * The featurenew overloads start here and resolve from the same component as the older screens
     * above.
     */
    fun inject(fragment: TopUpConfirmationFragmentNew)

    fun inject(fragment: TopupContactsNewFragment)

    fun inject(fragment: TopUpFormFragmentNew)

    fun inject(fragment: TopUpAccountSelectionBottomSheet)

    fun inject(fragment: AmountSelectionBottomSheet)

    fun inject(fragment: ExactAmountBottomSheet)

    fun inject(fragment: OperatorSelectionBottomSheet)

    fun inject(dialog: TopupRalvaRenDialogNew)

    fun inject(fragment: TopUpBankSelectBankAccountFragmentNew)

    fun inject(fragment: TopUpGenericErrorFragment)

    fun inject(fragment: TopupSummaryFragmentNew)

}
