/*
 * Routes the BLIK feature screens: each open method picks a fragment class, optionally builds its
 * argument bundle, and passes both to the replace or reset it inherits from BackStackNavigator.
 * fragmentManager starts as null and has a public setter, and the back stack comes from the
 * injected observable.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import android.content.Context
import androidx.fragment.app.FragmentManager
import injection.config.AppScope
import app.resources10.ViewIds
import blik.recurring.BlikRecurringPaymentId
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationFragment
import com.calnono.one.pl.blik.ui.featuresv2.code.BlikV2CodeFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.NoCodePaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.NoCodePaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.BlikRecurringPaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.BlikRecurringPaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias.UnregisterRecurringPaymentFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.BlikV2SettingsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.limits.BlikLimitsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer.PhoneTransferRegisterFragment
import com.calnono.one.pl.blik.ui.featuresv2.shortcuts.BlikV2ShortcutsFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

@AppScope
class BlikNavigator(
    override val context: Context,
    private val backStackObservableSnapshot: BackStackObservable
) : BackStackNavigator {
    /**
     * Read once from ViewIds when the navigator is built; within this class only the
     * backStackCount getter reads it.
     */
    private val containerId = ViewIds.fragmentContainer
    /**
     * Returns the same BackStackObservable that was given to the constructor on every call, not a
     * new snapshot per call.
     */
    override fun getBackStack() = backStackObservableSnapshot

    /**
     * None of the open methods below take a manager argument, so whatever this holds at call time
     * is what the inherited calls have to work with.
     */
    override var fragmentManager: FragmentManager? = null
    override val backStackCount: Int
        get() = containerId

    /**
     * addToBackStack defaults to true and goes to replace unchanged; openShortcuts,
     * openNoCodePayments, openLimits and openPhoneTransferRegister follow the same pattern.
     */
    fun openSettings(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = BlikV2SettingsFragment::class.java,
            addToBackStack = addToBackStack
        )

    fun openShortcuts(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = BlikV2ShortcutsFragment::class.java,
            addToBackStack = addToBackStack
        )

    /**
     * Passes neither a bundle nor a back-stack flag, so both take replace's own defaults.
     */
    fun openUnregistration() =
        replace(
            fragmentClass = UnregistrationFragment::class.java
        )

    // No-code payments
    fun openNoCodePaymentDetails(selectedAlias: String) =
        replace(
            fragmentClass = NoCodePaymentDetailsFragment::class.java,
            bundle = NoCodePaymentDetailsFragment.createArguments(selectedAlias)
        )

    fun openNoCodePayments(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = NoCodePaymentsFragment::class.java,
            addToBackStack = addToBackStack
        )

    // Recurring Payments
    fun openRecurringPaymentsList() =
        reset(
            fragmentClass = BlikRecurringPaymentsFragment::class.java
        )

    /**
     * Opens the same fragment as openRecurringPaymentsList, but through replace with a back-stack
     * flag rather than through reset.
     */
    fun openRecurringPayments(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = BlikRecurringPaymentsFragment::class.java,
            addToBackStack = addToBackStack
        )

    /**
     * Both parameters have defaults, so a call with no arguments opens the screen with a null
     * bundle.
     */
    fun openRecurringPaymentDetails(
        addToBackStack: Boolean = true,
        recurringPaymentId: BlikRecurringPaymentId? = null
    ) =
        replace(
            fragmentClass = BlikRecurringPaymentDetailsFragment::class.java,
            bundle = recurringPaymentId?.let {
                // Runs only for a non-null id because of the safe call; for null the let block is
                // skipped and bundle stays null.
                BlikRecurringPaymentDetailsFragment.createArguments(
                    it
                )
            },
            addToBackStack = addToBackStack
        )

    // Unregister Recurring Payment
    fun openUnregisterRecurringPayment(
        addToBackStack: Boolean = true,
        recurringPaymentId: BlikRecurringPaymentId? = null
    ) =
        replace(
            fragmentClass = UnregisterRecurringPaymentFragment::class.java,
            bundle = recurringPaymentId?.let {
                // Same null handling as the details screen: arguments exist only when a
                // recurringPaymentId is supplied.
                UnregisterRecurringPaymentFragment.createArguments(
                    it
                )
            },
            addToBackStack = addToBackStack
        )

    /**
     * Always passes false, so callers cannot open the code screen with a back-stack entry through
     * this method.
     */
    fun openCode() =
        replace(
            fragmentClass = BlikV2CodeFragment::class.java,
            addToBackStack = false
        )

    fun openLimits(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = BlikLimitsFragment::class.java,
            addToBackStack = addToBackStack
        )

    fun openPhoneTransferRegister(addToBackStack: Boolean = true) =
        replace(
            fragmentClass = PhoneTransferRegisterFragment::class.java,
            addToBackStack = addToBackStack
        )
}
