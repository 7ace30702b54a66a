/*
 * Shows the final "thank you" step of card activation. It renders the activated card's details, a
 * carousel of offers and one personalize button. Two view models feed it through state collectors.
 * The activity-scoped shared model supplies the card data. The fragment-scoped summary model
 * supplies loading, errors, offers and a chain of availability checks: card boarding is checked
 * first, and only when it is unavailable is the PIN request checked. Back press, the toolbar
 * actions and the personalize button end the operative through `operativeView`, while an offer
 * click navigates through `navigationCommands` instead.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.card2.CardData
import app.cards.injection.CardsComponent
import app.cards.resources.LayoutIds
import app.cards.tracker.CardsTracker
import app.common.view.getColorCompat
import component.ComponentProvider
import app.datetime.formatDateText
import app.navigation30.NavigationSource
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.stepper.Step
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.databinding.CardActivationSummaryFragmentBinding
import com.calnono.one.cards.ui.feature.operative.activate.SharedActivateCardViewModel
import com.calnono.one.cards.ui.feature.operative.activate.maskCardNumber
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import javax.inject.Inject
import operative.flow.OperativeState

/**
 * Acts as a `Step` in the activation flow and as a `BackPressHandler`, so the host routes back
 * presses here before its own handling.
 */
class CardActivationSummaryFragment :
    Fragment(LayoutIds.card_activation_summary_fragment), BackPressHandler, Step {

    private val binding: CardActivationSummaryFragmentBinding by FragmentViewBindingDelegate(
        this,
        CardActivationSummaryFragmentBinding::class.java,
    )
    /**
     * Resolved from the activity's view model store, so this fragment ends the same operative
     * instance that the hosting flow observes.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Activity-scoped, so its card data state is shared with other fragments of the same activity;
     * the summary model below lives only as long as this fragment.
     */
    private val sharedActivateCardViewModel: SharedActivateCardViewModel by activityViewModels { viewModelFactory }
    private val summaryViewModel: CardActivationSummaryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigationSource: NavigationSource

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var cardsTracker: CardsTracker

    /**
     * Returning true consumes the press, so back always ends the whole operative instead of
     * popping to an earlier step.
     */
    override fun handlesBackPress(): Boolean {
        finishOperative()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            // `error` throws an `IllegalStateException`, so after this branch `component` is
            // smart-cast to non-null; injection must finish here because every `lateinit` field is
            // used from `onViewCreated` on.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered before the two requests are started, and `setUpObservers`
        // itself ends by asking the shared model to load card data.
        setUpObservers()
        summaryViewModel.getOffers()
        summaryViewModel.checkCardBoardingAvailability()
        // Only the text is set here; whether this message is shown is decided later by the
        // `CardBoardingAvailability` state.
        binding.e.text = localizedStrings.getString(ResourceIds.cards_activation_card_thanks_message_card_boarding_available)
        cardsTracker.trackScreenWithDefaults(CardsTrackerTag.ActivateCard.CARDS_ACTIVATE_THANK_YOU_SCREEN)
    }

    /**
     * The toolbar is cast safely, so nothing happens when no toolbar is present. When card
     * boarding is available, the close button is hidden and replaced by a "later" text action that
     * also ends the operative.
     */
    private fun updateToolbar(isCardBoardingAvailable: Boolean) =
        (toolbarManager.toolbar as GenericToolbar?)?.apply {
            setCloseButtonVisible(!isCardBoardingAvailable)
            toolbarManager.setBackAction(viewOwner = this@CardActivationSummaryFragment) {
                finishOperative()
            }
            if (isCardBoardingAvailable) {
                setCloseText(
                    localizedStrings.getString(ResourceIds.cards_activation_later_button),
                ) {
                    finishOperative()
                }
            }
        }

    private fun setUpObservers() {
        sharedActivateCardViewModel.state.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                // The initial state renders nothing and waits for `Data` or `Error`.
                SharedActivateCardViewModel.ViewState.Initial -> { /* nothing is done here */ }
                is SharedActivateCardViewModel.ViewState.Data -> showCardData(it.data)
                is SharedActivateCardViewModel.ViewState.Error -> {
                    errorHandler.showGenericError(this@CardActivationSummaryFragment)
                }
            }
        }

        summaryViewModel.state.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is CardActivationSummaryViewModel.ViewState.Loading -> {
                    loadingFragmentManager.showLoading(this@CardActivationSummaryFragment)
                }

                is CardActivationSummaryViewModel.ViewState.Success -> {
                    showOffers(it.offers)
                }

                is CardActivationSummaryViewModel.ViewState.GlobalError -> {
                    errorHandler.handleError(
                        this@CardActivationSummaryFragment,
                        it.errorType,
                    )
                }

                is CardActivationSummaryViewModel.ViewState.Failure -> {
                    errorHandler.showGenericError(
                        this@CardActivationSummaryFragment,
                        localizedStrings.localize(it.description)?.toString() ?: "",
                    )
                }

                is CardActivationSummaryViewModel.ViewState.Idle -> {
                    loadingFragmentManager.hideLoading(this@CardActivationSummaryFragment)
                }

                is CardActivationSummaryViewModel.ViewState.CardBoardingAvailability -> {
                    // A positive result shows a button that leads to tertiary navigation. A
                    // negative result does not show a button yet: it starts the PIN check, whose
                    // `PinRequestAvailability` state decides the button.
                    if (it.isActionAvailable) {
                        showPersonalizeButton(
                            it.buttonText,
                            navigationSource.tertiaryNavigation,
                        )
                    } else {
                        summaryViewModel.checkPinRequestAvailability()
                    }
                    // The thanks message is tied to the same flag, so it is visible only when card
                    // boarding is available.
                    binding.e.isVisible = it.isActionAvailable
                    updateToolbar(it.isActionAvailable)
                }

                is CardActivationSummaryViewModel.ViewState.PinRequestAvailability -> {
                    if (it.isActionAvailable) {
                        showPersonalizeButton(
                            it.buttonText,
                            navigationSource.tertiaryNavigation,
                        )
                    } else {
                        // With neither action available, the button shows the PIN-done text and a
                        // null destination, so tapping it just ends the operative.
                        showPersonalizeButton(ResourceIds.cards_pin_done, null)
                    }
                }
            }
        }

        sharedActivateCardViewModel.loadCardData()
    }

    /**
     * The personalize event is tracked only when a destination exists, so the PIN-done fallback is
     * never tracked. Each call replaces the previous click listener.
     */
    private fun showPersonalizeButton(text: Int, destination: InternalNavigation?) {
        destination?.let {
            cardsTracker.trackEvent(
                CardsTrackerTag.ActivateCard.Event.CARD_ACTIVATE_PERSONALIZE_EVENT,
                CardsTrackerTag.ActivateCard.Dimension.CARD_ACTIVATE_PERSONALIZE_DIMEN
            )
        }
        binding.d.text = localizedStrings.getString(text)
        binding.d.setOnClickListener {
            // Ending with the destination hands it to the operative's ended state; a null
            // destination gives a plain end.
            operativeView.endWith(
                OperativeState.Ended(destination),
            )
        }
    }

    private fun finishOperative() {
        operativeView.endWith(OperativeState.Ended())
    }

    /**
     * Styling waits until the view has been laid out with a non-zero size. The listener removes
     * itself at that point, so it runs once per call.
     */
    private fun styleMaskedNumber() {
        binding.k.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)

                            (this@apply as TextView).run {
                                // Marks the prefix before the first digit. For a text such as
                                // "•••• 1234", `firstDigit` is 5, so indices 0–4 get the spans.
                                val firstDigit = text.indexOfFirst { it.isDigit() }
                                val text = SpannableStringBuilder(text)

                                // Makes the prefix 1.25 times the normal size, and the next span
                                // makes it bold.
                                text.setSpan(
                                    RelativeSizeSpan(1.25f),
                                    0,
                                    firstDigit,
                                    0,
                                )
                                text.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    firstDigit,
                                    0,
                                )
                                this.text = text
                            }
                        }
                    }
                },
            )
        }
    }

    private fun showCardData(cardData: CardData) {
        // One colour is picked from `isHighlight` and applied to the number, expiry and owner name
        // alike.
        val color = getColorCompat(
            if (cardData.isHighlight) {
                ColorIds.highlightedText
            } else {
                ColorIds.defaultText
            }
        )

        binding.k.text = cardData.pan.maskCardNumber()
        binding.k.setTextColor(color)
        // Styling runs only when masking produced bullet characters.
        if (binding.k.text.contains("•")) {
            styleMaskedNumber()
        }

        // Loads the card image from an absolute URL into `binding.h`, passing the card placeholder
        // drawable along.
        imageManager.loadImage(
            cardData.cardAbsoluteUrl,
            ImageManager.ResType.URL_ABSOLUTE,
            binding.h,
            DrawableIds.cardPlaceholder
        )

        binding.i.setTextColor(color)
        // The expiry date is formatted as month and year.
        binding.i.text = timeManager.formatDateText(
            cardData.expirationDate,
            TimeManager.TimeFormat.MMYY,
            localizedStrings = localizedStrings,
        )

        binding.j.setTextColor(color)
        binding.j.text = cardData.ownerName
    }

    /**
     * Every `Success` state rebuilds both the layout manager and the adapter from the given list.
     * An empty list yields an empty carousel.
     */
    private fun showOffers(offers: List<GartaZaTipModel>) {
        with(binding.c) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        val listItems = offers.map { offer ->
            CarouselOfferItem(offer.icon, offer.offerId)
        }
        // A click opens the offer screen with whatever value the adapter passes back for the
        // clicked item. This does not end the operative.
        binding.c.adapter = CarouselOffersAdapter(
            offers = listItems,
            onOfferClicked = {
                navigationCommands.goTo(
                    CoreNavigation.OPEN_OFFER,
                    OfferInput(it),
                )
            },
            imageManager = imageManager,
        )
    }
}
