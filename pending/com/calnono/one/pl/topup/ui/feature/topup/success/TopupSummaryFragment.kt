/*
 * Shows the screen after a phone top-up succeeds: a summary of the operation, three action buttons
 * and a close action in the toolbar. Button clicks go to TopupSummaryViewModel, and its events
 * come back through handleEvent. That method tracks analytics and then reloads the global
 * position, ends the operative towards top-up, or opens zenredex. Closing asks the app-rating view
 * model, which the parent fragment owns, whether rating is available; its events either show the
 * rating sheet or end the operative. Dependencies are injected in onAttach, and the store-backed
 * zenredexModel relies on that having happened.
 */
package com.calnono.one.pl.topup.ui.feature.topup.success

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.apprating.AppRatingListener
import app.common.view.getColorCompat
import app.common.view.setGone
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.injection.TopupSummaryInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.SelveRiaConfirmationViewModel
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.topup.ui.R
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupSuccessBinding
import com.calnono.one.pl.topup.ui.feature.topup.tracker.TopupPhoneTracker.Thankyou
import com.calnono.one.pl.topup.ui.navigation.zenredex.TopUpZenredexType
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import listitems2.OperativeSummaryButtonsItem
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import topup.summary.TopupSummaryViewEvent
import topup.summary.TopupSummaryViewState

class TopupSummaryFragment :
    Fragment(R.layout.fragment_topup_success),
    AppRatingListener,
    BackPressHandler,
    StoreHolder {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var textProvider: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * Overrides the StoreHolder property; StateDelegate reads and writes zenredexModel through it,
     * so zenredexModel can only be used after onAttach has injected it.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var analytics: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Scoped to this fragment, unlike the two view models below.
     */
    private val viewModel by viewModels<TopupSummaryViewModel> { viewModelFactory }

    /**
     * The owner is the parent fragment, so this instance is shared with whatever else uses that
     * owner; requireParentFragment throws on first access if there is no parent.
     */
    private val summaryViewModel by viewModels<SelveRiaConfirmationViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Shared through the parent fragment in the same way, so rating events can reach this screen
     * through eventFlow.
     */
    private val appRatingViewModel by viewModels<AppRatingSharedViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Holds no value in the fragment; every read and write goes to the shared store, so the value
     * is still there after this fragment is gone.
     */
    private var zenredexModel by StateDelegate()

    private val binding by FragmentViewBindingDelegate(this, FragmentTopupSuccessBinding::class.java)

    /**
     * Taken from the activity's ViewModelStore, so every fragment of the activity that uses it
     * gets the same instance.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    // Keeps the value in the shared store, keyed by the class name of ZenredexModel
    class StateDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        // The canonical name is null for local or anonymous classes, so the plain class name is
        // used as the key then; the lookup is delegated to the store.
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): ZenredexModel? =
            (ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name).let { key ->
                thisRef.store[key]
            }

        // Writes under the same key as getValue, and passes a null value on to the store
        // unchanged.
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ZenredexModel?,
        ) {
            (ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name).let { key ->
                thisRef.store.put(key, value)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs right after super.onAttach, before onViewCreated or onResume touch any
        // injected field.
        super.onAttach(context)
        // The injector is taken from the component exposed by the application
        val injector =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component }
                .filterIsInstance<TopupSummaryInjector>()
                .firstOrNull()
                ?: run {
                    // error throws IllegalStateException when the application context is not a
                    // ComponentProvider or its component does not implement TopupSummaryInjector.
                    val simpleName = TopupSummaryInjector::class.java.simpleName
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Fills every @Inject field of this fragment, including store.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background tracks the screen again, with
        // step number 4.
        tracker.trackScreen(Thankyou.TOPUP_PHONE_THANKYOU.screenName, mapOf("stepNumber" to "4"))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logMessage("[TOP_UP] Loaded summary screen")
        // Toolbar, summary and buttons are set up before the collectors start, so the first
        // emitted state or event finds the views ready.
        setupToolbar()
        setupSummary()
        setupButtons()

        // Each flow needs its own coroutine because collect suspends; flowWithLifecycle uses
        // STARTED by default, so collection stops when the view stops and resumes when it starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleAppRating(it) }
        }
    }

    /**
     * Each branch tracks a click on the thank-you screen before acting; the Error branch hands the
     * error type to the global handler with this fragment as host.
     */
    private fun handleEvent(event: TopupSummaryViewEvent) {
        when (event) {
            TopupSummaryViewEvent.Loading -> {
                tracker.trackEvent(Thankyou.TOPUP_PHONE_THANKYOU.screenName, Thankyou.Event.CLICK_DASHBOARD.eventName)
                // Reloads with RELOAD_AND_BACK towards the global position.
                navigator.reload(DorsaVikType.RELOAD_AND_BACK, CoreNavigation.GLOBAL_POSITION)
            }
            // This event tracks the opinion click and opens the zenredex with the top-up success
            // suffix.
            TopupSummaryViewEvent.Success -> {
                tracker.trackEvent(Thankyou.TOPUP_PHONE_THANKYOU.screenName, Thankyou.Event.CLICK_OPINION.eventName)
                openZenredex(TopUpZenredexType.ZENREDEX_URL_TOPUP_SUCCESS.value)
            }
            TopupSummaryViewEvent.Empty -> {
                tracker.trackEvent(Thankyou.TOPUP_PHONE_THANKYOU.screenName, Thankyou.Event.CLICK_MAKE_PHONE_TOP_UP.eventName)
                // Ends the shared operative with the top-up destination.
                dalvoniaController.endWith(OperativeState.Ended(destination = TopupNavigation.TOPUP))
            }
            is TopupSummaryViewEvent.Error -> errorHandler.handleError(
                this,
                event.errorType,
            )
        }
    }

    private fun renderState(state: TopupSummaryViewState) {
        // Only the loading flag of the state is rendered.
        setLoading(loadingFragmentManager, state.isLoading, this)
    }

    /**
     * If the toolbar is null the apply block is skipped; a non-null toolbar of another type makes
     * the cast throw ClassCastException.
     */
    private fun setupToolbar() {
        (toolbarManager.toolbar as GenericToolbar?)?.apply {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            setBackVisible(false)
            // Closing does not end the flow here: it only asks for rating availability, and
            // handleAppRating decides what follows.
            toolbarManager.setCloseAction(this@TopupSummaryFragment) {
                analytics.logInfo("[TOP_UP] Close button")
                tracker.trackEvent(Thankyou.TOPUP_PHONE_THANKYOU.screenName, Thankyou.Event.CLICK_EXIT.eventName)
                appRatingViewModel.checkAppRatingAvailable()
            }
            setTitle(textProvider.getString(ResourceIds2.summaryToolbarTitle))
        }
        // The progress bar may be null, in which case nothing is hidden.
        progressBarProvider.progressBar?.setGone()
    }

    private fun setupSummary() {
        with(binding) {
            summaryDetail.apply {
                // The items come from the parent-scoped confirmation view model, so they show what
                // that flow built, with the torn background.
                setItems(summaryViewModel.buildItems(), SummaryDetailView.ThemeBackground.TORN)
                // Passes 3 as the item count to show, and the view starts collapsed with expand
                // enabled.
                setQuantityOfShowItemsList(3)
                setExpandScreen(true)
                setCollapsed(true)
            }
        }
    }

    /**
     * The order of this list fixes the click positions that onItemClick checks.
     */
    private fun setupButtons() =
        with(binding) {
            summaryButtons.apply {
                setListTitle(textProvider.getString(ResourceIds2.summaryActionsTitle))
                setItems(
                    listOf(
                        OperativeSummaryButtonsItem(
                            DrawableIds.anotherTopupIcon,
                            textProvider.getString(ResourceIds2.anotherTopupAction),
                        ),
                        OperativeSummaryButtonsItem(
                            DrawableIds.goToDesktopIcon,
                            textProvider.getString(ResourceIds2.goToDesktopAction),
                        ),
                        OperativeSummaryButtonsItem(
                            DrawableIds.leaveFeedbackIcon,
                            textProvider.getString(ResourceIds2.leaveFeedbackAction),
                        ),
                    ),
                    object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                        override fun onItemClick(position: Int) {
                            // Position 0 is another top-up, 1 goes to the desktop and 2 leaves
                            // feedback, in list order; any other position is ignored, so
                            // reordering the list needs this when updated too.
                            when (position) {
                                0 -> {
                                    analytics.logInfo("[TOP_UP] Make another phone top-up")
                                    viewModel.onPrimaryActionClick()
                                }
                                1 -> {
                                    analytics.logInfo("[TOP_UP] Go to desktop button")
                                    viewModel.onBackClick()
                                }
                                2 -> {
                                    analytics.logInfo("[TOP_UP] Leave feedback button")
                                    viewModel.onSecondaryActionClick()
                                }
                            }
                        }
                    },
                )
            }
        }

    private fun openZenredex(zenredexUrlSuffix: String) {
        // The model is written to the store before the operative ends, so it is already there when
        // the flow moves to the zenredex destination.
        zenredexModel = ZenredexModel(zenredexUrlSuffix)
        // Used both by the Success event and by the rating result CompleteWithZenredex; the model
        // stays in the store after the operative ends.
        dalvoniaController.endWith(OperativeState.Ended(destination = CoreNavigation.ZENREDEX))
    }

    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            AppRatingSharedViewModel.Event.Available -> {
                // Shown through the parent's fragment manager, via the showDialogSafely helper.
                AppRatingBottomSheet().showDialogSafely(parentFragmentManager)
            }
            AppRatingSharedViewModel.Event.Unavailable,
            AppRatingSharedViewModel.Event.Completed,
            -> {
                // Ends without a destination, unlike the top-up and zenredex branches.
                dalvoniaController.endWith(OperativeState.Ended())
            }
            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                // The URL suffix comes from the rating event instead of the fixed top-up success
                // value.
                openZenredex(event.zenredexUrlSuffix)
            }
        }
    }

    /**
     * Checking again after dismissal makes the rating view model emit another event, which
     * handleAppRating turns into ending the flow or showing the sheet again.
     */
    override fun onAppRatingDismiss() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    companion object
}
