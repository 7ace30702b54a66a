/*
 * Maps each BLIK screen to a fragment class and hands it, with any arguments packed into a Bundle,
 * to the replace or reset inherited from BackStackNavigator. Most open methods call replace, and
 * either the caller or a fixed value decides whether the step joins the back stack. The backTo
 * methods call reset instead. Arguments travel under string keys that the receiving fragments must
 * read with the same names, and fragmentManager is state shared by every caller of this singleton.
 */
package com.calnono.one.pl.blik.ui.features

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.blik3.BlikCheck
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationFragment
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.ui.features.checks.create.CreateBlikCheckFragment
import com.calnono.one.pl.blik.ui.features.checks.details.BlikCheckDetailsFragment
import com.calnono.one.pl.blik.ui.features.checks.list.BlikChecksFragment
import com.calnono.one.pl.blik.ui.features.checks.pin.BlikChecksPinFragment
import com.calnono.one.pl.blik.ui.features.code.EvtaRelFragment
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
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Singleton
import app.resources10.ViewIds

@Singleton
class InternalNavigator(
    override val context: Context,
    override val backStack: BackStackObservable
) : BackStackNavigator {

    override val backStackCount: Int = ViewIds.fragmentContainer
    /**
     * Starts null and is public and mutable, so any holder of this singleton can set the
     * FragmentManager here, and the last assignment is what every caller shares.
     */
    override var fragmentManager: FragmentManager? = null

    /**
     * Passing false swaps in the checks list without recording a back-stack entry, while the
     * default true keeps the earlier screen on the stack.
     */
    fun openChecks(addToBackStack: Boolean = true) {
        replace(BlikChecksFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openCode() {
        // Always passes addToBackStack = false, so the code screen is never recorded on the back
        // stack, whoever calls it.
        replace(EvtaRelFragment::class.java, addToBackStack = false)
    }

    fun openCheckDetails(checkModel: BlikCheck) {
        // The check travels as a Parcelable under EXTRA_CHECK_MODEL. BlikCheckDetailsFragment must
        // read that exact key, and renaming it on one side only leaves the details screen without
        // its check.
        replace(BlikCheckDetailsFragment::class.java, Bundle().apply { putParcelable("EXTRA_CHECK_MODEL", checkModel) })
    }

    fun openContactlessSettings(addToBackStack: Boolean = true) {
        replace(BlikContactlessSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openCreateCheck(checkParamsModel: BlikCheckParamsModel) {
        // Uses putSerializable, so BlikCheckParamsModel must stay Serializable, and
        // EXTRA_CHECK_PARAMS is the key shared with CreateBlikCheckFragment. No addToBackStack is
        // given, so replace's own default applies.
        replace(CreateBlikCheckFragment::class.java, Bundle().apply { putSerializable("EXTRA_CHECK_PARAMS", checkParamsModel) })
    }

    fun openChecksPin(mode: BlikChecksPinFragment.Mode) {
        // The mode must remain Parcelable to be stored under EXTRA_MODE, the key
        // BlikChecksPinFragment reads.
        replace(BlikChecksPinFragment::class.java, Bundle().apply { putParcelable("EXTRA_MODE", mode) })
    }

    fun openLimitsSettings(addToBackStack: Boolean = true) {
        replace(BlikLimitsSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openPhoneTransferSettings(addToBackStack: Boolean = true) {
        replace(CyveRenSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    /**
     * Unlike its neighbours, this flag has no default, so every caller must decide whether
     * phone-number registration joins the back stack.
     */
    fun openRegisterPhoneNumber(addToBackStack: Boolean) {
        replace(NorriZaPhoneNumberFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openShortcuts() {
        replace(BlikShortcutsFragment::class.java)
    }

    /**
     * Returns through reset rather than replace, with the shortcuts fragment as the target.
     * backToOcAliasDetails and backToPurchasesWithoutCodeSettings follow the same pattern.
     */
    fun backToShortcuts() {
        reset(BlikShortcutsFragment::class.java)
    }

    fun openOtherSettings(addToBackStack: Boolean = true) {
        replace(BlikOtherSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openOtherCustomerAlias(customerLabel: String) {
        // Builds its Bundle through the fragment's own createArguments, so the key naming stays
        // inside BlikOtherCustomerAliasFragment rather than here.
        replace(BlikOtherCustomerAliasFragment::class.java, BlikOtherCustomerAliasFragment.createArguments(customerLabel))
    }

    fun openOcAliasDetails() {
        replace(BlikOcAliasDetailsFragment::class.java)
    }

    fun backToOcAliasDetails() {
        reset(BlikOcAliasDetailsFragment::class.java)
    }

    fun openDeleteBlikOcAlias(addToBackStack: Boolean = true) {
        replace(DeleteBlikOcAliasFragment::class.java, addToBackStack = addToBackStack)
    }

    fun openDeleteOcAliasProxy(aliasLabel: String) {
        // The alias label goes under EXTRA_OC_ALIAS_LABEL, and the proxy screen is never recorded
        // on the back stack.
        replace(DeleteBlikOcAliasProxyFragment::class.java, Bundle().apply { putString("EXTRA_OC_ALIAS_LABEL", aliasLabel) }, addToBackStack = false)
    }

    /**
     * There is no default here either, so callers must state whether the purchases-without-code
     * screen is stacked.
     */
    fun openPurchasesWithoutCodeSettings(addToBackStack: Boolean) {
        replace(BlikPurchasesWithoutCodeSettingsFragment::class.java, addToBackStack = addToBackStack)
    }

    fun backToPurchasesWithoutCodeSettings() {
        reset(BlikPurchasesWithoutCodeSettingsFragment::class.java)
    }

    fun openChangeOcAliasExpirationDate() {
        // This method and the other argument-free open methods below rely on replace's own default
        // for addToBackStack.
        replace(ChangeOcAliasExpirationDateFragment::class.java)
    }

    fun openRenameOcAlias() {
        replace(RenameBlikOcAliasFragment::class.java)
    }

    fun openSelectBankAccount() {
        replace(SelectBlikBankAccountFragment::class.java)
    }

    fun openJalroTia() {
        replace(JalroTiaFragment::class.java)
    }

    fun openUnregistration() {
        replace(UnregistrationFragment::class.java)
    }
}
