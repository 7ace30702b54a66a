/*
 * Shows a fullscreen real-time offer interstitial and turns its clicks into offer actions.
 * Dependencies are injected in onAttach. onViewCreated then either paints an offer handed in
 * through setOffer or asks the view model to load one by the id in the arguments, and the view
 * model's state flow later feeds paintView. paintView styles the texts, loads an image, GIF or
 * video, adjusts the layout when content is sparse, and shows the button layout that matches the
 * button count. Every click ends in internalHandleAction, which records the button, may track a
 * feedback click, hands the action to the action handler and, for a non-null action, asks the
 * activity-scoped container view model to close the interstitial.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial

import lanvodex.action.RealTimeOfferActionHandler
import analytics.RealTimeOffersTracker
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.button.ActionLinkState
import com.calnono.one.components.extension.setVerticalBias
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import app.lanvodex.OfferAction2
import app.lanvodex.RealTimeOffer as RealTimeOfferModel
import app.lanvodex.Render
import app.lanvodex.RtoButton
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds
import com.calnono.one.lanvodex.ui.TextFormatter
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.databinding.ViewRtoInterstitialBinding
import com.calnono.one.lanvodex.ui.databinding.ViewRtoInterstitialThreeButtonsBinding
import com.calnono.one.lanvodex.ui.databinding.ViewRtoInterstitialTwoButtonsBinding
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerViewModel
import injection.config.ApplicationComponentProvider
import app.viewmodel2.ViewModelFactory
import ui.resources2.DrawableIds
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.text9.SafeLinkMovementMethod
import app.config.SettingsStore as StringLoader
import localization.StringFormatter
import mediatype.MediaType2
import mediatype.VideoState
import mediatype.resolveMediaType
import mediatype.getInterstitialCloseDelay
import mediatype.isAutoPlayVideoEnabled
import mediatype.showViewAfterDelay
import mediatype.setupVideo
import app.activity.result.ColorIds
import accessibility.plainToAnnotatedString
import app.common.view.dpToRoundedPixels
import app.common.view.getDrawableCompat
import app.common.view.isFontScalingEnabled
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import views.setGone
import views.setVisible

/**
 * Presents an interstitial fullscreen that allows more than one action
 */
class RealTimeOfferInterstitialFragment : Fragment(LanvoDexLayoutIds.viewRtoInterstitial) {

    /**
     * Carries out the action of each click for the offer id. Like every injected field here it is
     * set in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var actionHandler: RealTimeOfferActionHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    /**
     * Only read through the getInterstitialCloseDelay and isAutoPlayVideoEnabled extensions, for
     * the close-button delay and the video autoplay flag.
     */
    @Inject
    lateinit var fileLoader: StringLoader

    /**
     * Localizes the top title and the subtitle before they are shown.
     */
    @Inject
    lateinit var textFormatter: StringFormatter

    /**
     * Formats the description text placed in bodyText.
     */
    @Inject
    lateinit var amountFormatter: TextFormatter

    @Inject
    lateinit var analyticsTracker: RealTimeOffersTracker

    /**
     * Optional callback, told about close and button clicks before the matching action is handed
     * to internalHandleAction; when null those notifications are skipped.
     */
    private var listener: RealTimeOfferView.FeedBackListener? = null

    /**
     * Scoped to this fragment: loads the offer by id, exposes state and effects, and stores the
     * selected button id.
     */
    val viewModel: RealTimeOfferInterstitialViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it is shared with the container; this fragment only calls
     * closeInterstitial on it.
     */
    private val containerViewModel: RealTimeOfferInterstitialContainerViewModel by activityViewModels { viewModelFactory }

    /**
     * Main layout: texts, close button, the two image views, video view, loaders and error views.
     */
    private val binding by FragmentViewBindingDelegate(this, ViewRtoInterstitialBinding::class.java)
    /**
     * Holds the first, second and link buttons used when the offer has exactly three buttons.
     */
    private val bindingThreeButtons by FragmentViewBindingDelegate(this, ViewRtoInterstitialThreeButtonsBinding::class.java)
    /**
     * Holds the two buttons used for one or two offer buttons; a single button goes into
     * secondButton.
     */
    private val bindingTwoButtons by FragmentViewBindingDelegate(this, ViewRtoInterstitialTwoButtonsBinding::class.java)

    /**
     * Offer given directly by the caller; when present at view creation it is painted at once and
     * no load request is made.
     */
    private var pendingOffer: RealTimeOfferModel? = null

    /**
     * Must be set before the user clicks, since each click reads the current listener.
     */
    fun setFeedBackListener(listener: RealTimeOfferView.FeedBackListener) {
        this.listener = listener
    }

    /**
     * Only read in onViewCreated, so it must be called before the view is created to take effect.
     */
    fun setOffer(offer: RealTimeOfferModel) {
        pendingOffer = offer
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context must implement ApplicationComponentProvider and its component
        // must also be a RealTimeOfferInjector; otherwise the sequence is empty and the run block
        // fails.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ApplicationComponentProvider)?.provideComponent() as? RealTimeOfferInjector }
            .firstOrNull()
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching fails when the bindings are
                // missing.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs in onAttach, before onViewCreated, so every injected field is ready when the view
        // is built.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are started before any loading, so the state produced by getOfferInterstitial
        // reaches paintView.
        setObservers()
        // A missing id means there is nothing to show: the container is told to close without
        // navigation and nothing is painted.
        val offerId = arguments?.getString(INTERSTITIAL_OFFER_ID)
        if (offerId == null) {
            updateNavigation(hasNavigation = false)
            return
        }

        // also returns the non-null offer, so the elvis branch runs only when pendingOffer is
        // null; in that case the loaded offer arrives later through viewModel.state.
        pendingOffer?.also(::paintView) ?: viewModel.getOfferInterstitial(offerId = offerId)
    }

    /**
     * Sets the interstitial loading behaviour and viewModel events
     */
    private fun setObservers() {
        // Effects are collected only while the view lifecycle is started and stop when the view is
        // destroyed.
        viewModel.effects.onEach(::renderViewModelEvent)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null states are dropped, so nothing is painted until an offer has been emitted.
        viewModel.state
            .filterNotNull()
            .flowWithLifecycle(lifecycle)
            .onEach(::paintView)
            .launchIn(lifecycleScope)
    }

    /**
     * Renders the interstitial content of the given offer
     */
    private fun paintView(realTimeOfferModel: RealTimeOfferModel) {
        // The offer must use the interstitial render type; any other type throws
        // ClassCastException here and in bindButtons.
        val realTimeOfferInterstitial = realTimeOfferModel.renderType as Render.Interstitial

        // Only the template whose value matches INTERSTITIAL_ELEVEN gets the tinted close icon,
        // the larger start-aligned title and the arrow link style.
        if (realTimeOfferInterstitial.template == TemplateType.INTERSTITIAL_ELEVEN.value) {
            tintLogo()
            styleTitle()
            styleSecondaryLink()
        }

        // Buttons are bound before their visibility is chosen further below, so only the buttons
        // that match the count are shown.
        bindButtons(realTimeOfferModel)

        with(binding) {
            // The top title goes into footerText; without one that view is removed from the
            // layout.
            realTimeOfferInterstitial.topTitle?.let {
                footerText.text = textFormatter.localizeText(it)
            } ?: run {
                footerText.visibility = View.GONE
            }

            // A colour is applied only when it is non-blank, and it must be in a form
            // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
            // IllegalArgumentException.
            realTimeOfferInterstitial.topTitleTextColor.takeUnless { it.isNullOrBlank() }?.let {
                footerText.setTextColor(Color.parseColor(it))
            }

            // The close button appears only when a close action exists, after the delay read from
            // the settings store.
            realTimeOfferInterstitial.closeAction?.let {
                closeButton.showViewAfterDelay(fileLoader.getInterstitialCloseDelay())
            }

            // The media kind decides which view is loaded and made clickable; NullType loads
            // nothing and adds no media click.
            val fileType = realTimeOfferInterstitial.mediaUrl.resolveMediaType()
            when (fileType) {
                MediaType2.ImageType, MediaType2.GifType -> {
                    loadInterstitialImage(realTimeOfferInterstitial, binding)
                    setInterstitialClick(firstImage, realTimeOfferModel, realTimeOfferInterstitial)
                }
                MediaType2.VideoType -> {
                    loadRemoteIcon(realTimeOfferInterstitial, binding)
                    setInterstitialClick(videoView, realTimeOfferModel, realTimeOfferInterstitial)
                }
                MediaType2.NullType -> {}
            }
            // Order matters: centering applies first, bindTemplateImage then decides between
            // firstImage and secondImage, and hideEmptyImages last re-centres views when the texts
            // are empty.
            centerImageIfNoText(realTimeOfferInterstitial, fileType, binding)
            bindTemplateImage(realTimeOfferInterstitial, fileType, binding)
            hideEmptyImages(realTimeOfferInterstitial, fileType, binding)

            // A blank subtitle hides titleText, but its text is still set; a null subtitle only
            // hides it.
            realTimeOfferInterstitial.subtitle?.let {
                if (it.trim().isEmpty()) {
                    titleText.visibility = View.GONE
                }
                titleText.text = textFormatter.localizeText(it)
            } ?: kotlin.run {
                titleText.visibility = View.GONE
            }

            realTimeOfferInterstitial.subtitleTextColor?.takeUnless {
                it.isBlank()
            }?.let {
                titleText.setTextColor(Color.parseColor(it))
            }

            // The description is passed through amountFormatter instead of the localizer used for
            // the titles.
            realTimeOfferInterstitial.description?.let {
                bodyText.text = amountFormatter.formatText(it)
            } ?: kotlin.run {
                bodyText.visibility = View.GONE
            }

            // Picks which layout's buttons are visible. For example, two buttons show both
            // two-button views and hide the three-button set, while zero buttons or four or more
            // hide every button.
            val buttonsAmount = realTimeOfferInterstitial.buttons?.size ?: 0
            when (buttonsAmount) {
                1 -> {
                    setGone(bindingTwoButtons.firstButton)
                    setVisible(bindingTwoButtons.secondButton)
                    setGone(bindingThreeButtons.firstButton)
                    setGone(bindingThreeButtons.secondButton)
                    setGone(bindingThreeButtons.linkButton)
                }
                2 -> {
                    setVisible(bindingTwoButtons.firstButton)
                    setVisible(bindingTwoButtons.secondButton)
                    setGone(bindingThreeButtons.firstButton)
                    setGone(bindingThreeButtons.secondButton)
                    setGone(bindingThreeButtons.linkButton)
                }
                3 -> {
                    setVisible(bindingThreeButtons.firstButton)
                    setVisible(bindingThreeButtons.secondButton)
                    setVisible(bindingThreeButtons.linkButton)
                    setGone(bindingTwoButtons.firstButton)
                    setGone(bindingTwoButtons.secondButton)
                }
                else -> {
                    setGone(bindingThreeButtons.firstButton)
                    setGone(bindingThreeButtons.secondButton)
                    setGone(bindingThreeButtons.linkButton)
                    setGone(bindingTwoButtons.firstButton)
                    setGone(bindingTwoButtons.secondButton)
                }
            }
        }
    }

    /**
     * Sets the close click, the body links and binds the buttons according to their amount
     */
    private fun bindButtons(realTimeOfferModel: RealTimeOfferModel) {
        // A null button list is treated as empty, so no button gets bound.
        val realTimeOfferInterstitial = realTimeOfferModel.renderType as Render.Interstitial
        val buttons = realTimeOfferInterstitial.buttons ?: emptyList()

        with(binding) {
            // Closing first notifies the listener, then runs the close action with an empty button
            // id.
            closeButton.setDefaultThrottledClickListener {
                listener?.onCloseOffer(realTimeOfferModel, realTimeOfferInterstitial)
                internalHandleAction("", realTimeOfferModel, realTimeOfferInterstitial.closeAction)
            }
            // Lets links inside the formatted description be tapped.
            bodyText.movementMethod = SafeLinkMovementMethod.getInstance()
        }

        // Only counts of one to three are bound; any other count leaves every button without a
        // click handler.
        when (buttons.size) {
            1 -> bindSingleButton(buttons, realTimeOfferModel, realTimeOfferInterstitial)
            2 -> bindTwoButtons(buttons, realTimeOfferModel, realTimeOfferInterstitial)
            3 -> bindThreeButtons(buttons, realTimeOfferModel, realTimeOfferInterstitial)
        }
    }

    /**
     * Shared click path for every offer button: the listener receives the button id first, then
     * the button's own action runs.
     */
    private fun getInterstitialActionOrFinish(
        button: RtoButton,
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferInterstitial: Render.Interstitial,
    ) {
        listener?.onOfferActionWithId(button.id, realTimeOfferModel, realTimeOfferInterstitial)
        internalHandleAction(button.id, realTimeOfferModel, button.action)
    }

    /**
     * A single button is placed in the second view of the two-button layout, which matches the
     * count-1 branch in paintView that shows only that view.
     */
    private fun bindSingleButton(
        buttons: List<RtoButton>,
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferInterstitial: Render.Interstitial,
    ) {
        with(bindingTwoButtons) {
            buttons.first().title?.let {
                secondButton.labelTitle = AnnotatedString(it)
                secondButton.customContentDescription = it
            }
            secondButton.setOnClick {
                getInterstitialActionOrFinish(
                    buttons.first(),
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
        }
    }

    /**
     * Loads the interstitial image into the main or the template image view
     */
    private fun loadInterstitialImage(
        interstitial: Render.Interstitial,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding,
        isRenderInterstitialImg: Boolean = true
    ) {
        // The loader is hidden again only on success, through updateImageVisibility, or on error,
        // through showFallbackImage.
        setVisible(viewRtoInterstitialBinding.primaryLoader)

        // With a null media URL nothing is requested and the loader stays visible until some other
        // step hides it.
        interstitial.mediaUrl?.let { imageUrl ->
            imageManager.loadImage(
                image = imageUrl,
                resolution = ImageManager.ResType.URL_ABSOLUTE,
                imageView = if (isRenderInterstitialImg) viewRtoInterstitialBinding.firstImage else viewRtoInterstitialBinding.secondImage,
                onSuccess = {
                    updateImageVisibility(viewRtoInterstitialBinding)
                },
                onError = {
                    showFallbackImage(viewRtoInterstitialBinding)
                }
            )
        }
    }

    /**
     * Shows the error view in place of the image and stops the loader.
     */
    private fun showFallbackImage(viewRtoInterstitialBinding: ViewRtoInterstitialBinding) {
        viewRtoInterstitialBinding.run {
            setVisible(primaryMediaError.root)
            setGone(primaryLoader)
        }
    }

    /**
     * Despite its name, sets up video playback in videoView, with videoCloseButton passed as the
     * play button.
     */
    private fun loadRemoteIcon(
        interstitial: Render.Interstitial,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding
    ) {
        interstitial.mediaUrl?.also { mediaUrl ->
            setVisible(viewRtoInterstitialBinding.videoView)
            // The video state callback drives secondLoader and secondMediaError, keeping them
            // separate from the image loader and error views.
            viewRtoInterstitialBinding.videoView.setupVideo(
                playButton = viewRtoInterstitialBinding.videoCloseButton,
                urlVideo = mediaUrl,
                autoplay = fileLoader.isAutoPlayVideoEnabled(),
                videoState = {
                    when (it) {
                        // Loading hides a previous error so that a retry starts clean.
                        VideoState.LoadingState -> {
                            setGone(viewRtoInterstitialBinding.secondMediaError.root)
                            setVisible(viewRtoInterstitialBinding.secondLoader)
                        }
                        VideoState.ReadyState -> {
                            setGone(viewRtoInterstitialBinding.secondMediaError.root)
                            setGone(viewRtoInterstitialBinding.secondLoader)
                        }
                        // On error the loader is hidden before the error view is shown, so the two
                        // never appear together.
                        VideoState.ErrorState -> {
                            setGone(viewRtoInterstitialBinding.secondLoader)
                            setVisible(viewRtoInterstitialBinding.secondMediaError.root)
                        }
                    }
                }
            )
        }
    }

    /**
     * Error is the only event handled; it closes the interstitial without navigation. The when
     * must stay exhaustive for the Unit return type.
     */
    private fun renderViewModelEvent(event: RealTimeOfferInterstitialViewModel.Event): Unit =
        when (event) {
            is RealTimeOfferInterstitialViewModel.Event.Error -> {
                updateNavigation(hasNavigation = false)
            }
        }

    /**
     * Called when an image has loaded and when no template image is needed; it reveals both the
     * content and media layouts.
     */
    private fun updateImageVisibility(viewRtoInterstitialBinding: ViewRtoInterstitialBinding) {
        setGone(viewRtoInterstitialBinding.primaryLoader)
        setVisible(viewRtoInterstitialBinding.contentLayout)
        setVisible(viewRtoInterstitialBinding.mediaLayout)
    }

    /**
     * Acts only when the top title and the subtitle are both empty.
     */
    private fun hideEmptyImages(
        interstitial: Render.Interstitial,
        fileType: MediaType2,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding
    ) {
        if (!interstitial.topTitle.isNullOrEmpty()) {
            return
        }

        if (!interstitial.subtitle.isNullOrEmpty()) {
            return
        }
        // When only a description is present and there is no media URL, the content layout is
        // centred vertically in its parent.
        if (!interstitial.description.isNullOrEmpty()) {
            if (interstitial.mediaUrl.isNullOrEmpty()) {
                viewRtoInterstitialBinding.contentLayout.dimAndCenterView()
            }
            return
        }

        // With no texts at all and a still image, the template image view is centred.
        if (fileType == MediaType2.ImageType) {
            viewRtoInterstitialBinding.secondImage.dimAndCenterView()
        }
    }

    /**
     * The template image applies only to still images (not GIFs) under the INTERSTITIAL_IMAGE
     * template; in that case the media is loaded a second time into secondImage.
     */
    private fun bindTemplateImage(
        interstitial: Render.Interstitial,
        fileType: MediaType2,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding
    ) {
        val hasImage =
            fileType == MediaType2.ImageType && interstitial.template == TemplateType.INTERSTITIAL_IMAGE.value
        if (hasImage) {
            loadInterstitialImage(interstitial, viewRtoInterstitialBinding, isRenderInterstitialImg = false)
        } else {
            updateImageVisibility(viewRtoInterstitialBinding)
        }
        // Switches which image view is visible, so firstImage stays hidden whenever the template
        // image is used.
        updateTemplateImage(hasImage)
    }

    private fun centerImageIfNoText(
        interstitial: Render.Interstitial,
        fileType: MediaType2,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding
    ) {
        // Centering is considered only for offers without buttons.
        if (interstitial.buttons.isNullOrEmpty()) {
            centerImageIfAlone(interstitial, fileType, viewRtoInterstitialBinding)
        }
    }

    /**
     * Proceeds only when the top title, subtitle and description are all empty and the media is an
     * image or a GIF.
     */
    private fun centerImageIfAlone(
        interstitial: Render.Interstitial,
        fileType: MediaType2,
        viewRtoInterstitialBinding: ViewRtoInterstitialBinding
    ) {
        if (!interstitial.topTitle.isNullOrEmpty()) {
            return
        }
        if (!interstitial.subtitle.isNullOrEmpty()) {
            return
        }
        if (!interstitial.description.isNullOrEmpty()) {
            return
        }
        if (fileType != MediaType2.ImageType && fileType != MediaType2.GifType) {
            return
        }

        // Replaces firstImage's layout params so it fills its parent, cropping the image to cover
        // the whole area.
        with(viewRtoInterstitialBinding) {
            firstImage.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            firstImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Constrains all four edges to the parent; the cast assumes the view sits directly in a
     * ConstraintLayout, otherwise it throws ClassCastException.
     */
    private fun View.dimAndCenterView() {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            endToEnd = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
        }.let {
            layoutParams = it
        }
        // A bias of 0.5 places the view midway between top and bottom.
        setVerticalBias(0.5f)
    }

    /**
     * Sets the click action on the interstitial image or video view
     */
    private fun setInterstitialClick(
        view: View,
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferInterstitial: Render.Interstitial
    ) {
        // Tapping the media runs the interstitial's main action with an empty button id.
        view.setDefaultThrottledClickListener {
            internalHandleAction("", realTimeOfferModel, realTimeOfferInterstitial.action)
        }
    }

    /**
     * Common end point for close, media and button clicks; buttonID is empty for close and media
     * clicks.
     */
    private fun internalHandleAction(
        buttonID: String,
        realTimeOfferModel: RealTimeOfferModel,
        action: OfferAction2?
    ) {
        // The button id is stored before the action runs, so it is recorded even when the action
        // is null.
        viewModel.storeSelectedButton(buttonID)
        // Only actions whose use case equals "feedbackClick" are tracked here.
        if (action?.operationalAction?.useCaseToLaunch == FEEDBACK_CLICK) {
            trackFeedbackClick(realTimeOfferModel, buttonID)
        }
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment; the handler works with the parent's fragment manager.
        actionHandler.handleAction(realTimeOfferModel.id, action, parentFragmentManager = requireParentFragment().parentFragmentManager)
        // Feature, web view, interstitial and user-preferences actions count as navigation; any
        // other action type closes the interstitial with false.
        val hasNavigation = action != null && (
                action is OfferAction2.FeatureAction ||
                        action is OfferAction2.WebViewAction ||
                        action is OfferAction2.ShowInterstitialAction ||
                        action is OfferAction2.UserPreferencesAction
                )
        // A null action leaves the interstitial open: for example a close click without a
        // closeAction only stores "" and calls the handler.
        action?.apply {
            updateNavigation(hasNavigation)
        }
    }

    /**
     * Closing is delegated to the activity-scoped container view model, which receives whether
     * navigation follows.
     */
    private fun updateNavigation(hasNavigation: Boolean) =
        containerViewModel.closeInterstitial(hasNavigation)

    /**
     * Exactly one of the two image views stays visible.
     */
    private fun updateTemplateImage(isTemplateImage: Boolean) {
        binding.secondImage.isVisible = isTemplateImage
        // The template image is kept out of focus and out of accessibility.
        binding.secondImage.setAccessibilityImportant(false)
        binding.secondImage.isFocusable = false

        binding.firstImage.isVisible = !isTemplateImage
    }

    /**
     * Uses the first two buttons as filled buttons and the last one as the link; the caller passes
     * exactly three buttons here.
     */
    private fun bindThreeButtons(
        buttons: List<RtoButton>,
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferInterstitial: Render.Interstitial,
    ) {
        with(bindingThreeButtons) {
            buttons.first().title?.let {
                firstButton.labelTitle = AnnotatedString(it)
                firstButton.customContentDescription = it
            }
            buttons[1].title?.let {
                secondButton.labelTitle = AnnotatedString(it)
                secondButton.customContentDescription = it
            }
            // A missing link title becomes an empty label, while missing titles on the other two
            // buttons leave their labels unchanged.
            linkButton.text = (buttons.last().title ?: "").plainToAnnotatedString()
            firstButton.setOnClick {
                getInterstitialActionOrFinish(
                    buttons.first(),
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
            secondButton.setOnClick {
                getInterstitialActionOrFinish(
                    buttons[1],
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
            linkButton.setClickAction {
                getInterstitialActionOrFinish(
                    buttons.last(),
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
            // With font scaling enabled the two buttons are stacked vertically at full width;
            // their weights are cleared so the horizontal split no longer applies.
            if (requireContext().isFontScalingEnabled) {
                buttonContainer.orientation = LinearLayout.VERTICAL

                with(firstButton) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        weight = 0f
                        setMargins(0, 0, 0, 0)
                        // Each button gets 8 dp on its inner edge, so 16 dp separate the stacked
                        // pair.
                        bottomMargin = requireContext().dpToRoundedPixels(BUTTON_MARGIN_DP)
                    }
                }
                with(secondButton) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        weight = 0f
                        setMargins(0, 0, 0, 0)
                        topMargin = requireContext().dpToRoundedPixels(BUTTON_MARGIN_DP)
                    }
                }
            }
        }
    }

    /**
     * With two buttons, the first maps to firstButton and the last to secondButton.
     */
    private fun bindTwoButtons(
        buttons: List<RtoButton>,
        realTimeOfferModel: RealTimeOfferModel,
        realTimeOfferInterstitial: Render.Interstitial,
    ) {
        with(bindingTwoButtons) {
            buttons.first().title?.let {
                firstButton.labelTitle = AnnotatedString(it)
                firstButton.customContentDescription = it
            }
            buttons.last().title?.let {
                secondButton.labelTitle = AnnotatedString(it)
                secondButton.customContentDescription = it
            }
            firstButton.setOnClick {
                getInterstitialActionOrFinish(
                    buttons.first(),
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
            secondButton.setOnClick {
                getInterstitialActionOrFinish(
                    buttons.last(),
                    realTimeOfferModel,
                    realTimeOfferInterstitial
                )
            }
        }
    }


    /**
     * Tints the close icon with the close-icon colour; SRC_IN keeps the icon's shape and replaces
     * its colour.
     */
    private fun tintLogo() {
        binding.closeButton.setColorFilter(
            ContextCompat.getColor(requireContext(), ColorIds.closeIconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Styles the title, held in footerText, for the special template and aligns all three texts to
     * the start.
     */
    private fun styleTitle() {
        binding.footerText.apply {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.titleTextColor
                )
            )
            // The TextView.textSize setter takes sp, so the title is drawn at 24 sp.
            textSize = 24f
            val targetSp = 32f
            val targetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                targetSp,
                resources.displayMetrics
            )
            // The extra spacing is the 32 sp target converted to pixels minus the current line
            // height. For example, at density 2 the target is 64 px, so a 56 px line height gets 8
            // px added, bringing each line to about 32 sp.
            val extraSpacing = targetPx - lineHeight
            setLineSpacing(extraSpacing, 1f)
            gravity = Gravity.START
        }
        binding.titleText.gravity = Gravity.START
        binding.bodyText.gravity = Gravity.START
    }

    /**
     * Gives the link button a right arrow icon and the secondary right-arrow state.
     */
    private fun styleSecondaryLink() {
        bindingThreeButtons.linkButton.iconDrawable = getDrawableCompat(DrawableIds.rightArrowIcon)
        bindingThreeButtons.linkButton.state = ActionLinkState.RIGHT_SECONDARY
    }

    /**
     * Tracks a promo click event using [RtoTrackerTag]
     */
    private fun trackFeedbackClick(offer: RealTimeOfferModel, buttonID: String) {
        // Sends a promo click with the offer id as the only promotion entry and a label built from
        // the offer and the clicked button id.
        analyticsTracker.trackPromotion(
            inlinePosition = TrackerTag.PG.GLOBAL_POSITION.getAnalyticsName(),
            action = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            promotionAmountData = listOf(offer.id),
            eventLabel = offer.buttonMetrics(buttonID, RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName)
        )
    }

    /**
     * newInstance stores the offer id and template as string arguments; onViewCreated reads only
     * the offer id.
     */
    companion object Factory {
        private const val INTERSTITIAL_OFFER_ID = "INTERSTITIAL_OFFER_ID"
        private const val INTERSTITIAL_TEMPLATE = "INTERSTITIAL_TEMPLATE"
        private const val FEEDBACK_CLICK = "feedbackClick"
        /**
         * Vertical margin, in dp, applied to each stacked button when font scaling is enabled.
         */
        private const val BUTTON_MARGIN_DP = 8

        fun newInstance(offerId: String, template: String) = RealTimeOfferInterstitialFragment().apply {
            arguments = Bundle().apply {
                putString(INTERSTITIAL_OFFER_ID, offerId)
                putString(INTERSTITIAL_TEMPLATE, template)
            }
        }
    }

}
