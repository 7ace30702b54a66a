/*
 * Shows the final summary screen of a transfer operative and decides how that operative ends.
 * After injection in onAttach, onViewCreated builds the toolbar, the collapsible detail list and
 * three option buttons. It then collects three flows for the view's lifetime: the summary view
 * model's state (only its loading flag is drawn), that model's one-off events, and app rating
 * events. The close button and onExit both ask the app rating view model whether rating is
 * available, and its answer either shows a rating sheet or ends the operative through the
 * activity-scoped operative controller. Ending with the ZENREDEX destination first writes a
 * ZenredexModel into the injected Store through the zenredexModel property.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary

import analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModel
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentIxteFenSummaryBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex.IxteFenZenredexType
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary.state.IxteFenSummaryViewEvent
import zus.transfer2.IxteFenSummaryViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag.Summary
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import app.activity.result.DrawableIds
import app.activity.result.Ids
import component.ComponentProvider
import exit.ExitHandler
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layouts.LayoutIds
import listitems2.OperativeSummaryButtonsItem
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.store.Store
import app.store.StoreHolder
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder so the zenredexModel delegate, whose thisRef is this fragment, can read
 * and write stateMap.
 */
class IxteFenSummaryFragment :
    Fragment(LayoutIds.fragment_zus_transfer_summary),
    BackPressHandler,
    ExitHandler,
    StoreHolder {

    /**
     * Scoped to this fragment; viewModelFactory is read only on first access, so that access must
     * come after onAttach has run the injection.
     */
    private val summaryViewModel: IxteFenSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so every fragment of the same activity asking this way gets the same
     * instance; it supplies the summary rows and holds the recipient id cleared in onViewCreated.
     */
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Owned by the parent fragment, so requireParentFragment throws IllegalStateException if this
     * fragment is not hosted inside another fragment.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    /**
     * Backing map for zenredexModel; openZenredex writes into it.
     */
    @Inject
    override lateinit var stateMap: Store

    // Kept in the shared state map, keyed by the model's class name
    private var zenredexModel: ZenredexModel? by object : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        // Getter and setter build the key the same way, using the canonical name or the binary
        // name when canonicalName is null, so a read returns what the last write stored; a null
        // from the map casts to null.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? =
            thisRef.stateMap.get(
                ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            ) as ZenredexModel?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            thisRef.stateMap.put(
                ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name,
                value
            )
        }
    }
    private val binding: FragmentIxteFenSummaryBinding by FragmentViewBindingDelegate(
        this,
        FragmentIxteFenSummaryBinding::class.java
    )

    /**
     * Lazy because requireContext works only once the fragment is attached; the first read is in
     * setupDetailView, after attach.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Comes from the activity's view model store and default factory, so it outlives this
     * fragment's view and is shared with other users of that store.
     */
    private val operativeController: OperativeView by operativeViewModel(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Both implemented interfaces declare this; the exit handler's behaviour is used
    override fun handlesBackPress(): Boolean {
        return super<ExitHandler>.handlesBackPress()
    }

    /**
     * Does not end the operative at once; it starts the rating check, and the ending happens when
     * handleAppRating receives the answer.
     */
    override fun onExit() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    /**
     * Finishes an exit started by onExit or the close action: Unavailable and Completed end with a
     * default Ended state, and CompleteWithZenredex ends through openZenredex with the event's
     * suffix.
     */
    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            // Showing the sheet does not end the operative. Ending comes from a later event,
            // either Completed or CompleteWithZenredex.
            AppRatingSharedViewModel.Event.Available -> AppRatingBottomSheet().showDialogSafely(parentFragmentManager)
            AppRatingSharedViewModel.Event.Unavailable, AppRatingSharedViewModel.Event.Completed -> operativeController.endWith(
                OperativeState.Ended()
            )
            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> openZenredex(zenredexUrlSuffix = event.zenredexUrlSuffix)
        }
    }

    /**
     * Maps each summary event to navigation: Loading reloads with RELOAD_AND_BACK and
     * GLOBAL_POSITION as fallback, Empty ends through openZenredex with the success suffix,
     * Content ends with the OPERATE_ACCOUNT_ZUS_TRANSFER destination, and Error goes to the global
     * handler with this fragment.
     */
    private fun handleEvent(event: IxteFenSummaryViewEvent) {
        when (event) {
            IxteFenSummaryViewEvent.Loading -> navigator.reload(
                dorsaVikType = DorsaVikType.RELOAD_AND_BACK,
                fallbackModule = CoreNavigation.GLOBAL_POSITION
            )
            IxteFenSummaryViewEvent.Empty -> openZenredex(
                zenredexUrlSuffix = IxteFenZenredexType.ZENREDEX_URL_ZUS_TRANSFER_SUCCESS.value
            )
            IxteFenSummaryViewEvent.Content -> operativeController.endWith(
                OperativeState.Ended(
                    destination = PolandSendMoneyNavigation.OPERATE_ACCOUNT_ZUS_TRANSFER
                )
            )
            is IxteFenSummaryViewEvent.Error -> globalErrorHandler.handleError(this, event.errorType)
        }
    }

    /**
     * Only state.loading is used; it is handed to the loading manager together with this fragment.
     */
    private fun renderState(state: IxteFenSummaryViewState) {
        loadingFragmentManager.setLoading(state.loading, this)
    }

    /**
     * A null toolbar skips the whole apply block, so no close action is set, but the progress bar
     * is still hidden; a toolbar of another type makes the cast throw.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            (toolbar as GenericToolbar?)?.apply {
                setTransparentBackground()
                setBackVisible(false)
                // Close logs, tracks EXIT and then starts the same rating check as onExit; the
                // screen stays until a rating event answers.
                setCloseAction(this@IxteFenSummaryFragment) {
                    logger.sendMessage(message = "[ZUS_TRANSFER] Close button")
                    tracker.trackEvent(
                        screenName = Summary.ZUS_SUMMARY.screenName,
                        eventName = Summary.Event.EXIT.eventName
                    )
                    appRatingViewModel.checkAppRatingAvailable()
                }
                setTitle(stringProvider.getString(ResourceIds.summary_title))
                // Uses the same string as the title so the toolbar is announced by its title.
                contentDescription = stringProvider.getString(ResourceIds.summary_title)
            }
        }
        progressBarProvider.progressBar?.setGone()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDetailView() {
        binding.summaryDetail.apply {
            // The flag is read once, when the rows are built, so turning accessibility on or off
            // later does not rebuild them; isEnabled is true when any accessibility service is
            // enabled.
            setItems(
                sharedViewModel.buildSummaryItems(isTalkbackActive = accessibilityManager.isEnabled),
                SummaryDetailView.ThemeBackground.TORN
            )
            setQuantityOfShowItemsList(3)
            setExpandScreen(true)
            // The detail view starts collapsed, so the toggle's first checked state corresponds to
            // the first expand.
            isCollapsed = true

            val expandedLayout = findViewById<CheckedTextView>(Ids.summary_expand_toggle)

            expandedLayout.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        // The isChecked read is deferred to a posted runnable instead of being
                        // done inside the listener, and MORE is tracked only if the toggle is
                        // checked when that runnable runs.
                        expandedLayout.post {
                            if (expandedLayout.isChecked) {
                                tracker.trackEvent(
                                    screenName = Summary.ZUS_SUMMARY.screenName,
                                    eventName = Summary.Event.MORE.eventName
                                )
                            }
                        }
                    }
                }
                // not consumed, so the view still handles the click
                false
            }
        }
    }

    /**
     * Builds the three option rows; the value returned by apply is not used by onViewCreated.
     */
    private fun setupSummaryButtons() = binding.buttons.apply {
        setListTitle(stringProvider.getString(resourceId = ResourceIds.summary_options_title))
        setItems(
            listOf(
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.icon_another_transfer,
                    title = stringProvider.getString(ResourceIds.make_another_transfer)
                ),
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.icon_desktop,
                    title = stringProvider.getString(ResourceIds.go_to_desktop)
                ),
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.icon_feedback,
                    title = stringProvider.getString(ResourceIds.leave_feedback)
                )
            ),
            object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                override fun onItemClick(position: Int) {
                    // Positions are list indexes: 0 is another transfer and calls onExitClicked, 1
                    // is desktop and calls onBackClicked, 2 is feedback and calls
                    // onFeedbackClicked. Reordering the list without this when sends taps to the
                    // wrong handler, and any other position does nothing.
                    when (position) {
                        0 -> {
                            logger.sendMessage(message = "[ZUS_TRANSFER] Make another transfer button")
                            tracker.trackEvent(
                                screenName = Summary.ZUS_SUMMARY.screenName,
                                eventName = Summary.Event.ANOTHER.eventName

                            )
                            summaryViewModel.onExitClicked()
                        }
                        1 -> {
                            logger.sendMessage(message = "[ZUS_TRANSFER] Go to desktop button")
                            tracker.trackEvent(
                                screenName = Summary.ZUS_SUMMARY.screenName,
                                eventName = Summary.Event.DASHBOARD.eventName
                            )
                            summaryViewModel.onBackClicked()
                        }
                        2 -> {
                            logger.sendMessage(message = "[ZUS_TRANSFER] Leave feedback button")
                            tracker.trackEvent(
                                screenName = Summary.ZUS_SUMMARY.screenName,
                                eventName = Summary.Event.OPINION.eventName
                            )
                            summaryViewModel.onFeedbackClicked()
                        }
                    }
                }
            }
        )
    }

    /**
     * Called from onResume, so it is sent again each time the screen returns to the foreground;
     * the step number goes as the string "3".
     */
    private fun trackScreenView() {
        tracker.trackScreen(
            screenName = Summary.ZUS_SUMMARY.screenName,
            screenParameters = mapOf("stepNumber" to "3")
        )
    }

    /**
     * Shared by the Empty summary event and the CompleteWithZenredex rating event; the stored
     * model is replaced on each call.
     */
    private fun openZenredex(zenredexUrlSuffix: String) {
        // The model goes into the store before the operative ends with the ZENREDEX destination.
        // Swapping the two steps would end the operative before the model is stored.
        zenredexModel = ZenredexModel(params = zenredexUrlSuffix)
        operativeController.endWith(OperativeState.Ended(destination = CoreNavigation.ZENREDEX))
    }

    override fun onAttach(context: Context) {
        super.onAttach(
            context
        )
        // Only the application context is searched; if it is not a ComponentProvider or its
        // component is not a SendMoneyInjector, checkNotNull throws IllegalStateException with the
        // message below.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
        checkNotNull(injector) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // Fills the @Inject fields; the view model delegates and everything in onViewCreated
        // depend on this having run first.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracking lives here rather than in onViewCreated so that returning from another screen
        // counts as a new view.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo(message = "[ZUS_TRANSFER] Loaded summary screen")
        // Cleared each time the view is created, including when a configuration change recreates
        // it.
        sharedViewModel.clearRecipientId()
        setupToolbar()
        setupDetailView()
        setupSummaryButtons()
        // Each collector runs in the view lifecycle's scope with flowWithLifecycle, so it pauses
        // below STARTED and is cancelled when the view is destroyed. Separate launches keep one
        // collector from blocking the others.
        viewLifecycleOwner.lifecycleScope.launch {
            summaryViewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { renderState(state = it) }
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            summaryViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { handleEvent(event = it) }
                .collect()
        }
        // These events answer the checkAppRatingAvailable calls made from onExit and from the
        // toolbar close action.
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { handleAppRating(it) }
                .collect()
        }
    }

    companion object
}
