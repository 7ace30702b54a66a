/*
 * Shows the summary screen that ends a charity transfer: an expandable list of transfer details,
 * three follow-up buttons and a toolbar with only a close action. Dependencies are injected in
 * onAttach, and onViewCreated then builds the views and starts three collectors. The screen view
 * model's state drives the loading overlay, and its events drive errors and navigation. Close and
 * back both ask the app-rating view model whether a rating is available, and its answer either
 * shows the rating sheet or ends the operative. Leaving through the zenredex first writes the
 * model to the shared Store, then ends the operative.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary

import sendmoneyresources.LayoutIds
import app.store.StoreHolder
import app.store.Store
import app.zenredex.ZenredexModel
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.Ids
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.ui.lifecycle.BackPressHandler
import analytics2.AnalyticsTracker
import summarystate.CharityTransferSummaryViewEvent
import veldebex.BelsaFenSummaryViewState
import listitems2.OperativeSummaryButtonsItem
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import component.ComponentProvider
import screen.ScreenBehavior
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentBelsaFenSummaryBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenOperativeSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.navigation.zenredex.BelsaFenZenredexType
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.tracker.CharityTracker
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements StoreHolder so that MapPropertyDelegate can reach the injected store through this
 * fragment.
 */
class BelsaFenSummaryFragment : Fragment(LayoutIds.fragment_charity_transfer_summary), BackPressHandler,
    ScreenBehavior, StoreHolder {
    companion object {
        /**
         * Passed to setQuantityOfShowItemsList for the detail view.
         */
        private const val MAX_ITEMS = 3
    }

    /**
     * Reads and writes of this property go to the injected Store, not to a fragment field, so they
     * are only valid after onAttach has run injection.
     */
    private var zenredexModel: ZenredexModel by MapPropertyDelegate()

    private val binding by FragmentViewBindingDelegate(this, FragmentBelsaFenSummaryBinding::class.java)
    private val viewModel: BelsaFenSummaryViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the summary items come from the same instance that earlier steps
     * of the operative used.
     */
    private val sharedViewModel: BelsaFenOperativeSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, which requireParentFragment demands; the rating bottom sheet
     * can then share this instance.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Takes its store and factory from the activity, so every fragment of the operative ends the
     * same flow through one instance.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    @Inject
    lateinit var navigationCommands: NavigationCommands

    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        // Available shows the rating sheet. Unavailable and Completed end the operative with no
        // destination, and CompleteWithZenredex leaves through the zenredex with the suffix from
        // the event.
        when (event) {
            AppRatingSharedViewModel.Event.Available -> AppRatingBottomSheet().showDialogSafely(parentFragmentManager)
            AppRatingSharedViewModel.Event.Unavailable, AppRatingSharedViewModel.Event.Completed ->
                operativeView.endOperative(OperativeState.Ended())
            is AppRatingSharedViewModel.Event.CompleteWithZenredex ->
                navigateToZenredex(event.zenredexUrlSuffix)
        }
    }

    /**
     * GlobalError hands the error type to the global handler with this fragment as the host.
     */
    private fun handleEvent(belsaFenEffect: CharityTransferSummaryViewEvent) {
        when (belsaFenEffect) {
            is CharityTransferSummaryViewEvent.GlobalError ->
                errorHandler.handleError(this, belsaFenEffect.errorType)
            // Continue leaves through the zenredex with the fixed charity-success suffix.
            CharityTransferSummaryViewEvent.Continue ->
                navigateToZenredex(
                    BelsaFenZenredexType.ZENREDEX_URL_CHARITY_TRANSFER_SUCCESS.value
                )
            // Close leaves the operative by reloading with RELOAD_AND_BACK towards
            // GLOBAL_POSITION, without passing through the rating check.
            CharityTransferSummaryViewEvent.Close ->
                navigationCommands.reload(
                    DorsaVikType.RELOAD_AND_BACK, CoreNavigation.GLOBAL_POSITION
                )
            // Dismiss ends the operative with the donate destination.
            CharityTransferSummaryViewEvent.Dismiss ->
                operativeView.endOperative(
                    OperativeState.Ended(PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE)
                )
        }
    }

    private fun renderState(state: BelsaFenSummaryViewState) {
        // Only isLoading is read from the state, so the loading overlay is the only thing this
        // screen renders from it.
        loadingFragmentManager.setLoading(state.isLoading, this)
    }

    private fun navigateToZenredex(zenredexUrlSuffix: String) {
        // The model has to be stored before the operative ends, because the ZENREDEX destination
        // is reached only after this call and the suffix is handed over only through the Store.
        zenredexModel = ZenredexModel(zenredexUrlSuffix)
        operativeView.endOperative(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun configureToolbar() {
        with(topBarManager) {
            // If there is no toolbar, none of the styling or the close handler is applied, but the
            // progress bar below is still hidden.
            getToolbar()?.apply {
                setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
                // With the back button hidden, the close action and the system back press are the
                // ways out, and both go through the rating check.
                setBackButtonVisible(false)
                setOnCloseClick(this@BelsaFenSummaryFragment) {
                    onCloseClicked()
                }
                title = localizedStrings.getString(ResourceIds2.toolbarTitle)
            }
        }
        progressBarHolder.progressBar?.setGone()
    }

    private fun onCloseClicked() {
        // Logging and EXIT tracking happen here, but whether and where the screen is left depends
        // on the rating event that follows.
        dynatraceLogger.logInfo("[CHARITY_TRANSFER] Close button")
        analytics.trackEvent(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
            CharityTracker.Summary.Event.EXIT.eventName)
        appRatingViewModel.checkAppRatingAvailable()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDetailView() {
        with(binding.summary) {
            // The items come from the shared view model and are shown on the torn background.
            setItems(sharedViewModel.getSummaryItems(), SummaryDetailView.ThemeBackground.TORN)
            setQuantityOfShowItemsList(MAX_ITEMS)
            isExpandScreen = true
            isCollapsed = true
            // Looks up the show-more toggle inside the detail view by id, since the view exposes
            // no listener for expansion.
            val checkedTextView = findViewById<CheckedTextView>(Ids.showMoreToggle)
            // Returning false lets the toggle's own touch handling continue, so the listener only
            // observes the tap. The checked state is read in a posted runnable, later than the
            // touch callback itself. MORE is tracked only when the toggle is then checked.
            checkedTextView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    checkedTextView.post {
                        if (checkedTextView.isChecked) {
                            analytics.trackEvent(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
                                CharityTracker.Summary.Event.MORE.eventName)
                        }
                    }
                }
                false
            }
        }
    }

    private fun setupSummaryButtons() {
        with(binding.operativeButtons) {
            listTitle = localizedStrings.getString(ResourceIds2.summaryButtonsTitle)
            // The three items are built in a fixed order, and onItemClicked below relies on that
            // order for its positions.
            setItems(
                listOf(
                    OperativeSummaryButtonsItem(
                        DrawableIds.anotherTransferIcon,
                        localizedStrings.getString(ResourceIds2.anotherTransfer)
                    ),
                    OperativeSummaryButtonsItem(
                        DrawableIds.desktopIcon,
                        localizedStrings.getString(ResourceIds2.goToDesktop)
                    ),
                    OperativeSummaryButtonsItem(
                        DrawableIds.feedbackIcon,
                        localizedStrings.getString(ResourceIds2.leaveFeedback)
                    )
                ),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClicked(position: Int) {
                        // Position is the index in the list above: 0, 1 and 2 each log, track and
                        // call one view model handler, and any other position does nothing.
                        when (position) {
                            0 -> {
                                dynatraceLogger.logInfo("[CHARITY_TRANSFER] Make another transfer button")
                                analytics.trackEvent(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
                                    CharityTracker.Summary.Event.OTHER.eventName)
                                viewModel.onBackClick()
                            }
                            1 -> {
                                dynatraceLogger.logInfo("[CHARITY_TRANSFER] Go to desktop button")
                                analytics.trackEvent(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
                                    CharityTracker.Summary.Event.DASHBOARD.eventName)
                                viewModel.onOpinionClick()
                            }
                            2 -> {
                                dynatraceLogger.logInfo("[CHARITY_TRANSFER] Leave feedback button")
                                analytics.trackEvent(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
                                    CharityTracker.Summary.Event.OPINION.eventName)
                                viewModel.onExitClick()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun trackSummaryScreen() {
        // Runs from onResume, so the screen is tracked again each time it comes back to the
        // foreground, not only on first display.
        analytics.trackScreen(CharityTracker.Summary.CHARITY_SUMMARY.screenName,
            mapOf(
                "stepNumber" to "3"
            ))
    }

    override fun onBackPressed() {
        // Same rating check as the close button, but without the log line or the EXIT event.
        appRatingViewModel.checkAppRatingAvailable()
    }

    override fun onAttach(context: Context) {
        // Injection must finish here, before onViewCreated and the view-model lazies touch the
        // lateinit fields; otherwise they throw an uninitialized-property error.
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    "${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // The sequence has one element, so it throws IllegalStateException unless the application
        // context is a ComponentProvider whose component is a SendMoneyInjector.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracking sits in onResume rather than onViewCreated.
        trackSummaryScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dynatraceLogger.logMessage("[CHARITY_TRANSFER] Loaded summary screen")

        // Toolbar, detail view and buttons are set up before the collectors start, so the first
        // state or event cannot find them unset.
        configureToolbar()
        setupDetailView()
        setupSummaryButtons()

        // Each collector runs in the view lifecycle scope, and flowWithLifecycle pauses collection
        // below STARTED and resumes it when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderState)
                .collect()
        }
        // One-shot events from the screen view model are routed to handleEvent.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }
        // Rating results from checkAppRatingAvailable arrive here, so close and back take effect
        // only through this collector.
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleAppRating)
                .collect()
        }
    }

    /**
     * Persists the zenredex model in the shared Store rather than in the fragment, so it outlives
     * this screen. The key is the class's canonical name, falling back to the binary name when
     * canonicalName is null, and getter and setter must build the same key.
     */
    class MapPropertyDelegate : ReadWriteProperty<StoreHolder, ZenredexModel> {
        /**
         * The key does not depend on the property, so any property using this delegate reads and
         * writes the same Store entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel =
            thisRef.store.get(ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name)

        /**
         * Writing under the same key replaces the model stored earlier, so only the last zenredex
         * suffix is kept.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel) {
            thisRef.store.put(
                ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name,
                value
            )
        }
    }
}
