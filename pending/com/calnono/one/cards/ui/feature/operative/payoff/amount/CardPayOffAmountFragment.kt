/*
 * Runs the amount step of a card pay-off operative, where the user picks how much to pay. onAttach
 * injects the dependencies from the application's cards component. onViewCreated then sets up the
 * top bar, records the screen view, subscribes to events and asks the view model to load data for
 * productSelection.config. UI renders the view model's state and sends each user action back to
 * it, and the view model's effects either advance the operative or show an error. Events from the
 * verification sheet end the whole operative as cancelled.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import app.card.payoff.CardPayOffStepsConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.dalvonia.dialog.showFlameModal
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import currency.format.CurrencyFormatOptions
import cards.decorator.CardPayOffDecorator
import app.util.android.KeyboardUtils
import device.vibrate
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.cards.injection.CardsComponent
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import operative.flow.OperativeState
import payoff.model.PayOffError
import app.common.view.setAdjustResize
import app.store.Store
import app.cards.tracker.CardsTracker
import app.ui.wrapper.FlameImage
import verification.sheet.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

internal class CardPayOffAmountFragment : ComposeFragment(), ApiComponent, VerificationSheetLauncher {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var productSelection: CardPayOffStepsConfig

    @Inject
    lateinit var payOffConfig: CardPayOffConfig

    @Inject
    lateinit var amountFormatter: CardPayOffDecorator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var dialogHelper: Store

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var deepLinkHandler: AnalyticsTracker

    @Inject
    lateinit var currencyProvider: CurrencyFormatOptions

    private val operativeController: OperativeView by operativeController()

    /**
     * Created lazily through the injected factory, so it must not be touched before onAttach has
     * run the injection.
     */
    private val cardPayOffAmountViewModel by viewModels<CardPayOffAmountViewModel> { navigator }

    /**
     * Overrides the launcher's property with a fragment-scoped instance, so the sheet opened by
     * showVerificationSheet and the events collected in observeEvents go through this same view
     * model.
     */
    override val verificationSheetViewModel: VerificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cards component is provided by the application context
        val simpleName = CardsComponent::class.java.simpleName
        // The sequence holds only the application context. The component is taken only if that
        // context is a ComponentProvider whose component is a CardsComponent; otherwise attaching
        // fails with IllegalStateException.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // Must run here, before onViewCreated and UI read any of the lateinit fields, or those
        // reads throw UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so it is applied again when the fragment comes back to
        // the foreground.
        setAdjustResize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        trackScreenView()
        observeEvents()
        // Called after observeEvents, so the effect and event collectors are registered before
        // loading starts.
        cardPayOffAmountViewModel.loadData(productSelection.config)
    }

    @Composable
    override fun UI() {
        // Collects only while the lifecycle is at least STARTED; the State is passed down unread,
        // so the composable that reads it is the one that recomposes.
        val uiStateCollector = cardPayOffAmountViewModel.uiState.collectAsStateWithLifecycle()
        // Read directly on each recomposition rather than collected; selectedCard below reads
        // getState() again.
        val state = cardPayOffAmountViewModel.getState()

        // onConfirmClicked and onIncorrectPermanent record their tracking event before they act.
        // onIncorrectPermanent resets the operative controller instead of moving forward.
        renderCardPayOffAmount(
            state = state,
            uiStateWrapper = uiStateCollector,
            amountColor = {
                amountFormatter.getRemainingAmountColor(it)
            },
            onAmountOptionsApplied = { amount, chipSelected ->
                cardPayOffAmountViewModel.applyAmountOption(
                    amount,
                    chipSelected
                )
            },
            isLoading = payOffConfig.isLoadingEnabled,
            onConfirmClicked = { amount, chipSelected ->
                trackContinueClick()
                cardPayOffAmountViewModel.navigateToNextStep(amount, chipSelected)
            },
            config = productSelection.config,
            selectedCard = cardPayOffAmountViewModel.getState()?.card,
            currencyModel = currencyProvider.currencyModel,
            onIncorrectPermanent = {
                trackChangeBankClick()
                operativeController.reset()
            },
            onClickedOption = { position, chipSelected ->
                cardPayOffAmountViewModel.setOptionSelected(position, chipSelected)
            }
        )
    }


    private fun observeEvents() {
        // Every verification event is handed to renderVerificationEvent with a callback that ends
        // the operative with OperativeState.Cancelled.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            renderVerificationEvent(event, {
                operativeController.endWith(OperativeState.Cancelled())
            })
        }
        cardPayOffAmountViewModel.effects.collectInLifeCycle(viewLifecycleOwner) { effect ->
            when (effect) {
                // The keyboard is hidden before advancing; if the view is already gone, the token
                // passed is null.
                CardPayOffAmountViewModel.Effect.NavigateToNextStepEffect -> {
                    KeyboardUtils.hideSoftInput(requireContext(), view?.windowToken)
                    operativeController.next()
                }

                is CardPayOffAmountViewModel.Effect.ErrorEffect -> {
                    val error = effect.error
                    // Only RelatedAccountNotFound opens the dedicated error sheet; every other
                    // PayOffError goes to the global generic error handler.
                    if (error == PayOffError.RelatedAccountNotFound) {
                        showErrorSheet()
                    } else {
                        errorHandler.showOneGenericError(this)
                    }
                }
            }
        }
    }

    /**
     * apply returns the manager and run returns the configured topBar. When the manager has no
     * topBar, nothing is configured and null is returned. onViewCreated ignores the result.
     */
    private fun setupTopBar(): OneTopBar? {
        return topBarManager.apply {
            setClosableMode()
        }.run {
            topBar?.apply {
                setTitle(localizedStrings.getString(StringIds.public_i_paid_it_card))
                setAccessibilityTitle(localizedStrings.getString(StringIds.public_i_paid_it_card))
                setCloseButtonVisible()
                setTextsScaled(payOffConfig.isConfirmEnabled)
                // this@run is the top bar manager, so the close action is registered on the
                // manager and scoped to this fragment; closing shows a flame modal instead of
                // leaving at once.
                this@run.setOnCloseAction(this@CardPayOffAmountFragment) {
                    showFlameModal(localizedStrings)
                }
                // Called last, after the title and accessibility title are set, so focus lands on
                // the final title.
                focusPrimaryTitleForAccessibility()
            }
        }
    }

    /**
     * Vibrates with the operative failure pattern first, then opens a non-cancelable sheet, so the
     * user has to use its single close button.
     */
    private fun showErrorSheet() {
        vibrate(requireContext(), VibrationType.OPERATIVE_KO)
        showVerificationSheet(
            model = VerificationModel(
                icon = FlameImage.Resource(DrawableIds.error_crash_base),
                title = localizedStrings.getString(StringIds.public_operative_generic_ko_title).toString(),
                description = localizedStrings.getString(StringIds.public_operative_generic_ko_description)
                    .toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    VerificationModel.ButtonInfo(
                        text = localizedStrings.getString(StringIds.public_cta_close)
                            .toString(),
                    )
                ),
            ),
            configuration = BottomSheetConfig(
                type = SheetStateType.HiddenState,
                contentDescription = BottomSheetConfig.ContentDescription(
                    localizedStrings.getString(StringIds.public_operative_generic_ko_title).toString()
                ),
                isCancelable = false
            )
        )
    }

    /**
     * Sent from onIncorrectPermanent just before the operative is reset.
     */
    private fun trackChangeBankClick() {
        tracker.trackEvent(
            eventTag = CardsTrackerTag.CardPayOffAmount.Event.CARD_PAYOFF_AMOUNT_EVENT_CLICK_CHANGE,
            dimensionValue = CardsTrackerTag.CardPayOffAmount.Dimension.CARD_PAYOFF_AMOUNT_PARAM_VALUE_CLICK_CHANGE_BANK,
        )
    }

    /**
     * Sent from onConfirmClicked before the view model is asked for the next step, so the click is
     * recorded even if that step fails.
     */
    private fun trackContinueClick() {
        tracker.trackEvent(
            eventTag = CardsTrackerTag.CardPayOffAmount.Event.CARD_PAYOFF_AMOUNT_EVENT_CLICK_CONTINUE,
            dimensionValue = CardsTrackerTag.CardPayOffAmount.Dimension.CARD_PAYOFF_AMOUNT_PARAM_VALUE_CLICK_CONTINUE_CTA,
        )
    }

    /**
     * Called once from onViewCreated, so the screen view is recorded each time the view is
     * created.
     */
    private fun trackScreenView() {
        tracker.trackScreenWithDefaults(CardsTrackerTag.CardPayOffAmount.CARD_PAYOFF_AMOUNT_SCREEN)
    }
}
