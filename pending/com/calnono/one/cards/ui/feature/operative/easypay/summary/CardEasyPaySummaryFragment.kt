/*
 * Shows the summary screen that follows an easy-pay operation and ends the operative flow once the
 * user leaves it. After Dagger injection in onAttach, onViewCreated sets up the top bar,
 * collectors, option lists and buttons, then asks the view model for the confirmation. Each
 * SummaryData state fills the detail view, records an analytics screen and builds a share dialog,
 * which the first options button shows later. Closing, going back and each header row all go
 * through dispatchNavigation, which ends the activity-scoped operative with an optional
 * destination.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import backpress.BackPressCallback
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.FragmentEasyPaySummaryNewBinding
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.HorizontalButtonListAdapter.HorizontalButtonClickListener
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter.OperativeSummaryClickListener
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.datetime.formatDateText
import easypay.model.EasyPayConfirmationModel
import extensions.formatAmountText
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.common.view.showGoMessage
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import operative.flow.OperativeState
import progressbar.ProgressBarHolder
import app.viewmodel2.ViewModelFactory

class CardEasyPaySummaryFragment :
    Fragment(R.layout.fragment_easy_pay_summary_new),
    BackPressCallback,
    BackPressHandler {

    /**
     * Stays null until the first SummaryData state is collected and is replaced on each later one,
     * so a share tap before data arrives does nothing.
     */
    private var shareSummaryDialog: CardEasyPayShareSummaryDialogFragment? = null

    /**
     * Backs the binding property, which gives access to the layout's views.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentEasyPaySummaryNewBinding::class.java,
    )
    private val binding: FragmentEasyPaySummaryNewBinding by bindingDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Uses the activity's ViewModelStore and default factory, so this fragment gets the operative
     * controller instance held by the hosting activity.
     */
    private val operativeControllerDelegate = createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var imageManager: ImageManager

    /**
     * Created lazily from viewModelFactory, so it must not be read before onAttach has injected
     * the factory.
     */
    private val viewModel: CardEasyPaySummaryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var progressBarProvider: ProgressBarHolder

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var summaryOptions: SummaryRowsBuilder

    /**
     * super.onAttach runs first; inject must finish here because the view model and every lateinit
     * field are read from onViewCreated onward.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cards component is exposed by the application through ComponentProvider
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: run {
                // Only the application context is searched, so a missing provider or a component
                // of another type raises an IllegalStateException with this hint.
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * The fetch comes last, after the collectors are launched and both lists are built, so its
     * result lands in views that are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        setObservers()
        setupOptionsList()
        setupButtons()
        viewModel.getConfirmationEasyPay()
    }

    /**
     * Click positions follow the order of buildDetailRows: 0 opens the share dialog, 1 shows the
     * go message, and any other position is ignored.
     */
    private fun setupOptionsList() {
        with(binding) {
            optionsButtonList.setOptions(
                items = summaryOptions.buildDetailRows(),
                listener = object : HorizontalButtonClickListener {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> showShareDialog()
                            1 -> optionsButtonList.showGoMessage()
                        }
                    }
                },
            )
        }
    }

    private fun setupButtons() {
        // The header rows get a localized title before their items are set.
        binding.summaryButtons.setListTitle(strings.getString(ResourceIds.summaryOptionsTitle))
        binding.summaryButtons.setItems(
            items = summaryOptions.buildHeaderRows(),
            listener = object : OperativeSummaryClickListener {
                override fun onItemClick(position: Int) {
                    // Positions follow the order of buildHeaderRows: card list, global position,
                    // then zenredex. Reordering the rows breaks navigation unless this is kept in
                    // step.
                    when (position) {
                        0 -> dispatchNavigation(CoreNavigation.FINANCE_ZONE_CARD_LIST)
                        1 -> dispatchNavigation(CoreNavigation.GLOBAL_POSITION)
                        2 -> dispatchNavigation(CoreNavigation.ZENREDEX)
                    }
                }
            },
        )
    }

    /**
     * Two collectors run on the view lifecycle scope, one for screen state and one for one-off
     * error events.
     */
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, so a state emitted again after
            // the screen returns tracks analytics again and rebuilds the share dialog.
            viewModel
                .state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { uiState ->
                    when (uiState) {
                        is CardEasyPaySummaryViewModel.UiState.Loading -> {}
                        is CardEasyPaySummaryViewModel.UiState.SummaryData -> {
                            // The total amount is tracked before rendering, once for each
                            // SummaryData collected.
                            trackSummary(uiState.confirmation.totalAmount)
                            with(binding.summaryDetailView) {
                                setExpandScreen(false)
                                setItems(summaryOptions.buildConfirmationRows(uiState.confirmation))
                            }
                            // The dialog is rebuilt from the current confirmation, replacing any
                            // earlier instance.
                            createShareDialog(uiState.userName, uiState.confirmation)
                        }

                        is CardEasyPaySummaryViewModel.UiState.Failure ->
                            errorHandler.handleFailure(this@CardEasyPaySummaryFragment, uiState.errorMessage)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // onEach sits upstream of flowWithLifecycle, so events are rendered only while the
            // view is at least STARTED; the empty collect just drives the flow.
            viewModel.errorEvents
                .onEach(::renderViewModelEvent)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect()
        }
    }

    /**
     * GlobalError is the only event branch, and its error is handed to the global handler together
     * with this fragment.
     */
    private fun renderViewModelEvent(event: CardEasyPaySummaryViewModel.Event) = when (event) {
        is CardEasyPaySummaryViewModel.Event.GlobalError -> errorHandler.handleError(this, event.error)
    }

    /**
     * The progress bar is hidden whether or not a toolbar exists.
     */
    private fun setupTopBar() = topBarManager.run {
        progressBarProvider.progressBar?.setGone()
        // A null toolbar skips the setup, but a non-null toolbar that is not a OneTopBar makes
        // this cast throw.
        with(getToolbar() as OneTopBar?) {
            this?.run {
                setPaddingToolbar()
                setInfoIconVisible(false)
                setHelpButtonVisible(false)
                setBackVisible(false)
                setTitle(strings.getString(ResourceIds.easyPaySummaryTitle))
                // Close ends the operative with no destination, the same as the back button.
                topBarManager.setCloseListener(this@CardEasyPaySummaryFragment) { dispatchNavigation() }
            }
        }
    }

    private fun showShareDialog() {
        shareSummaryDialog?.showDialogSafely(childFragmentManager)
    }

    /**
     * The amount value is sent as its toString text and the currency as its code, for example
     * value 120.5 in EUR gives importe "120.5" and divisa "EUR".
     */
    private fun trackSummary(totalAmount: AmountModel) {
        analytics.trackScreen(
            "pago_facil_resumen",
            mapOf(
                "importe" to totalAmount.value.toString(),
                "divisa" to totalAmount.currency.code,
            ),
        )
    }

    /**
     * Resolved lazily on first use, which only happens from user actions after the view exists.
     */
    private val operativeController: OperativeView by operativeControllerDelegate

    private fun createShareDialog(
        userName: String,
        confirmation: EasyPayConfirmationModel,
    ) {
        // Amounts are passed as absolute values, so a negative total is shown without its sign.
        shareSummaryDialog = CardEasyPayShareSummaryDialogFragment(
            strings.formatString(
                ResourceIds.shareSummaryTitle,
                StringReplacement.forValue().withText(userName),
            ),
            confirmation.totalAmount.absoluteAmount().formatAmountText(
                typeScaleAmount = TypeScale.THREE_QUARTERS_SCALED,
            ),
            confirmation.concept.orEmpty().ifEmpty { strings.getString(ResourceIds.defaultConcept) },
            confirmation.numberFees,
            confirmation.amount.absoluteAmount().formatAmountText(),
            timeManager.formatDateText(
                confirmation.firstAmortization.nextAmortizationDate,
                TimeManager.TimeFormat.D_MMM_YYYY,
                strings,
            ),
            timeManager.formatDateText(
                confirmation.lastAmortization.nextAmortizationDate,
                TimeManager.TimeFormat.D_MMM_YYYY,
                strings,
            ),
            strings.getString(ResourceIds.shareButtonText),
            false,
            null,
        )
    }

    /**
     * Ending with a null destination closes the operative without a target, while a given value
     * tells the controller where to go next.
     */
    private fun dispatchNavigation(internalNavigation: InternalNavigation? = null) =
        operativeController.endWith(OperativeState.Ended(internalNavigation))

    /**
     * Back press ends the operative in the same way as the close button rather than popping this
     * fragment.
     */
    override fun onBackPressed() {
        dispatchNavigation()
    }
}
