/*
 * Shows one real-time offer as a bottom-sheet interstitial. The offer comes either from the offer
 * property set by the host or from the uiState of the activity-scoped view model, and bindOffer
 * fills in the text, the media and up to two buttons from its Render.Interstitial. Every click,
 * whether on a button or on the media view, goes through trackAndNavigate. That method records the
 * button id, hands the action to the injected handler and, when an action exists, asks the view
 * model to close the sheet. Injection in onAttach must run before the view model delegate is first
 * read, because the delegate's factory is a lateinit field.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.ColorIds
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.config.SettingsStore
import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.di.RealTimeOfferInjector
import app.resources5.LocalizedStrings
import app.text9.SafeLinkMovementMethod
import app.viewmodel2.ViewModelFactory
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.view.button.ActionLinkState
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds
import com.calnono.one.lanvodex.ui.LanvoDexViewIds
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.TextFormatter
import com.calnono.one.lanvodex.ui.databinding.ViewRtoBottomSheetInterstitialBinding
import com.calnono.one.lanvodex.ui.feature.interstitial.TemplateType
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mediatype.MediaType
import mediatype.VideoState
import mediatype.isAutoPlayVideoEnabled
import mediatype.resolveMediaType
import mediatype.setupVideo
import component.ComponentProvider
import lanvodex.action.RealTimeOfferActionHandler
import ui.resources2.DrawableIds

class BottomSheetInterstitialFragment : Fragment(LanvoDexLayoutIds.viewRtoBottomSheetInterstitial) {
    private val binding by FragmentViewBindingDelegate(this, ViewRtoBottomSheetInterstitialBinding::class.java)
    /**
     * Scoped to the activity, so every fragment that reads this delegate in the same activity
     * shares one view model and its uiState; the factory lambda runs only on first access.
     */
    private val viewModel: BottomSheetInterstitialViewModel by activityViewModels {
        viewModelFactory
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var imageManager: ImageManager
    @Inject
    lateinit var navigator: RealTimeOfferActionHandler
    @Inject
    lateinit var lottieProvider: SettingsStore

    @Inject
    lateinit var translator: LocalizedStrings
    @Inject
    lateinit var htmlFormatter: TextFormatter

    /**
     * Host callbacks and the offer are plain properties, not stored in arguments, so they are null
     * again after the fragment is recreated; in that case onViewCreated falls back to the view
     * model lookup by id.
     */
    var closeAction: ((RealTimeOffer, Render) -> Unit)? = null
    var showCloseAction: (() -> Unit)? = null
    var listener: RealTimeOfferView.FeedBackListener? = null
    var offer: RealTimeOffer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? RealTimeOfferInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
            )
        // Fills the lateinit fields, including viewModelFactory, which the viewModel delegate
        // reads on first access in onViewCreated.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before either bind path, so a Ready state from the view model
        // can also bind the offer.
        setupObservers()
        // Without an offer id argument there is nothing to show, so the view model is told to
        // close the sheet and the rest of setup is skipped.
        val offerId = arguments?.getString(INTERSTITIAL_OFFER_ID)?:run{
            updateAfterAction()
            return@onViewCreated
        }
        val offerData = offer
        if (offerData != null) {
            bindOffer(offerData) 
        } else {
            // A non-null result is not bound here; on this path only the uiState observer calls
            // bindOffer. A null result closes the sheet.
            val fallbackOffer = viewModel.getOfferBottomSheetInterstitial(offerId)
            if (fallbackOffer == null) {
                updateAfterAction()
            }
        }
    }

    /**
     * Called once the image has loaded: hides the spinner and the image error view and leaves the
     * image visible.
     */
    private fun showImageContent(binding: ViewRtoBottomSheetInterstitialBinding) {
        binding.loader.setGone()
        binding.firstMediaError.root.setGone()
    }

    private fun showFallback(binding: ViewRtoBottomSheetInterstitialBinding) {
        binding.firstMediaError.root.setVisible()
        binding.loader.setGone()
        binding.image.setGone()
    }

    /**
     * Shows the spinner before the request starts; the ImageManager callbacks later switch to
     * either the image content or the fallback view.
     */
    private fun loadImage(
        realTimeOfferInterstitial: Render.Interstitial,
        binding: ViewRtoBottomSheetInterstitialBinding
    ) {
        binding.loader.setVisible()
        realTimeOfferInterstitial.mediaUrl?.let { mediaUrl ->
            binding.image.setVisible()
            imageManager.loadImage(mediaUrl = mediaUrl,
                resType = ImageManager.ResType.URL_ABSOLUTE,
                view = binding.image,
                onImageLoaded = { showImageContent(binding) },
                onImageLoadError = { showFallback(binding) })
        }
    }

    private fun loadAnimation(
        realTimeOfferInterstitial: Render.Interstitial,
        binding: ViewRtoBottomSheetInterstitialBinding
    ) {
        realTimeOfferInterstitial.mediaUrl?.let { mediaUrl ->
            binding.video.setVisible()
            binding.video.setupVideo(
                closeButton = binding.closeButton,
                mediaUrl = mediaUrl,
                isAutoPlayVideoEnabled = lottieProvider.isAutoPlayVideoEnabled(),
                state = {
                    onAnimationState(binding, state = it)
                }
            )
        }
    }

    /**
     * Maps each video state to the spinner and the second error view: loading shows only the
     * spinner, ready hides both, and error shows only the error view.
     */
    private fun onAnimationState(
        binding: ViewRtoBottomSheetInterstitialBinding,
        state: VideoState
    ) = when (state) {
        VideoState.LoadingState -> {
            binding.secondMediaError.root.setGone()
            binding.loader.setVisible()
        }

        VideoState.ReadyState -> {
            binding.loader.setGone()
            binding.secondMediaError.root.setGone()
        }

        VideoState.ErrorState -> {
            binding.loader.setGone()
            binding.secondMediaError.root.setVisible()
        }
    }

    /**
     * Requires renderType to be Render.Interstitial; any other type makes the cast throw. Only
     * lists of exactly one or two buttons are wired; any other size leaves both controls without a
     * click action.
     */
    private fun bindButtons(realTimeOfferModel: RealTimeOffer) {
        val realTimeOfferInterstitial = realTimeOfferModel.renderType as Render.Interstitial
        val buttons = realTimeOfferInterstitial.buttons?.toList() ?: emptyList()
        // The host closeAction callback runs on each bind, before the buttons are wired, with the
        // offer and its interstitial.
        closeAction?.invoke(realTimeOfferModel, realTimeOfferInterstitial)
        binding.apply {
            when (buttons.size) {
                1 -> {
                    actionButton.labelTitle = buttons.first().title
                    // The single button reports its id, then the main action, then tracks and
                    // navigates with its own action.
                    actionButton.setClickAction {
                        listener?.onOfferActionWithId(
                            idAction = buttons.first().id,
                            offer = realTimeOfferModel,
                            interstitial = realTimeOfferInterstitial
                        )
                        listener?.onOfferMainAction(realTimeOfferModel, realTimeOfferInterstitial)
                        trackAndNavigate(
                            buttonID = buttons.first().id,
                            id = realTimeOfferModel.id,
                            action = buttons.first().action
                        )
                    }
                }

                2 -> {
                    with(actionButton) {
                        setLabelTitle(buttons.first().title)
                        setClickAction {
                            listener?.onOfferActionWithId(
                                idAction = buttons.first().id,
                                offer = realTimeOfferModel,
                                interstitial = realTimeOfferInterstitial
                            )
                            listener?.onOfferMainAction(realTimeOfferModel, realTimeOfferInterstitial)
                            trackAndNavigate(
                                buttonID = buttons.first().id,
                                id = realTimeOfferModel.id,
                                action = buttons.first().action
                            )
                        }
                    }
                    // With two buttons, the first drives the action button and counts as the main
                    // action, and the last drives the text link, which does not call
                    // onOfferMainAction.
                    actionLink.apply {
                        setText(buttons.last().title.orEmpty().plainToAnnotatedString())
                        setClickAction {
                            listener?.onOfferActionWithId(
                                idAction = buttons.last().id,
                                offer = realTimeOfferModel,
                                interstitial = realTimeOfferInterstitial
                            )
                            trackAndNavigate(
                                buttonID = buttons.last().id,
                                id = realTimeOfferModel.id,
                                action = buttons.last().action
                            )

                        }
                    }
                }
            }
        }
    }

    private fun bindOffer(realTimeOfferModel: RealTimeOffer) {
        val realTimeOfferInterstitial = realTimeOfferModel.renderType as Render.Interstitial
        // Only the template twelve variant gets the tinted close button, the restyled title and
        // the restyled action link, and they are applied before the content is bound.
        if (realTimeOfferInterstitial.template == TemplateType.BOTTOM_SHEET_INTERSTITIAL_TWELVE.value) {
            tintCloseButton()
            styleTitle()
            styleActionLink()
        }
        bindButtons(realTimeOfferModel)
        binding.apply {
            // topTitle is shown in the description view and description in the title view; blank
            // or null values leave the view's visibility as the layout set it.
            realTimeOfferInterstitial.topTitle?.takeIf { it.isNotBlank() }?.let {
                description.visibility = View.VISIBLE
                description.text = translator.localizeText(it)
            }
            realTimeOfferInterstitial.description?.takeIf { it.isNotBlank() }?.let {
                title.visibility = View.VISIBLE
                title.text = htmlFormatter.formatText(it)
                // The formatted description may contain links, so a link movement method is needed
                // for taps on them to work.
                title.movementMethod = SafeLinkMovementMethod.getInstance()
            }
            // The media URL decides the branch: images and GIFs use ImageManager, video uses
            // setupVideo, and no media only reveals the spacer. Both media views also trigger the
            // offer's main action when tapped.
            when (realTimeOfferInterstitial.mediaUrl.resolveMediaType()) {
                MediaType.ImageType, MediaType.GifType -> {
                    loadImage(
                        realTimeOfferInterstitial = realTimeOfferInterstitial,
                        binding = this
                    )
                    setClickListener(
                        handledView = image,
                        realTimeOfferModel = realTimeOfferModel,
                        realTimeOfferInterstitial = realTimeOfferInterstitial
                    )
                }

                MediaType.VideoType -> {
                    loadAnimation(
                        realTimeOfferInterstitial = realTimeOfferInterstitial,
                        binding = this
                    )
                    setClickListener(
                        handledView = video,
                        realTimeOfferModel = realTimeOfferModel,
                        realTimeOfferInterstitial = realTimeOfferInterstitial
                    )
                }

                MediaType.NullType -> {
                    spacer.visibility = View.VISIBLE
                }
            }
        }
        if (realTimeOfferInterstitial.closeAction != null) {
            showCloseAction?.invoke()
        }
        with(binding) {
            // A null button list counts as zero. Only one or two buttons reveal the footer; other
            // counts leave the visibility of these views untouched.
            when (realTimeOfferInterstitial.buttons?.size ?: 0) {
                1 -> {
                    actionButton.visibility = View.VISIBLE
                    footer.visibility = View.VISIBLE
                }

                2 -> {
                    actionButton.visibility = View.VISIBLE
                    actionLink.visibility = View.VISIBLE
                    footer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Media taps pass an empty buttonID, so the stored selection is empty for them.
     */
    private fun trackAndNavigate(
        buttonID: String,
        id: String,
        action: OfferAction?
    ) {
        viewModel.storeSelectedInterstitialButton(selectedId = buttonID)
        navigator.handleAction(
            offerId = id,
            action = action,
            parentFragmentManager = requireParentFragment().parentFragmentManager
        )
        // The sheet closes after a click only when an action is present; a null action leaves it
        // open.
        action?.let {
            updateAfterAction(true)
        }
    }

    /**
     * The default false is used when the sheet closes without a user action, such as a missing id
     * or offer.
     */
    private fun updateAfterAction(isAfterAction: Boolean = false) {
        viewModel.closeBottomSheetInterstitial(isAfterAction)
    }

    private fun styleActionLink() {
        binding.actionLink.apply {
            setIconDrawable(getDrawableCompat(DrawableIds.actionLinkIcon))
            setState(ActionLinkState.RIGHT_SECONDARY)
        }
    }

    private fun tintCloseButton() {
        // The close button belongs to the parent fragment's view, not this binding; if that view
        // or button is missing, nothing is tinted.
        requireParentFragment().view
            ?.findViewById<ImageButton>(LanvoDexViewIds.bottomSheetCloseButton)
            ?.setColorFilter(
                ContextCompat.getColor(requireContext(), ColorIds.closeButtonTint),
                PorterDuff.Mode.SRC_IN
            )
    }

    private fun styleTitle() {
        binding.description.run {
            setTextColor(ContextCompat.getColor(requireContext(), ColorIds.titleTextColor))
            textSize = TITLE_TEXT_SP
            // Extra spacing is the gap between the 32sp target and the current line height. For
            // example, if 32sp converts to 96 px and lineHeight is 84 px, extra is 12 px, so each
            // line is spaced 96 px apart.
            val extra = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                TITLE_LINE_SPACING_SP,
                resources.displayMetrics
            ) - lineHeight
            setLineSpacing(extra, 1f)
            gravity = Gravity.START
        }
        binding.title.gravity = Gravity.START
    }

    private fun setClickListener(
        handledView: View,
        realTimeOfferModel: RealTimeOffer,
        realTimeOfferInterstitial: Render.Interstitial
    ) {
        // The throttled listener keeps rapid repeated taps from each starting navigation.
        handledView.setDefaultThrottledClickListener {
            listener?.onOfferMainAction(realTimeOfferModel, realTimeOfferInterstitial)
            trackAndNavigate(
                buttonID = "",
                id = realTimeOfferModel.id,
                action = realTimeOfferInterstitial.action
            )
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle)
                .onEach { uiState ->
                    when (uiState) {
                        is BottomSheetInterstitialUiState.Ready -> bindOffer(uiState.realTimeOfferModel)
                        else -> Unit
                    }
                }
                .collect()
        }
    }

    companion object {
        private const val INTERSTITIAL_OFFER_ID = "INTERSTITIAL_OFFER_ID"
        private const val TITLE_TEXT_SP = 24f
        private const val TITLE_LINE_SPACING_SP = 32f

        /**
         * The offer id goes into the arguments bundle, which survives recreation, unlike the offer
         * property.
         */
        fun newInstance(
            offerId: String
        ): BottomSheetInterstitialFragment {
            return BottomSheetInterstitialFragment().apply {
                arguments = Bundle().apply {
                    putString(INTERSTITIAL_OFFER_ID, offerId)
                }
            }
        }
    }
}
