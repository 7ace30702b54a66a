/*
 * Declares the members-injection methods for the fragments, dialogs, bottom sheets and services
 * imported from the features and featuresv2 packages. Dagger generates each inject body, which
 * assigns the @Inject fields and calls the @Inject methods of the object passed in, using bindings
 * from the app-scoped graph. Anvil folds this interface into the component for AppScope, so
 * callers reach these methods through that component. An object must go through its overload
 * before it reads any injected member.
 */
package app.blik.injection

import injection.config.AppScope
import com.calnono.one.pl.blik.ui.features.BlikContainerFragment
import com.calnono.one.pl.blik.ui.features.checks.create.CreateBlikCheckFragment
import com.calnono.one.pl.blik.ui.features.checks.details.BlikCheckDetailsFragment
import com.calnono.one.pl.blik.ui.features.checks.list.BlikChecksFragment
import com.calnono.one.pl.blik.ui.features.checks.pin.BlikChecksPinFragment
import com.calnono.one.pl.blik.ui.features.code.EvtaRelFragment
import com.calnono.one.pl.blik.ui.features.code.before.EvtaRelBeforeLoginBottomSheet
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelService
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikTransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder.BlikLoginReminderFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation.EvtaRelConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.EvtaRelSummaryFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts.BlikBankAccountsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation.CyveRenConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts.BlikContactsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.CyveRenFormFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary.CyveRenSummaryFragment
import com.calnono.one.pl.blik.ui.features.operative.registeralias.NorriZaAliasRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation.NorriZaOcAliasFragment
import com.calnono.one.pl.blik.ui.features.operative.registeralias.summary.BlikOcAliasSummaryFragment
import com.calnono.one.pl.blik.ui.features.settings.contactless.BlikContactlessSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.other.BlikOtherSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.CyveRenSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber.NorriZaPhoneNumberFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount.SelectBlikBankAccountFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia.JalroTiaFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails.BlikOcAliasDetailsFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.ChangeOcAliasExpirationDateFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasProxyFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.BlikPurchasesWithoutCodeSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment
import com.calnono.one.pl.blik.ui.features.shortcuts.BlikShortcutsFragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikV2ContainerFragment
import com.calnono.one.pl.blik.ui.featuresv2.code.BlikV2CodeFragment
import com.calnono.one.pl.blik.ui.featuresv2.code.service.BlikV2CodeService
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountsBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.NoCodePaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.NoCodePaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet.ActivityDateBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet.UnregisterAliasBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.BlikV2TransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder.BlikV2LoginReminderFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation.BlikV2CancellationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation.BlikV2CodeConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary.BlikV2CodeSummaryFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.CyveRenV2RalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation.CyveRenV2ConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.CyveRenV2ContactsFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.CyveRenV2FormFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.CyveRenV2SummaryFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.BlikRecurringPaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.BlikRecurringPaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias.UnregisterRecurringPaymentFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.BlikV2SettingsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.limits.BlikLimitsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer.PhoneTransferRegisterFragment
import com.calnono.one.pl.blik.ui.featuresv2.shortcuts.BlikV2ShortcutsFragment
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this interface as a supertype of the component merged for AppScope, so every
 * dependency the injected types request must be bound in that graph. A missing binding stops code
 * generation at build time instead of failing at runtime.
 */
@ContributesTo(AppScope::class)
interface BlikComponent {
    fun inject(fragment: BlikContainerFragment)

    fun inject(fragment: CreateBlikCheckFragment)
    fun inject(fragment: BlikCheckDetailsFragment)
    fun inject(fragment: BlikChecksFragment)
    fun inject(fragment: BlikChecksPinFragment)
    fun inject(fragment: EvtaRelFragment)
    fun inject(fragment: EvtaRelBeforeLoginBottomSheet)
    /**
     * The parameter named service follows the same rules as the fragment overloads. The object
     * must already exist when it is passed, and Dagger sets only the members visible on
     * EvtaRelService.
     */
    fun inject(service: EvtaRelService)
    /**
     * Bindings scoped to AppScope resolve to one instance per component, so two screens injected
     * here that ask for such a binding receive the same object. Unscoped bindings give each call
     * its own new instance.
     */
    fun inject(fragment: BlikTransactionRalvaRenDialog)
    fun inject(fragment: BlikLoginReminderFragment)
    fun inject(fragment: BlikCancellationFragment)
    fun inject(fragment: EvtaRelConfirmationFragment)
    fun inject(fragment: EvtaRelSummaryFragment)
    /**
     * Calling an overload twice on one instance runs the generated body again and reassigns every
     * injected member, which replaces unscoped dependencies with fresh objects.
     */
    fun inject(fragment: CyveRenRalvaRenDialog)
    fun inject(fragment: BlikBankAccountsFragment)
    fun inject(fragment: CyveRenConfirmationFragment)
    fun inject(fragment: BlikContactsFragment)
    fun inject(fragment: CyveRenFormFragment)
    fun inject(fragment: CyveRenSummaryFragment)
    fun inject(fragment: NorriZaAliasRalvaRenDialog)
    fun inject(fragment: NorriZaOcAliasFragment)
    fun inject(fragment: BlikOcAliasSummaryFragment)
    fun inject(fragment: BlikContactlessSettingsFragment)
    fun inject(fragment: BlikLimitsSettingsFragment)
    fun inject(fragment: BlikOtherSettingsFragment)
    fun inject(fragment: BlikOtherCustomerAliasFragment)
    fun inject(fragment: CyveRenSettingsFragment)
    fun inject(fragment: NorriZaPhoneNumberFragment)
    fun inject(fragment: SelectBlikBankAccountFragment)
    fun inject(fragment: JalroTiaFragment)
    fun inject(fragment: BlikOcAliasDetailsFragment)
    fun inject(fragment: ChangeOcAliasExpirationDateFragment)
    fun inject(fragment: DeleteBlikOcAliasFragment)
    fun inject(fragment: DeleteBlikOcAliasProxyFragment)
    fun inject(fragment: BlikPurchasesWithoutCodeSettingsFragment)
    fun inject(fragment: RenameBlikOcAliasFragment)
    fun inject(fragment: BlikShortcutsFragment)
    /**
     * The featuresv2 overloads start here. BlikV2CancellationFragment and BlikCancellationFragment
     * are distinct classes, so each version needs its own entry. Removing one makes the call that
     * passes that type fail to compile, unless a supertype overload also matches.
     */
    fun inject(fragment: BlikV2ContainerFragment)
    fun inject(fragment: BlikV2CodeFragment)
    /**
     * Like EvtaRelService, this service is injected through its own overload.
     */
    fun inject(service: BlikV2CodeService)
    /**
     * BlikBankAccountsBottomSheet from featuresv2.common is a different type from
     * BlikBankAccountsFragment above, so the two never share a generated injection body.
     */
    fun inject(fragment: BlikBankAccountsBottomSheet)
    fun inject(fragment: NoCodePaymentsFragment)
    fun inject(fragment: NoCodePaymentDetailsFragment)
    /**
     * These bottom sheets take a parameter named fragment, but the name plays no part in
     * resolution; only the declared type decides which members get set.
     */
    fun inject(fragment: ActivityDateBottomSheet)
    fun inject(fragment: UnregisterAliasBottomSheet)
    fun inject(fragment: BlikV2TransactionRalvaRenDialog)
    fun inject(fragment: BlikV2LoginReminderFragment)
    fun inject(fragment: BlikV2CancellationFragment)
    fun inject(fragment: BlikV2CodeConfirmationFragment)
    fun inject(fragment: BlikV2CodeSummaryFragment)
    /**
     * The CyveRenV2 overloads parallel the phonetransfer group in features, but each takes its own
     * class. Adding a screen to one group gives the other group no entry.
     */
    fun inject(fragment: CyveRenV2RalvaRenDialog)
    fun inject(fragment: CyveRenV2ConfirmationFragment)
    fun inject(fragment: CyveRenV2ContactsFragment)
    fun inject(fragment: CyveRenV2FormFragment)
    fun inject(fragment: CyveRenV2SummaryFragment)
    fun inject(fragment: BlikRecurringPaymentDetailsFragment)
    fun inject(fragment: BlikRecurringPaymentsFragment)
    fun inject(fragment: UnregisterRecurringPaymentFragment)
    fun inject(fragment: BlikV2SettingsFragment)
    fun inject(fragment: BlikLimitsFragment)
    fun inject(fragment: PhoneTransferRegisterFragment)
    fun inject(fragment: BlikV2ShortcutsFragment)
    /**
     * UpdateLabelBottomSheet sits in featuresv2.utils rather than a feature package, yet it is
     * injected through an overload like every other type here.
     */
    fun inject(fragment: UpdateLabelBottomSheet)
}
