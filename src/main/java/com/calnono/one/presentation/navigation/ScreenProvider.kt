/*
 * Maps each screen and dialog in the app to either a ready fragment instance or a fragment class
 * that the caller instantiates. Members without a body must be supplied by each implementation.
 * Members with a default fall back to the shortly screen: they reuse the shortlyDialog instance or
 * the runtime class of shortlyFragment.
 */
package com.calnono.one.presentation.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.view.shared.shortly.ShortlyDialogFragment
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment

interface ScreenProvider {

    /**
     * Fallback source for every defaulted screen class below, so each read of those defaults runs
     * this getter.
     */
    val shortlyFragment: ShortlyFragment

    val moreDialog: DialogFragment

    val ratingDialog: DialogFragment

    val shortlyDialog: ShortlyDialogFragment

    val optionsDialog: DialogFragment

    /**
     * Returns the same object shortlyDialog yields, so overriding shortlyDialog also changes this
     * unless this is overridden too.
     */
    val confirmationDialog: DialogFragment
        get() = shortlyDialog

    /**
     * Class tokens rather than instances: the consumer creates the fragment, so a new instance
     * comes from each navigation.
     */
    val detailScreen: Class<out Fragment>

    val globalPositionScreen: Class<out Fragment>

    val fundsScreen: Class<out Fragment>

    val quickScreen: Class<out Fragment>

    val transfersScreen: Class<out Fragment>

    val walletScreen: Class<out Fragment>

    val investmentsScreen: Class<out Fragment>

    val zoneScreen: Class<out Fragment>

    val keysScreen: Class<out Fragment>

    val widgetScreen: Class<out Fragment>

    val journeyScreen: Class<out Fragment>

    val campaignScreen: Class<out Fragment>

    /**
     * Uses javaClass, the runtime class, so if shortlyFragment returns a subclass SubShortly, this
     * returns SubShortly rather than ShortlyFragment.
     */
    fun getSydaFen(fromCategory: Boolean = false): Class<out Fragment> =
        shortlyFragment.javaClass

    val productsScreen: Class<out Fragment>

    val paymentsScreen: Class<out Fragment>

    val youthScreen: Class<out Fragment>

    /**
     * Same fallback as getSydaFen; an implementation overrides this only when the screen has its
     * own fragment.
     */
    val alertsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val accountsScreen: Class<out Fragment>

    val creditScreen: Class<out Fragment>

    val beneficiariesScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val updatesScreen: Class<out Fragment>

    val financeScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val kioskScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val educationScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val jobsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val optionsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val locationsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val helpScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val questionsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val statementsScreen: Class<out Fragment>

    val yieldScreen: Class<out Fragment>

    val taxScreen: Class<out Fragment>

    val homeScreen: Class<out Fragment>

    val settingsScreen: Class<out Fragment>

    val depositsHome: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val insuranceScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val goalsScreen: Class<out Fragment>
        get() = shortlyFragment.javaClass

    val offersScreen: Class<out Fragment>

    val zoneDetailScreen: Class<out Fragment>

    val loansScreen: Class<out Fragment>

    val vouchersScreen: Class<out Fragment>


    /**
     * Like the other bodiless members, it has no fallback, so every implementation must provide
     * it.
     */
    val cards: Class<out Fragment>
}
