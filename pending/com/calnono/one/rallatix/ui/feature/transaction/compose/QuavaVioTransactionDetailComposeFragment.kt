/*
 * Shows the details of a saving transaction as a carousel of pages, a row of shortcut options and
 * an optional details section, inside a fragment that renders Compose. Dependencies are injected
 * in onAttach from the application's component. onViewCreated then resets navigation tracking,
 * sets the toolbar, asks a fragment-scoped view model to load data taken from an activity-scoped
 * shared view model, and subscribes to one-off events. The UI collects three state flows from the
 * view model and sends page swipes and option taps back to it. The view model answers with events
 * that this fragment turns into navigation, opening a PDF or an error screen.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import share.ShareableManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.common.view.currencyStyleOf
import app.common.view.isFontScalingEnabledComposable
import app.common.view.toFiguresModel
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.shortcut.toShortcutButtonModelWithDefaults
import app.savings.model.SavingTransactionModel
import app.rallatix.di.RallaTixInjector
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.rallatix.domain.tagging.RallaTixTag
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag.QuavaVioTransactionDetail
import com.calnono.one.rallatix.ui.feature.RallaTixSharedViewModel
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.rallatix.ui.feature.home.HomeTracking
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.card.CarouselItemData
import com.calnono.one.ui.compose.card.EntryDateData
import com.calnono.one.ui.compose.card.OperationDateData
import com.calnono.one.ui.compose.card.GalvaRoItemData
import com.calnono.one.ui.compose.card.GalvaRo
import component.ComponentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rallatix.RallaTixNavigator
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject

class QuavaVioTransactionDetailComposeFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var coordinator: RallaTixNavigator

    @Inject
    lateinit var navigator: ShareableManager

    @Inject
    lateinit var decorator: QuavaVioDecorator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigationHelper: HomeTracking

    /**
     * Both view models are created lazily through viewModelFactory, which is only set in onAttach,
     * so they must not be read before the fragment is attached.
     */
    private val viewModel: QuavaVioTransactionDetailComposeViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the transaction list, the selection and filterText are the same
     * instance the other screens of that activity see, and writes here reach them.
     */
    private val sharedViewModel: RallaTixSharedViewModel by activityViewModels { viewModelFactory }

    override val isComposeEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking is reset before data loads and events are observed, so navigation recorded by
        // this screen starts from a clean state each time the view is created.
        resetNavigation()
        setupToolbar()
        loadData()
        observeEvents()
    }

    private fun loadData() {
        // The list, the selected transaction and the filter text all come from the shared view
        // model, so this screen shows whatever another screen selected before navigating here.
        viewModel.loadData(
            sharedViewModel.transactions,
            sharedViewModel.findSelectedTransaction(),
            sharedViewModel.filterText
        )
    }

    private fun observeEvents() {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again when onViewCreated runs for a new view.
        viewModel.events
            .onEach { event ->
                when (event) {
                    is QuavaVioTransactionDetailComposeViewModel.Event.Error -> showGlobalError(event.error)
                    is QuavaVioTransactionDetailComposeViewModel.Event.Detail -> {
                        // The transaction summary screen is opened first, then the item's
                        // navigation name is recorded in the tracking helper; the Pdf branch
                        // records the same way after opening the file.
                        navigateToDetail(event.transaction)
                        navigationHelper.openNavigation(event.item.navigation.navigationName)
                    }
                    is QuavaVioTransactionDetailComposeViewModel.Event.Pdf -> {
                        onFileSelected(event.fileName)
                        navigationHelper.openNavigation(event.item.navigation.navigationName)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupToolbar() {
        // If no top bar is available the call yields null and the screen gets no title, with no
        // error.
        topBarManager.getTopBar()?.apply {
            setTitle(stringProvider.getString(ResourceIds.transaction_detail_title))
            setAccessibilityTitle(stringProvider.getString(ResourceIds.transaction_detail_title))
            // Moving focus to the title makes accessibility services announce the screen title
            // first.
            requestTitleFocus()
        }
    }

    private fun trackEvent(tag: String, dimens: Map<String, String>) {
        // Every event from this fragment is reported under the same screen name, with the given
        // tag as the action.
        tracker.trackEvent(
            screenName = QuavaVioTransactionDetail.SAVING_PRODUCT_TRANSACTION_DETAIL.screenName,
            actionName = tag,
            dimensions = dimens
        )
    }

    private fun resetNavigation() {
        navigationHelper.reset()
    }

    private fun navigateToDetail(transaction: SavingTransactionModel) {
        // The decorator builds the shareable summary model from the transaction, localized strings
        // and the time manager; the navigator is only given the finished model.
        navigator.navigateTo(
            model = decorator.getTransactionSummary(
                transaction,
                stringProvider,
                timeManager
            )
        )
    }

    private fun showGlobalError(event: GlobalErrorType) {
        // The callbacks send a tracking event that matches the kind of error, generic or no
        // connection, as the handler reports it.
        errorHandler.handleError(
            this,
            event,
            onGenericError = { trackGenericError() },
            onNoConnectionError = { trackNoConnectionError() }
        )
        errorHandler.handleError(this, event)
    }

    private fun trackGenericError() {
        trackEvent(
            QuavaVioTransactionDetail.Event.ERROR.eventName,
            mapOf(
                "cod_error" to RallaTixTag.Error.GENERIC_ERROR_APP.errorName,
                "desc_error" to stringProvider.getString(ResourceIds.generic_error_description).toString(),
                "level" to QuavaVioTransactionDetail.Event.INFO.eventName,
                "X-B3-TraceId" to "",
                "X-B3-SpanId" to ""
            )
        )
    }

    private fun trackNoConnectionError() {
        trackEvent(
            QuavaVioTransactionDetail.Event.ERROR.eventName,
            mapOf(
                "cod_error" to RallaTixTag.Error.GENERIC_ERROR_WITHOUT_CONNECTION.errorName,
                "desc_error" to stringProvider.getString(ResourceIds.no_connection_error_description).toString(),
                "level" to QuavaVioTransactionDetail.Event.INFO.eventName,
                "X-B3-TraceId" to "",
                "X-B3-SpanId" to ""
            )
        )
    }

    private fun onFileSelected(fileName: String) {
        // The file name is written into the shared view model's filterText, the same field passed
        // to loadData, before the coordinator opens the PDF, so this state outlives the screen.
        sharedViewModel.filterText = fileName
        coordinator.openTransactionPdf()
    }

    @Composable
    override fun UI() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
        // the UI stops updating in the background and picks up the latest value on return.
        val carousel by viewModel.carouselFlow.collectAsStateWithLifecycle()
        val transactionOptions by viewModel.transactionOptionsFlow.collectAsStateWithLifecycle()
        val bannerItems by viewModel.bannerItemsFlow.collectAsStateWithLifecycle()
        // The carousel data is rebuilt from the view model's items on each recomposition; each
        // page gets its own figures decoration.
        val carouselItems = carousel.items.map { item ->
            val figuresDecoration = FiguresDecorationBuilder()
                .apply {
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                    setCurrencyStyle(currencyStyleOf(item.amount.currency))
                    // Only strictly positive amounts are boxed: 12.50 is boxed, while 0 and -3 are
                    // not.
                    setBoxed(item.amount.value > BigDecimal.ZERO)
                }
                .build()

            GalvaRoItemData(
                data = CarouselItemData(
                    title = item.title,
                    figuresData = item.amount.toFiguresModel(),
                    operationDateData = OperationDateData(
                        label = getString(ResourceIds.operation_date_label),
                        value = item.operationDate.toString()
                    ),
                    entryDateData = item.entryDate?.let {
                        EntryDateData(
                            label = getString(ResourceIds.entry_date_label),
                            value = it.toString()
                        )
                    }
                ),
                figuresDecoration = figuresDecoration
            )
        }

        // While the carousel has no items nothing is drawn at all, including the options and the
        // details section.
        if (carousel.items.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(FlameConfigState.config.colors.background),
                verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.dimensions.columnSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The start page comes from the view model, and every page change is reported
                // back, so the selected page survives recomposition and recreation of this
                // composable.
                GalvaRo(
                    modifier = Modifier
                        .padding(vertical = FlameConfigState.config.dimensions.carouselPadding)
                        .fillMaxWidth()
                        .focusable()
                        .focusTarget(),
                    items = carouselItems,
                    initialPage = carousel.currentPage,
                    userScrollEnabled = true,
                    onPageSelected = viewModel::onPageChanged
                )

                FlameShortcutsRoundedGroup(
                    group = GroupBuilder()
                        .apply {
                            // Each button passes its position in the options list to the view
                            // model rather than the option itself, so taps depend on the list
                            // order staying the same between the view model and this UI.
                            setItems(
                                transactionOptions.options.mapIndexed { index, option ->
                                    option.toShortcutButtonModelWithDefaults(
                                        context = requireContext(),
                                        onClick = { viewModel.onOptionSelected(index) }
                                    )
                                }
                            )
                        }
                        .build(),
                    modifier = Modifier.background(FlameConfigState.config.colors.background),
                    decoration = DecorationBuilder()
                        .apply {
                            // With font scaling enabled the shortcuts are stacked vertically so
                            // larger text still fits; otherwise they are laid out in a row.
                            setType(
                                if (isFontScalingEnabledComposable()) FlameShortcutsRoundedGroupType.VERTICAL else FlameShortcutsRoundedGroupType.HORIZONTAL
                            )
                        }
                        .build(),
                    accessibility = AccessibilityBuilder()
                        .apply {
                            setImportantForAccessibility(true)
                            setFontScaling(true)
                        }
                        .build(),
                    tag = "quavaVioTransactionOptions"
                )

                // The details section is added only when there are banner items; an empty list
                // leaves just the carousel and the options.
                if (bannerItems.items.isNotEmpty()) {
                    QuavaVioTransactionDetails(bannerItems.items)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? RallaTixInjector }
            .firstOrNull()
        // Failing here at once gives a clear message instead of an uninitialized lateinit error
        // the first time a field is used.
        if (injector == null) {
            val simpleName = RallaTixInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection runs after super.onAttach and before onViewCreated, so every injected field
        // and the view model factory are set before the view code uses them.
        injector.inject(this)
    }
}
