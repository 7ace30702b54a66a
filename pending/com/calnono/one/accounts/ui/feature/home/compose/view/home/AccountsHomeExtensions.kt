/*
 * Adds two helpers to the accounts home fragment. One asks for inbox banner offers, and only does
 * so when remote config enables them. The other wires the fragment to four flows, all collected
 * with viewLifecycleOwner. Those flows come from the user preferences, home, verification sheet
 * and container view models. Each emission becomes a tracker update, a navigation or offer-router
 * call, a PDF, Excel or SCA handler call, or a transaction reload.
 */
package com.calnono.one.accounts.ui.feature.home.compose.view.home

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.accounts.domain.location.AccountRTOLocation
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension.handleScaState
import com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension.loadExcelTemplate
import com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension.loadPdfTemplate
import com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension.onPdfFailure
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.collectInLifeCycle
import offers2.isRtoEnabled

/**
 * Requests real-time offers only when the RTO remote-config flag is on for the inbox banner group.
 * When it is off, no offer load is started. The check and the load use the same group value.
 */
fun AccountsHomeComposeFragment.loadBannerInboxOffers() {
    if (remoteConfig.isRtoEnabled(AccountRTOLocation.BannerInbox.group)) {
        realTimeOfferViewModel.loadOffers(AccountRTOLocation.BannerInbox.group)
    }
}

/**
 * Every collector is bound to viewLifecycleOwner, so this must run after the fragment's view
 * exists. Fragments throw when that owner is read without a view.
 */
fun AccountsHomeComposeFragment.observeEvents() {
    globalUserPrefsViewModel.preferencesFlow.collectInLifeCycle(viewLifecycleOwner) {
        // Falls back to an empty string when the preferences, their pgDomain or its metric is
        // null. The screen is still tracked in that case.
        tracker.setPgType(it?.pgDomain?.metric.orEmpty())
        tracker.setAppInterface(containerViewModel.getTrackerMetric())
        // Page type and interface are set before trackScreen, so the screen hit carries them. A
        // new screen hit is sent on every preferences emission, not just the first.
        tracker.trackScreen()
    }

    // Maps each home view model event to exactly one action. GoToOffer and ProcessOffer both go
    // through homeRouter.processOffer. GoToOffer passes no closeOffer, so the router's default
    // applies.
    homeViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
        when (event) {
            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.ScreenLoading -> showLoading(
                event.isLoading
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.NavigateToLordaTix -> {
                // The operative event is tracked before navigating, so it is recorded even if
                // navigation moves the user away.
                tracker.let { tracker ->
                    tracker.trackOperative(event.trackEventType)
                }
                navigator.goTo(event.navigation, event.sectionData)
            }

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.ProcessOffer -> homeRouter.processOffer(
                event.offerInput.offerId,
                event.offerInput.location,
                event.offerInput.closeOffer
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.NavigateToTransactionDetail -> filterNavigator.navigateToTransactionDetail(
                event.accountTransactionModel
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.GoToOffer -> homeRouter.processOffer(
                offerId = event.offer.id,
                location = event.location
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.PdfError -> onPdfFailure()
            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.PdfData -> loadPdfTemplate(
                event
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.ExcelData -> loadExcelTemplate(
                event
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.ScaStateObtained -> handleScaState(
                event.scaState
            )

            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.NavigateToGlobalSearch -> navigator.goTo(
                CoreNavigation.GLOBAL_SEARCH,
                ContextualisedSearchData(ContextualisedSearchScreenType.ACCOUNTS_HOME)
            )
            is AccountsHomeComposeViewModel.AccountsHomeComposeViewModelEvent.NavigateToLordaTixMore -> navigator.goTo(
                LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET,
                LordaTixSectionData(LordaTixSectionType.ACCOUNT_SECTION_ID.sectionId)
            )
        }
    }

    // Only the primary button click is handled. Any other sheet event falls through the when and
    // does nothing.
    verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                // The dialog is closed by the event's key before navigating to the personal area
                // products screen.
                verificationViewModel.closeDialog(event.key)
                navigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY)
            }
        }
    }

    // When the container signals UpdateTransactions, the home view model reloads its transactions.
    // This keeps the home list in step with changes made elsewhere in the container.
    containerViewModel.transactionsFlow.collectInLifeCycle(viewLifecycleOwner) {
        when (it) {
            is AccountsContainerViewModel.TransactionsEvent.UpdateTransactions -> {
                homeViewModel.loadTransactions()
            }
        }
    }
}
