/*
 * Routes three view model flows to fragment actions: user preferences set the tracker's screen
 * name, home events drive error handling, navigation, sheets, sharing and the loading indicator,
 * and verification sheet events are passed back to the home view model. Each collector runs in the
 * view lifecycle scope and, by flowWithLifecycle's default, only while the view is at least
 * STARTED, restarting when it returns there. Call it only once the view exists, since it reads
 * viewLifecycleOwner.
 */
package com.calnono.one.funds.ui.feature.home.compose.view.home

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.funds.ui.feature.home.VelvoNiaComposeViewModel
import com.calnono.one.funds.ui.feature.home.compose.VelvoNiaComposeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Collects the view model flows while the fragment's view lifecycle is active.
fun VelvoNiaComposeFragment.observeEvents() {
    // If the preferences, their pgDomain or its metric are null, the screen name is overwritten
    // with an empty string, so no earlier value is kept.
    userPrefsViewModel.userPreferences.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { data ->
        fundsTracker.screenName = data?.pgDomain?.metric ?: ""
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    // Each event maps to one fragment call; TransactionDetailLoadingEvent shows the loading
    // indicator when isLoading is true and hides it when false.
    velvoNiaViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { event ->
            when (event) {
                is VelvoNiaComposeViewModel.Event.GlobalErrorEvent -> errorHandler.handleError(this, event.error)
                is VelvoNiaComposeViewModel.Event.ErrorEvent -> trackError(event.trackError, event.error)
                is VelvoNiaComposeViewModel.Event.NavigationOpenedEvent -> handleEvent(event)
                is VelvoNiaComposeViewModel.Event.MoreShortcutsEvent -> showMoreOptions(event.funds)
                is VelvoNiaComposeViewModel.Event.ShareFundDetailsEvent -> shareAccountDetails(event.account)
                is VelvoNiaComposeViewModel.Event.TransactionDetailLoadingEvent -> if (event.isLoading) showLoading() else hideLoading()
                is VelvoNiaComposeViewModel.Event.NavigateToOrderAndTransactionsEvent -> navigator.openTransactionFilter()
                is VelvoNiaComposeViewModel.Event.NavigateToGalveNiaEvent -> openPersonalAreaProducts()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    // Only a primary click is acted on; every other sheet event is dropped.
    verificationViewModel.events
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { event ->
            when (event) {
                is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> velvoNiaViewModel.onVerificationSheetPrimaryClick()
                else -> Unit
            }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}
