/*
 * Shows the confirmation step of a card activation flow. After injecting itself from the
 * application's component, the fragment draws the card held by the activity-scoped shared view
 * model and forwards the confirm tap to its own view model. Three collectors bind the screen:
 * one-shot events store the returned scenario and submit it to the operative controller, the
 * confirm view model's state toggles the loader or shows errors, and the shared state draws the
 * card or a generic error. The toolbar hides back, help and close, and shows a "not now" text
 * action that tracks the tap and asks before abandoning the flow.
 */
package com.calnono.one.cards.ui.feature.operative.activate.confirm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.card2.CardData
import app.navigation.share.CardErrorHandler
import app.cards.injection.CardsComponent
import cardslayout.LayoutIds
import app.cards.tracker.CardsTracker
import cardstyle.applyPanPrefixStyle
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.databinding.CardActivationConfirmFragmentBinding
import com.calnono.one.cards.ui.feature.operative.activate.SharedActivateCardViewModel
import com.calnono.one.cards.ui.feature.operative.activate.createExitOperativeDialog
import com.calnono.one.cards.ui.feature.operative.activate.maskCardNumber
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.datetime.formatDateText
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringIds
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import resources.ColorIds
import app.activity.result.DrawableIds
import app.config.SettingsStore
import app.common.view.getColorCompat
import app.common.view.showDialogSafely
import app.viewmodel2.ViewModelFactory

class CardActivationConfirmFragment : OperativeOapStepFragment(LayoutIds.cardActivationConfirmFragment) {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var cardErrorHandler: CardErrorHandler

    private val binding by FragmentViewBindingDelegate(this, CardActivationConfirmFragmentBinding::class.java)

    /**
     * Scoped to the activity, so every fragment of the same activity that requests it gets this
     * instance, including the stored scenario; viewModel below is scoped to this fragment alone.
     */
    private val sharedViewModel by activityViewModels<SharedActivateCardViewModel> { viewModelFactory }

    private val viewModel by viewModels<CardActivationConfirmViewModel> { viewModelFactory }

    @Inject
    lateinit var tracker: CardsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
        // Fails with IllegalStateException while attaching if the application context is not a
        // ComponentProvider or its component is not a CardsComponent.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must run before onViewCreated, because every lateinit field and the viewModelFactory
        // used by both view model delegates are read there; earlier access throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        with(binding) {
            cardCheckingDescription.text = stringProvider.getString(StringIds.cardCheckingDescription)
            cardActivationDescription.text = stringProvider.getString(StringIds.cardActivationDescription)
            aditionalDescription.text = stringProvider.getString(StringIds.additionalDescription)

            // The click only starts confirmation; its outcome arrives through the events and state
            // flows collected in setUpObservers.
            confirmBtn.setOnClickListener { viewModel.confirm() }
        }
        setUpObservers()
        viewModel.trackScreen()
    }

    /**
     * When the operative flow reports that it has closed, the follow-up work is delegated to the
     * view model's execute.
     */
    override fun onFlowClosed() {
        viewModel.execute()
    }

    private fun setUpToolbar() {
        toolbarManager.toolbar?.apply {
            applyColors()
            setBackVisible(false)
            setHelpButtonVisible(false)
            // An empty title leaves the toolbar with only the "not now" text action configured
            // below.
            setTitle("")
            setCloseButtonVisible(false)
            setCloseText(
                stringProvider.getString(StringIds.notNow),
                View.OnClickListener {
                    // The event is tracked on the tap itself, so it is recorded even if the user
                    // then dismisses the exit dialog.
                    tracker.trackEventWithDefaults(
                        dimension = CardsTrackerTag.ActivateCard.Dimension.CARD_ACTIVATE_NOT_NOW_DIMEN
                    )
                    showDialogSafely(
                        createExitOperativeDialog(stringProvider) {
                            // The flow is abandoned only from the dialog's confirm callback, not
                            // from the toolbar tap directly.
                            operativeController.process(OperativeState.Abandon())
                        },
                        childFragmentManager
                    )
                }
            )
        }
        // The progress bar is hidden on this step.
        progressBarHolder.progressBar?.visibility = View.GONE
    }

    private fun setUpObservers() {
        // launchIn on the view lifecycle scope keeps this collector running until the view is
        // destroyed, unlike the flowWithLifecycle collectors below, which pause below STARTED.
        viewModel.events.onEach { event ->
            when (event) {
                is CardActivationConfirmViewModel.ActivationEvent.Success -> {
                    // The scenario is stored in the shared model before it is submitted, so
                    // anything reading the shared model after submission sees it.
                    sharedViewModel.scenarioModel = event.scenario
                    operativeController.submitScenario(event.scenario)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collection when the view drops below STARTED and restarts it
            // on return, so the latest state is rendered again.
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    when (state) {
                        is CardActivationConfirmViewModel.ViewState.Loading -> {
                            loadingFragmentManager.showLoading(this@CardActivationConfirmFragment)
                        }

                        is CardActivationConfirmViewModel.ViewState.Idle -> {
                            loadingFragmentManager.hideLoading(this@CardActivationConfirmFragment)
                        }

                        is CardActivationConfirmViewModel.ViewState.Failure -> {
                            showErrorMessage(stringProvider.localize(state.description))
                        }

                        is CardActivationConfirmViewModel.ViewState.Hidden -> {
                            // Hidden passes no message to the error handler.
                            showErrorMessage(null)
                        }
                        is CardActivationConfirmViewModel.ViewState.CountryError ->{
                            // Country errors build their message from a verification model created
                            // with a null argument.
                            showErrorMessage(cardErrorHandler.toVerificationModel(null).toMessage())
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    when (state) {
                        is SharedActivateCardViewModel.ViewState.Data -> {
                            showCard(state.data)
                        }
                        is SharedActivateCardViewModel.ViewState.Error -> {
                            errorHandler.showGenericError(this@CardActivationConfirmFragment)
                        }
                        // Initial is ignored; nothing is drawn until data or an error arrives.
                        SharedActivateCardViewModel.ViewState.Initial -> {}
                    }
                }
        }
        // Runs on each view creation, after both state collectors are launched, so the card is
        // requested again whenever the view is recreated.
        sharedViewModel.loadCardData()
    }

    /**
     * One colour is chosen and applied to the pan, date and name; for example isHighlight true
     * gives highlightedText for all three, false gives defaultText.
     */
    private fun showCard(cardData: CardData) = with(binding) {
        val colorId = getColorCompat(
            if (cardData.isHighlight) {
                ColorIds.highlightedText
            } else {
                ColorIds.defaultText
            }
        )

        cardPan.text = cardData.cardNumber.maskCardNumber()
        cardPan.setTextColor(colorId)

        // The prefix style is applied only when maskCardNumber produced bullet characters, so an
        // unmasked number keeps plain styling.
        if (cardPan.text.contains("•")) {
            applyPanPrefixStyle(cardPan)
        }

        // The logo is loaded from an absolute URL into cardLogo, with cardPlaceholder as the
        // fallback drawable.
        imageManager.loadImage(cardData.cardAbsoluteUrl,
            ImageManager.ResType.URL_ABSOLUTE,
            cardLogo,
            DrawableIds.cardPlaceholder)

        cardDate.setTextColor(colorId)
        // The expiry date is formatted as month and year only, using the MMYY pattern and the
        // localized strings.
        cardDate.text = timeManager.formatDateText(
            cardData.expirationDate,
            TimeManager.TimeFormat.MMYY,
            stringProvider
        )

        cardName.setTextColor(colorId)
        cardName.text = cardData.ownerName
    }

    /**
     * Every error branch funnels through here, so all of them go to the same generic error display
     * on this fragment.
     */
    private fun showErrorMessage(message: CharSequence?) {
        errorHandler.showGenericError(this@CardActivationConfirmFragment, message)
    }
}
