/*
 * Gives the global search screen one contract for reaching its navigators, analytics tracker,
 * intent launcher, string loader, deep-link resolver and view model. A shared object of builders
 * turns these into featured options and UI callbacks. The builders read labels and view-model
 * state when called, and the models they return run click lambdas that first send an analytics
 * event and then navigate, dial or open a location. The helpers ask for the view model again on
 * every access, so values such as the phone number reflect state at the moment each lambda runs.
 */
package com.calnono.one.globalsearch.ui.features

import app.common.view.popBackStackIfAdded
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.gartaza.Location
import globalsearch.FeaturedOptionCallModel
import icons.FeaturedOptionIcon
import globalsearch.FeaturedOptionModel
import globalsearch.GlobalSearchViewActionModel
import com.calnono.one.globalsearch.ui.tracker.GlobalSearchTrackerTag
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import analytics2.AnalyticsTracker
import app.intent.IntentNavigator
import app.navigation23.NavigationResolver

interface GlobalSearchDependencies {

    fun getGartaZaNavigator(): GartaZaHandler

    fun getTrackerManager(): AnalyticsTracker

    fun getIntentManager(): IntentNavigator

    fun getStringLoader(): LocalizedStrings

    fun getGlobalNavigator(): NavigationCommands

    fun getNavigationFinder(): NavigationResolver

    fun openLocation(
        location: String
    )

    /**
     * The helpers below read the phone number, search metrics and search updates through this each
     * time, and never keep the result.
     */
    fun getViewModel(): GlobalSearchViewModel

    /**
     * Shared actions used by [GlobalSearchDependencies] implementations.
     */
    object GlobalSearchDependenciesActions {

        /**
         * Both phone-number reads happen at click time, so the number dialled can differ from the
         * one shown on the option if the state changed after it was built.
         */
        private fun reportDuplicatedTransaction(
            dependencies: GlobalSearchDependencies,
        ) {
            dependencies.getTrackerManager().trackEvent(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.REPORT_DUPLICATED_TRANACTION.eventName,
                mapOf("telefono" to dependencies.getViewModel().getStateFlow().value.phoneNumber)
            )
            dependencies.getIntentManager().dialPhone(dependencies.getViewModel().getStateFlow().value.phoneNumber)
        }

        /**
         * The label is loaded at build time, the id "cardOffOperative" is fixed, and a click runs
         * turnOffCard.
         */
        fun createCardOffOperative(
            dependencies: GlobalSearchDependencies
        ): FeaturedOptionModel = FeaturedOptionModel(
            FeaturedOptionIcon.CARD_OFF,
            dependencies.getStringLoader().getString(ResourceIds2.cardOffName),
            "cardOffOperative"
        ) {
            turnOffCard(dependencies)
        }

        private fun turnOffCard(dependencies: GlobalSearchDependencies) {
            dependencies.getTrackerManager().trackEvent(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.TURNOFF_CARD.eventName
            )
            dependencies.getGlobalNavigator().goTo(ExternalNavigation.BrilaTo.CARD_OFF)
        }

        /**
         * GS_DATE_OFFICE gives the office-appointment option, whose click runs returnBill.
         * GS_CLAIM gives the claim option, whose click runs reuseTransfer. Any other location
         * yields null, so callers must handle a missing option.
         */
        fun createOperative(
            dependencies: GlobalSearchDependencies, location: String
        ): FeaturedOptionModel? = when (location) {
            Location.GLOBAL_SEARCH.GS_DATE_OFFICE.value -> FeaturedOptionModel(
                FeaturedOptionIcon.OFFICE_APPOINTMENT,
                dependencies.getStringLoader().getString(ResourceIds2.officeAppointmentName),
                "officeAppointmentOperative"
            ) {
                returnBill(dependencies)
            }

            Location.GLOBAL_SEARCH.GS_CLAIM.value -> FeaturedOptionModel(
                FeaturedOptionIcon.CLAIM,
                dependencies.getStringLoader().getString(ResourceIds2.claimName),
                "claimOperative"
            ) {
                reuseTransfer(dependencies)
            }

            else -> null
        }

        /**
         * Tracks RETURN_BILL, then opens the same GS_DATE_OFFICE location that selected this
         * option in createOperative.
         */
        private fun returnBill(
            dependencies: GlobalSearchDependencies
        ) {
            dependencies.getTrackerManager().trackEvent(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.RETURN_BILL.eventName
            )
            dependencies.openLocation(Location.GLOBAL_SEARCH.GS_DATE_OFFICE.value)
        }

        /**
         * Tracks REUSE_TRANSFER, then opens GS_CLAIM, the location that selected this option.
         */
        private fun reuseTransfer(
            dependencies: GlobalSearchDependencies
        ) {
            dependencies.getTrackerManager().trackEvent(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.REUSE_TRANSFER.eventName
            )
            dependencies.openLocation(Location.GLOBAL_SEARCH.GS_CLAIM.value)
        }

        /**
         * A deep link resolving to the send-money transfer goes to the view model's openSendMoney,
         * and every other result goes to goTo. The click_tip event is sent after either branch.
         */
        fun openTipNavigation(
            dependencies: GlobalSearchDependencies, navigation: String
        ) {
            val tipNavigation = dependencies.getNavigationFinder().findByDeepLink(navigation)

            if (tipNavigation == SendMoneyNavigation.SEND_MONEY_TRANSFER) {
                dependencies.getViewModel().openSendMoney()
            } else {
                dependencies.getGlobalNavigator().goTo(tipNavigation)
            }
            dependencies.getTrackerManager().trackEvent("global_finder", "click_tip")
        }

        /**
         * Hands the raw value to processOffer and sends no tracking event.
         */
        fun openGartaZa(
            dependencies: GlobalSearchDependencies, gartaZa: String
        ) {
            dependencies.getGartaZaNavigator().processOffer(gartaZa)
        }

        /**
         * For example, "card" after "card" does nothing, while "card" after "car" calls
         * updateSearch("card").
         */
        private fun updateSearchIfChanged(
            dependencies: GlobalSearchDependencies, searchTerm: String, previousSearch: String
        ) {
            if (previousSearch != searchTerm) {
                dependencies.getViewModel().updateSearch(searchTerm)
            }
        }

        fun selectAccountTransaction(
            dependencies: GlobalSearchDependencies, transaction: GlobalSearchAccountTransaction
        ) {
            dependencies.getViewModel().selectAccountTransaction(transaction)
        }

        fun selectCardTransaction(
            dependencies: GlobalSearchDependencies, transaction: GlobalSearchCardTransaction
        ) {
            dependencies.getViewModel().selectCardTransaction(transaction)
        }

        /**
         * Reads the metrics flow's current value once and sends its converted searchMetrics as a
         * screen view rather than as an event.
         */
        fun trackSelectedSearch(
            dependencies: GlobalSearchDependencies
        ) {
            val params = dependencies.getViewModel().getMetricsFlow().value.searchMetrics

            dependencies.getTrackerManager().trackScreen(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.buildScreenParams(params)
            )
        }

        /**
         * The displayed phone number is captured from the state flow when the option is built,
         * while the click reads it again through reportDuplicatedTransaction.
         */
        fun createReportDuplicatedOperative(
            dependencies: GlobalSearchDependencies
        ) = FeaturedOptionCallModel(
            FeaturedOptionIcon.CALL,
            dependencies.getStringLoader().getString(ResourceIds2.callOptionName),
            dependencies.getStringLoader().getString(ResourceIds2.phoneName),
            {
                reportDuplicatedTransaction(dependencies)
            },
            dependencies.getViewModel().getStateFlow().value.phoneNumber
        )

        /**
         * createNavigationTracker is called once here, so one tracker instance is stored, while
         * the other entries are references called later. Clearing the text calls updateSearch("")
         * on the fragment's view model, skipping the unchanged-text check. hideKeyboard is bound
         * to popBackStackIfAdded.
         */
        fun createActions(
            dependencies: GlobalSearchDependencies,
            fragment: GlobalSearchFragment
        ) = GlobalSearchViewActionModel(
            loadImage = { url: String ->
                fragment.imageManager.getImage(url, ImageManager.ResType.URL_RELATIVE)
            },
            onSearchTextChanged = { searchTerm: String, previousSearch: String ->
                updateSearchIfChanged(
                    dependencies, searchTerm, previousSearch
                )
            },
            onSearchTextCleared = { fragment.getViewModel().updateSearch("") },
            resolveOperative = fragment::resolveOperative,
            createCallOperative = fragment::createCallOperative,
            createNavigationTracker = fragment.createNavigationTracker(),
            openLocation = fragment::openLocation,
            showError = fragment::showError,
            onAccountTransactionClicked = fragment::onAccountTransactionClicked,
            onCardTransactionClicked = fragment::onCardTransactionClicked,
            hideKeyboard = { fragment.popBackStackIfAdded() }
        )
    }
}
