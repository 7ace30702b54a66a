/*
 * Shows the details of one bill transaction as a Compose screen whose state is held in a view
 * model. In onAttach the fragment gets its fields from the injector found on the application
 * context. When the view is created it sets up the top bar, starts the load and collects the view
 * model's events: a PDF request binds and generates the template, a success opens the viewer and a
 * failure shows an error. Each composition reads the selected carousel item into selectedItem,
 * which sharing uses. Primary actions are indexes into the detail's externalNavigations.
 */
package com.calnono.one.garvovan.ui.feature.transaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import app.ui.bills.TransactionDetailFragmentCompose
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import bills.mapping.BillsMapper
import bills.summary.BillsSummaryState
import garvovan.GarvoVanTransactionModel
import garvovan.injection.GarvoVanInjector
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import help.periodicity.HelpPeriodicityNavigator
import help.periodicity.PeriodicityProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pdf.print.PdfGenerator
import jalvodor.JalvoDorTemplate
import com.calnono.one.cards.ui.feature.transactiondetail.GalvaRoItem

class GarvoVanTransactionDetailFragment :
    ComposeFragment(),
    BackPressHandler,
    StoreHolder,
    GarvoVanTransactionDetailTracker {

    /**
     * Overrides a property from an implemented interface, as do store and resourceManager. All
     * injected fields are set in onAttach, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * Opens the PDF viewer and also the cancel-subscription screen from handleNavigationItem.
     */
    @Inject
    lateinit var pdfViewer: GarvoVanRouter

    @Inject
    lateinit var formatter: CardImageProvider

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var shareManager: ShareableManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var pdfTemplate: JalvoDorTemplate

    @Inject
    lateinit var actionsProvider: HelpPeriodicityNavigator

    @Inject
    lateinit var layoutConfig: PeriodicityProvider

    /**
     * Read by shareTransaction. It is set on every composition from the UI state and right away on
     * a page click, and stays null until state with carousel items arrives, so sharing before then
     * does nothing.
     */
    private var selectedItem: GalvaRoItem? = null

    /**
     * viewModels is lazy, so the factory lambda runs on first access, which must come after
     * injection in onAttach.
     */
    private val viewModel by viewModels<GarvoVanTransactionDetailViewModel> {
        viewModelFactory
    }

    /**
     * Reads the view model again on each access, so two reads in one method can give different
     * values.
     */
    private val transactionDetail: BillsSummaryState?
        get() = viewModel.transactionDetail

    override fun onAttach(context: Context) {
        // The context must be attached before requireContext can resolve the application context.
        super.onAttach(context)
        // The application context exposes the component that injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? GarvoVanInjector }
            .firstOrNull()
            ?: run {
                val simpleName = GarvoVanInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onResume() {
        // Tracking starts before the superclass resume work.
        startTracking()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        viewModel.loadTransactionDetail()
        // Collection is tied to viewLifecycleOwner's scope. It is cancelled when the view is
        // destroyed and starts again in the next onViewCreated.
        viewModel.events
            .onEach { pdfEvent -> renderGarvoVanEvent(pdfEvent) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.onViewReady()
    }

    override fun handlesBackPress(): Boolean {
        handleBack()
        return false
    }

    /**
     * If setDrawerMenuMode returns null, the apply block is skipped and no title or click
     * listeners are set.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setDrawerMenuMode()?.apply {
        setTitle(resourceManager.getString(ResourceIds2.fr0))
        focusPrimaryTitleForAccessibility()
        setOnSearchClickListener { view -> onSearchClick(view) }
        setOnDrawerClickListener { view -> onDrawerClick(topBarManager, view) }
    }

    private fun onSearchClick(view: View) {
        openGlobalSearch(view)
    }

    private fun openGlobalSearch(view: View) {
        prepareSearch()
        navigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    private fun onDrawerClick(topBarManager: OneTopBarManager, view: View) {
        toggleDrawer(topBarManager, view)
    }

    private fun toggleDrawer(
        topBarManager: OneTopBarManager,
        view: View
    ) {
        // closeDrawer runs before the top bar is reset.
        closeDrawer()
        topBarManager.reset()
    }

    @Composable
    override fun UI() {
        val stateValue by viewModel.uiState.collectAsStateWithLifecycle()
        val pagerState by viewModel.pagerState.collectAsStateWithLifecycle()

        // Null carouselItems leaves selectedItem null. A list with no selected item, or an empty
        // one, makes first throw NoSuchElementException.
        selectedItem = stateValue.carouselItems?.first { carouselItem -> carouselItem.isSelected }

        TransactionDetailFragmentCompose(
            resourceManager = resourceManager,
            timeManager = timeManager,
            imageManager = imageManager,
            formatter = formatter,
            dataState = stateValue,
            pagerState = pagerState,
            actionsProvider = actionsProvider,
            layoutConfig = layoutConfig,
            onPrimaryActionClick = { index -> handleNavigationItem(index) },
            onPageClick = { carouselItem: GalvaRoItem ->
                selectCarouselItem(
                    carouselItem
                )
            }
        )
    }

    /**
     * Each event type maps to one action, and the when covers the three event classes shown.
     */
    private fun renderGarvoVanEvent(event: GarvoVanTransactionDetailViewModel.Event) {
        when (event) {
            is GarvoVanTransactionDetailViewModel.Event.PrepareTransactionDetailPdf -> generatePdf(
                event.transactionModel
            )

            is GarvoVanTransactionDetailViewModel.Event.PdfGenerationSuccess -> openPdfUrl(
                event.pdfTemplate
            )

            is GarvoVanTransactionDetailViewModel.Event.PdfGenerationFailure -> showError()
        }
    }

    /**
     * position is the index of the clicked action within externalNavigations, and an index outside
     * it throws. For example, with options [SHARE_SYSTEM, X], position 1 reaches the else branch
     * and navigates to X. The data wraps selectedPullId, or is null when there is no id. When
     * externalNavigations is null, only dismissOverlay has run.
     */
    private fun handleNavigationItem(position: Int) {
        dismissOverlay()

        transactionDetail?.externalNavigations?.let { availableOptions ->
            when (availableOptions[position]) {
                CoreNavigation.SHARE_SYSTEM -> shareTransaction()
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION -> pdfViewer.showCancelSubscription()
                // With no selectedPull, the PDF action does nothing.
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF -> transactionDetail?.selectedPull?.let { billTransactionDomain ->
                    viewModel.generatePdf(
                        transaction = billTransactionDomain
                    )
                }

                else -> navigator.goTo(
                    navigation = availableOptions[position],
                    data = transactionDetail?.selectedPullId?.let { id ->
                        IdentifiableData(
                            CustomIdentifiable(
                                id
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * PdfGenerationFailure is shown through the session-expired error display.
     */
    private fun showError() {
        errorHandler.showSessionExpiredError(fragment = this)
    }

    private fun shareTransaction() {
        // Shares the summary built from the selected carousel item, not from transactionDetail.
        selectedItem?.let { carouselItem ->
            shareManager.share(
                BillsMapper.buildSummaryText(
                    transactionDetail = carouselItem,
                    resourceManager = resourceManager,
                    periodicityProvider = layoutConfig
                )
            )
        }
    }

    private fun selectCarouselItem(transactionDetailCarouselItem: GalvaRoItem) {
        // Stored here at once so that sharing uses the clicked page before new state comes back
        // from the view model.
        selectedItem = transactionDetailCarouselItem
        viewModel.onCarouselItemSelected(carouselItem = transactionDetailCarouselItem)
    }

    private fun generatePdf(transactionModel: GarvoVanTransactionModel) {
        // The template is bound before the support check. If generation is unsupported, neither
        // callback runs and the view model gets no result.
        pdfTemplate.bindTransaction(garvoVanTransaction = transactionModel)
        if (pdfGenerator.isSupported) {
            // The outcome returns through the view model instead of opening the viewer straight
            // away.
            pdfGenerator.generate(
                context = requireContext(),
                template = pdfTemplate,
                onFinishSuccess = { viewModel.onPdfGenerated(pdfTemplate) },
                onFinishError = { viewModel.onPdfGenerationFailed() }
            )
        }
    }

    private fun openPdfUrl(garvoVanPdfTemplate: JalvoDorTemplate) {
        // The viewer is given the template's title converted with toString as the PDF name.
        pdfViewer.showPdfViewer(pdfName = garvoVanPdfTemplate.title.toString())
    }
}
