/*
 * Shows a year-long list of subscriptions as a Compose list inside a fragment, and returns the
 * chosen merchant to the previous screen. When the view is created, the fragment-scoped view model
 * starts loading and gets goBack as a callback, and the fragment collects the view model's error
 * events. An error shows a global error dialog, and dismissing that dialog leads back through
 * goBack. Tapping a row records the merchant in the shared info wrapper and in the activity-scoped
 * container view model before navigating back. The top bar is rebuilt on every resume.
 */
package com.calnono.one.garvovan.ui.feature.yearsubscription

import alert.OneAlertConfig
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerViewModel
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import app.calnotra.addSubscriptionListItems
import app.calnotra.addYearListHeaderItem
import injection.config.injector
import garvovan.injection.GarvoVanInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import resources.ResourceIds
import garvovan.navigation.GarvoVanRouter
import app.store.Store
import app.store.StoreHolder
import store.state
import app.viewmodel2.ViewModelFactory

class GarvoVanYearSubscriptionsFragment :
    ComposeFragment(),
    BackPressHandler,
    StoreHolder,
    ViewActions {

    @Inject
    lateinit var presenter: GarvoVanRouter

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    override lateinit var stateBundle: Store

    @Inject
    override lateinit var tracker: AnalyticsTracker

    private val yearSubscriptionsViewModel by viewModels<GarvoVanYearSubscriptionsViewModel> { factory }

    /**
     * Scoped to the activity rather than this fragment, so the subscription saved in
     * goToMerchantDetail is still held after this fragment is popped.
     */
    private val containerViewModel by activityViewModels<GarvoVanContainerViewModel> { factory }
    private var oneAlertConfig: OneAlertConfig by state()

    /**
     * A getter, so the view model's current wrapper is read on each access; when it is null, the
     * ?. calls below skip their updates silently.
     */
    private val infoWrapper get() = yearSubscriptionsViewModel.infoWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector<GarvoVanInjector>(requireContext().applicationContext).inject(this)
    }

    override fun onResume() {
        // Tracking runs before super.onResume, while the top bar is configured after it, on every
        // resume, so the title and listeners are restored when returning from search or another
        // screen.
        trackScreenView()
        super.onResume()
        setUpTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view exists. Events are collected in the view lifecycle
        // scope, so collection stops when the view is destroyed and restarts with a new view.
        yearSubscriptionsViewModel.getYearSubscriptions(::goBack)
        yearSubscriptionsViewModel.events.onEach { renderGarvoVanEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI() {
        val state = yearSubscriptionsViewModel.state.collectAsStateWithLifecycle()
        // Nothing is composed while loading; once loading ends, the header and items are emitted
        // into one LazyColumn that shares a single list state.
        if (!state.value.isLoading) {
            val lazyListState =
                rememberLazyListState()
            LazyColumn(
                state = lazyListState,
                content = {
                    addYearListHeaderItem(
                        listState = lazyListState,
                        showInfoDialog = ::showHelpInfoBottomSheetFragment
                    )

                    addSubscriptionListItems(
                        state = state.value,
                        onItemClick = { itemId -> goToMerchantDetail(itemId) }
                    )
                }
            )
        }
    }

    /**
     * Never claims back presses itself.
     */
    override fun handlesBackPress(): Boolean = false

    /**
     * Pops the back stack before clearing overdueBills on the wrapper; a null wrapper leaves only
     * the tracking and the pop.
     */
    private fun goBack() {
        trackBackClick()
        presenter.popBackStack()
        infoWrapper?.overdueBills = null
    }

    /**
     * The same merchant id is used for tracking, for selecting the bill in the wrapper and for
     * saving the selection in the container view model, all before navigation.
     */
    private fun goToMerchantDetail(itemId: String) {
        trackMerchantClick(itemId)
        infoWrapper?.selectBillByMerchantId(itemId)
        containerViewModel.saveSelectedSubscription(itemId)
        presenter.goBack()
    }

    /**
     * Closing the error dialog leaves the screen instead of showing an empty list.
     */
    private fun onDismissErrorDialog() {
        goBack()
    }

    private fun renderGarvoVanEvent(event: GarvoVanYearSubscriptionsViewModel.Event) {
        when (event) {
            is GarvoVanYearSubscriptionsViewModel.Event.ShowErrorEvent -> {
                showGlobalError()
            }
        }
    }

    /**
     * Returns the configured top bar, or null when the manager has none; in that case only the
     * drawer menu mode is set.
     */
    private fun setUpTopBar(): OneTopBar? = topBarManager.run {
        setDrawerMenuMode()
        topBar?.apply {
            setSearchVisible()
            setTitle(resourceManager.getString(ResourceIds.subscriptions))
            setOnSearchClickListener { openGlobalSearch() }
            setOnDrawerClickListener { onDrawerAction() }
            accessibilityTitle = resourceManager.getString(ResourceIds.subscriptions)
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun showHelpInfoBottomSheetFragment() {
        val alertConfig = buildPdfConfig()
        // The config is written to the state()-backed property before the bottom sheet is shown.
        oneAlertConfig = alertConfig
        showBottomSheet(
            fragmentClass = OneAlertBottomSheetFragment::class.java,
            title = titleResource
        )
    }

    private fun openGlobalSearch() {
        trackSearcherClick()
        navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    private fun onDrawerAction() {
        trackMenuClick()
        topBarManager.reset()
    }

    private fun showGlobalError() {
        // This fragment is passed as the dialog's target, and dismissing the dialog goes back
        // through onDismissErrorDialog.
        errorHandler.showGenericError(
            targetFragment = this,
            onDismissCallback = ::onDismissErrorDialog
        )
    }
}
