/*
 * Turns an offer's render model into an Android view for its layout kind: banner, icon banner,
 * image banner, extended icon banner, or one of several carousels. Each public entry point picks a
 * concrete view class, copies colours, texts, icons and accessibility text from the render model,
 * and wires each click to a lambda. Most of those lambdas call
 * RealTimeOfferActionHandler.handleAction with the offer id, the action and the caller's
 * FragmentManager. Several entry points choose between a Compose-based view and a classic view,
 * using the isAccessible flag and sometimes the template value. The class keeps no state of its
 * own, so every call builds and returns a new view.
 */
package com.calnono.one.lanvodex.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import lanvodex.action.RealTimeOfferActionHandler
import analytics2.AnalyticsTracker
import app.banner.RtoBannerTemplateData
import app.lanvodex.carousel.CarouselOfferAdapter
import app.lanvodex.carousel.OfferListAdapter
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import app.lanvodex.carousel.ShortcutCarouselAdapter
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonView
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.presentation.manager.image.ImageManager
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render as RealTimeOfferRenderTypeModel
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.carrousel.compose.RtoCarouselComposeWrapper
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView.BannerActionType
import app.featureflags.FeatureFlag
import injection.config.AppScope
import app.offers.iconbanner.IconBannerComposeWrapper
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lanvodex.ui2.ActionLinkOfferView
import app.lanvodex.ui2.ExtendedIconBanner
import app.lanvodex.ui2.IconBannerOfferView
import app.lanvodex.ui2.ImageBannerForSwapView
import app.lanvodex.ui2.ImageBannerView
import app.lanvodex.ui2.OfferBannerComposeView
import app.lanvodex.ui2.RealTimeOfferCarousel
import offerviews.RealTimeOfferSwapCarousel
import app.lanvodex.ui2.ShortcutCarrouselView

/**
 * Holds only injected collaborators: the action handler that clicks go through, an image loader, a
 * feature flag that controls chevron visibility, and an analytics tracker for promo clicks.
 */
@AppScope
class LanvoDexRenderDelegate(
    private val rtoActionHandler: RealTimeOfferActionHandler,
    private val imageManager: ImageManager,
    private val lanvoDexConfig: FeatureFlag,
    private val trackerManager: AnalyticsTracker
) {

    /**
     * Builds the Compose banner. All rendering data goes in through templateData, and the click
     * lambdas are assigned after it; closability travels inside templateData instead of gating the
     * lambdas.
     */
    private fun createOfferBannerComposeView(
        from: Fragment,
        renderType: RealTimeOfferRenderTypeModel.Banner,
        offerId: String,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean
    ): OfferBannerComposeView = OfferBannerComposeView(
        from.requireContext()
    ).apply {
        this.offerId = offerId
        this.templateData = renderType.toBannerTemplateData(isRtoClosable)
        this.from = from
        this.fragmentManager = fragmentManager
        // Unlike createBannerView, the main action here is wired unconditionally and passes
        // renderType.action as it is.
        mainAction = { rtoActionHandler.handleAction(offerId, renderType.action, fragmentManager) }
        setActionLinkOnClick({
            rtoActionHandler.handleAction(
                offerId,
                renderType.inlineButton?.action,
                fragmentManager
            )
        })
        // The close lambda is always assigned. It dispatches and then calls removeView() only when
        // closeAction is non-null, so with no close action the tap does nothing and the banner
        // stays.
        closeAction = {
            renderType.closeAction?.let { action ->
                rtoActionHandler.handleAction(offerId, action, fragmentManager)
                removeView()
            }
        }
        // Only the first entry of buttons is wired here, which matches toBannerTemplateData
        // exposing only the first button as actionButton.
        setButtonAction {
            renderType.buttons?.firstOrNull()?.let {
                rtoActionHandler.handleAction(offerId, it.action, fragmentManager)
            }
        }
    }

    /**
     * Builds the classic, non-Compose banner. It sets each visual part separately and collects
     * every button callback into one map before handing the map to the view.
     */
    private fun createBannerView(
        from: Fragment,
        renderType: RealTimeOfferRenderTypeModel.Banner,
        offerId: String,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean
    ): RealTimeOfferBannerView {
        val renderBannerView = RealTimeOfferBannerView(from.requireContext())
        renderType.iconUrl?.let(renderBannerView::setImageIcon)
        // A non-empty background image URL takes precedence, and an empty or null URL falls back
        // to the colour. When both are missing, no background is set.
        if (renderType.backgroundImageUrl.isNullOrEmpty()) {
            renderType.backGroundColor?.let(renderBannerView::setBackgroundColor)
        } else {
            renderBannerView.setBackgroundImage(renderType.backgroundImageUrl)
        }
        // Maps each button slot to the button's id and the click callback the view should invoke
        // for it. A slot with no entry gets no callback from here.
        val buttonsActionsHandler =
            hashMapOf<BannerActionType, Pair<String?, () -> Unit>?>()
        renderType.title?.let {
            it.text?.let(renderBannerView::setTitle)
            it.colorText?.let(renderBannerView::setColorTitle)
        }
        renderType.subtitle?.let {
            it.text?.let(renderBannerView::setSubTitle)
            it.colorText?.let(renderBannerView::setColorSubTitle)
        }
        // The first and last buttons fill the two slots. For [A] both slots point at A; for [A, B,
        // C] slot one is A, slot two is C, and B gets no callback. An empty list adds no entries,
        // but setButtons still receives it.
        renderType.buttons?.let { buttons ->
            buttons.firstOrNull()?.let { button ->
                buttonsActionsHandler[BannerActionType.BUTTON_ONE_ACTION] =
                    Pair(button.id) { rtoActionHandler.handleAction(offerId, button.action, fragmentManager) }
            }
            buttons.lastOrNull()?.let { button ->
                buttonsActionsHandler[BannerActionType.BUTTON_TWO_ACTION] =
                    Pair(button.id) { rtoActionHandler.handleAction(offerId, button.action, fragmentManager) }
            }
            renderBannerView.setButtons(buttons)
        }
        renderType.inlineButton?.let { inlineButton ->
            renderBannerView.setInlineButton(inlineButton)
            buttonsActionsHandler[BannerActionType.INLINE_BUTTON_ACTION] =
                Pair(inlineButton.id) { rtoActionHandler.handleAction(offerId, inlineButton.action, fragmentManager) }
        }

        // Called after the buttons and inline button have filled the map, so the view is given
        // every callback collected above.
        renderBannerView.setButtonsActionsHandler(buttonsActionsHandler)

        renderType.action?.let {
            renderBannerView.setMainActionHandler { rtoActionHandler.handleAction(offerId, it, fragmentManager) }
        }
        // The raw template value is converted through BannerSubtypeRenderingType.fromValue, the
        // same conversion toBannerTemplateData uses.
        renderBannerView.setBannerType(BannerSubtypeRenderingType.fromValue(renderType.template))
        // A close handler is installed only when the caller allows closing and the model carries a
        // close action; otherwise the view gets no close callback.
        if (isRtoClosable) {
            renderType.closeAction?.let { action ->
                renderBannerView.setCloseActionHandler {
                    rtoActionHandler.handleAction(
                        offerId,
                        action,
                        fragmentManager
                    )
                }
            }
        }
        return renderBannerView
    }

    /**
     * Builds the classic icon-left banner. carrouselTemplateType, which may be null, is passed to
     * setUpRootView before content is applied.
     */
    private fun createIconBannerOfferView(
        from: Fragment,
        renderType: RealTimeOfferRenderTypeModel.IconBanner,
        carrouselTemplateType: CarrouselTemplateType?,
        offerId: String,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean
    ): IconBannerOfferView {
        val iconBannerOfferView = IconBannerOfferView(from.requireContext())
        if (renderType.backgroundImageUrl.isNullOrEmpty()) {
            renderType.backGroundColor?.let(iconBannerOfferView::setBackgroundColor)
        } else {
            iconBannerOfferView.setBackgroundImage(renderType.backgroundImageUrl)
        }
        iconBannerOfferView.setUpRootView(carrouselTemplateType)
        // renderType.text is used both as the visible title and as the content description.
        iconBannerOfferView.setContentDescriptions(
            descriptionContent = renderType.text,
            backgroundAlternativeText = renderType.backgroundAlternateText
        )
        renderType.iconUrl?.let(iconBannerOfferView::setImageIcon)
        iconBannerOfferView.setTitle(renderType.text)
        renderType.colorText?.let(iconBannerOfferView::setColorTitle)
        renderType.action?.let {
            iconBannerOfferView.setActionHandler {
                rtoActionHandler.handleAction(
                    offerId,
                    it,
                    fragmentManager
                )
            }
        }
        if (isRtoClosable) {
            renderType.closeAction?.let { action ->
                iconBannerOfferView.setCloseActionHandler {
                    rtoActionHandler.handleAction(offerId, action, fragmentManager)
                }
            }
        }
        // The chevron visibility is set from the feature flag only when the model has no close
        // action. When a close action exists, the chevron is left as the view sets it.
        if (renderType.closeAction == null) {
            iconBannerOfferView.setChevronVisibility(
                lanvoDexConfig.isEnabled
            )
        }
        return iconBannerOfferView
    }

    /**
     * Flattens a Banner model into the Compose template data. Only the first button survives, as
     * actionButton, and makeClosable is copied as is.
     */
    private fun RealTimeOfferRenderTypeModel.Banner.toBannerTemplateData(makeClosable: Boolean) =
        RtoBannerTemplateData(
            template = BannerSubtypeRenderingType.fromValue(template),
            title = title,
            subtitle = subtitle,
            icon = iconUrl,
            inlineButton = inlineButton,
            actionButton = buttons?.firstOrNull(),
            closeAction = closeAction,
            isRtoClosable = makeClosable,
            bgColor = backGroundColor,
            bgImageUrl = backgroundImageUrl
        )

    /**
     * Builds the Compose icon banner. The offer id comes from renderType.id rather than offer.id,
     * and chevronEnabled is copied straight from the feature flag.
     */
    private fun createIconBannerComposeWrapper(
        offer: RealTimeOffer,
        renderType: RealTimeOfferRenderTypeModel.IconBanner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean
    ): IconBannerComposeWrapper =
        IconBannerComposeWrapper(from.requireContext()).apply {
            this.fragmentManager = fragmentManager
            this.offerId = renderType.id
            this.renderType = renderType
            this.rtoClosable = isRtoClosable
            this.chevronEnabled = lanvoDexConfig.isEnabled
            // This lambda only records a promo-click analytics event, and only for the ROUNDED
            // template. For every other template it does nothing, and it never calls handleAction
            // itself.
            this.mainAction = {
                when (renderType.template) {
                    IconBannerTemplateType.ROUNDED -> {
                        trackerManager.trackPromotion(
                            positionType = TrackerTag.PG.GLOBAL_POSITION.analyticsName,
                            event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
                            offerName = listOf(offer.id),
                            buttonMetrics = offer.buttonMetrics(
                                comingFrom = "",
                                event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
        }

    /**
     * Chooses the classic icon banner by template: ICON_LEFT gives IconBannerOfferView,
     * ACTION_LINK gives ActionLinkOfferView, and every other value, ROUNDED included, gives a
     * ShortcutRoundedButtonView.
     */
    private fun configIconBanner(
        offer: RealTimeOffer,
        renderType: RealTimeOfferRenderTypeModel.IconBanner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean,
        carrouselTemplateType: CarrouselTemplateType?
    ): ViewGroup {
        val iconBannerView = when (renderType.template) {
            IconBannerTemplateType.ICON_LEFT -> {
                createIconBannerOfferView(
                    from,
                    renderType,
                    carrouselTemplateType,
                    offer.id,
                    fragmentManager,
                    isRtoClosable
                )
            }

            IconBannerTemplateType.ACTION_LINK -> {
                val actionLinkView = ActionLinkOfferView(from.requireContext())

                // Only the colour is applied here; a non-empty background image URL leaves this
                // view's background untouched.
                if (renderType.backgroundImageUrl.isNullOrEmpty()) {
                    renderType.backGroundColor?.let(actionLinkView::setBackgroundColor)
                }
                actionLinkView.setContentDescriptions(
                    descriptionContent = renderType.text,
                    backgroundAlternativeText = renderType.backgroundAlternateText
                )
                renderType.iconUrl?.let(actionLinkView::setImageIcon)
                actionLinkView.setTitle(renderType.text)
                renderType.colorText?.let(actionLinkView::setColorTitle)
                renderType.action?.let {
                    actionLinkView.setActionHandler {
                        rtoActionHandler.handleAction(
                            offer.id,
                            it,
                            fragmentManager
                        )
                    }
                }
                actionLinkView
            }
            else -> {
                // Rounded shortcut button. Its properties are set inside apply, so unqualified
                // names such as text and description resolve to the button, not to renderType.
                ShortcutRoundedButtonView(from.requireContext()).apply {
                    this.description = text
                    // A click first records the promo-click event and then dispatches the action.
                    // No click handler is installed when the model has no action.
                    renderType.action?.let { action ->
                        this.setOnClick {
                            trackerManager.trackPromotion(
                                positionType = TrackerTag.PG.GLOBAL_POSITION.analyticsName,
                                event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
                                offerName = listOf(offer.id),
                                buttonMetrics = offer.buttonMetrics(
                                    comingFrom = "",
                                    event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName
                                )
                            )
                            rtoActionHandler.handleAction(offer.id, action, fragmentManager)
                        }
                    }
                    // The icon is loaded in a coroutine on the main dispatcher. Because that
                    // dispatch is posted, the button is returned before overlayImage is set. If
                    // loadDrawable returns null, the overlay is never set.
                    CoroutineScope(Dispatchers.Main).launch {
                        renderType.iconUrl?.let { url ->
                            imageManager.loadDrawable(url)?.let { drawable ->
                                this@apply.overlayImage =
                                    FlameImage.DrawableImage(drawable)
                            }
                        }
                    }
                    renderType.colorText?.let {
                        // Color.parseColor turns a string such as "#FF0000" into an ARGB int that
                        // is wrapped as a Compose Color. It throws IllegalArgumentException for a
                        // string it cannot parse.
                        this.textColor = Color(android.graphics.Color.parseColor(it))
                    }
                    this.text = renderType.text
                }
            }
        }

        return iconBannerView
    }

    /**
     * Builds a paging carousel from a Carousel render model. The cast throws ClassCastException
     * when the offer holds any other render type. isAccessible selects the Compose wrapper;
     * otherwise the classic carousel is used.
     */
    fun configureCarousel(
        offer: RealTimeOffer,
        from: Fragment,
        fragmentManager: FragmentManager,
        selectedPosition: Int = 0,
        isRtoClosable: Boolean = true,
        tagId: CharSequence? = null,
        isTagWithPosition: Boolean,
        isAccessible: Boolean
    ): View {

        val render = offer.renderType as RealTimeOfferRenderTypeModel.Carousel

        val carouselView = if (isAccessible) {
            RtoCarouselComposeWrapper(from.requireContext()).apply {
                this.fragmentManager = fragmentManager
                this.from = from
                this.tagWithPosition = isTagWithPosition
                this.rtoClosable = isRtoClosable
                this.chevronEnabled = lanvoDexConfig.isEnabled
                // The suffix keeps a null tagId as null.
                this.setSuffixIdTag(
                    suffix = tagId?.toString()
                )
                // Each child render becomes a RealTimeOfferCarouselItem. Here tagId.toString()
                // turns a null tagId into the string "null" through Kotlin's nullable toString.
                this.renders = render.renders.filterOutOfType().map {
                    RealTimeOfferCarouselItem(
                        offer,
                        it,
                        tagId.toString(),
                        isTagWithPosition
                    )
                }.toList()
                // position is assigned after renders, so the starting page is set once the items
                // are in place.
                this.position = selectedPosition
            }
        } else {
            RealTimeOfferCarousel(from.requireContext()).apply {
                // The adapter receives bound references to this carousel's own mainAction and
                // closeAction, plus the closable flag and the carousel template.
                this.registerDelegate(
                    CarouselOfferAdapter(
                        from,
                        fragmentManager,
                        this::mainAction,
                        this::closeAction,
                        isRtoClosable,
                        render.template
                    )
                )
                this.setPageMargins(
                    carouselPageMarginStart,
                    carouselPageMarginEnd
                )
                this.applyPageTransformer(
                    carouselTransformerStart,
                    carouselTransformerEnd
                )
                // Items and the starting index are passed in one call. The default index is 0, the
                // first page.
                this.updateItems(render.renders.filterOutOfType()
                    .map { RealTimeOfferCarouselItem(offer, it, tagId.toString(), isTagWithPosition) },
                    selectedPosition
                )
            }
        }

        return carouselView
    }

    /**
     * Builds the two-colour extended icon banner. Each optional colour is applied only when
     * present.
     */
    fun configureExtendedIconBanner(
        offerId: String,
        renderType: RealTimeOfferRenderTypeModel.ExtendedIconBanner,
        from: Fragment,
        fragmentManager: FragmentManager
    ): View = ExtendedIconBanner(from.requireContext()).apply {
        setImage(renderType.iconUrl)
        textAmount = renderType.titleAmount
        textDescription = renderType.titleDescription
        // Reads the two properties just assigned, so it must stay after them. With description
        // "Balance" and amount "10" the spoken text is "Balance 10".
        setUpAccessibility("$textDescription $textAmount")
        renderType.action?.let {
            setActionHandler {
                rtoActionHandler.handleAction(
                    offerId,
                    it,
                    fragmentManager
                )
            }
        }

        renderType.titleAmountColor?.let {
            setColorAmountTitle(it)
        }

        renderType.titleDescriptionColor?.let {
            setColorDescriptionTitle(it)
        }

        renderType.backGroundLowerColor?.let {
            setLowerBackgroundColor(it)
        }

        renderType.backGroundUpperColor?.let {
            setUpperBackgroundColor(it)
        }
    }

    /**
     * Public entry for icon banners. The Compose path ignores carrouselTemplateType, and the
     * classic path uses it only for the ICON_LEFT layout.
     */
    fun renderIconBanner(
        offer: RealTimeOffer,
        renderType: RealTimeOfferRenderTypeModel.IconBanner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean = true,
        carrouselTemplateType: CarrouselTemplateType? = null,
        isAccessible: Boolean = false
    ): View {
        return if (isAccessible) {
            createIconBannerComposeWrapper(
                offer,
                renderType,
                from,
                fragmentManager,
                isRtoClosable
            )
        } else {
            configIconBanner(
                offer,
                renderType,
                from,
                fragmentManager,
                isRtoClosable,
                carrouselTemplateType
            )
        }
    }

    /**
     * Builds the image banner. The main tap always dispatches renderType.action, and the close
     * handler follows the same two-condition rule as the other banners.
     */
    fun renderImageBanner(
        offerId: String,
        renderType: RealTimeOfferRenderTypeModel.ImageBanner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean = true,
        carrouselTemplateType: CarrouselTemplateType = CarrouselTemplateType.NORMAL
    ): View = ImageBannerView(from.requireContext()).apply {
        loadImage(renderType.url, carrouselTemplateType)
        setupAccessibility(renderType.backgroundAlternateText)
        setActionHandler {
            rtoActionHandler.handleAction(
                offerId,
                renderType.action,
                fragmentManager
            )
        }
        if (isRtoClosable) {
            renderType.closeAction?.let { action ->
                setCloseActionHandler {
                    rtoActionHandler.handleAction(
                        offerId,
                        action,
                        fragmentManager
                    )
                }
            }
        }
    }

    /**
     * Swap-carousel version of the image banner. It sets the image without a carousel template
     * type and sets no accessibility text.
     */
    fun renderImageBannerForSwap(
        offerId: String,
        renderType: RealTimeOfferRenderTypeModel.ImageBanner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean = true,
    ): View = ImageBannerForSwapView(from.requireContext()).apply {
        setImage(renderType.url)
        setActionHandler {
            rtoActionHandler.handleAction(
                offerId,
                renderType.action,
                fragmentManager
            )
        }
        if (isRtoClosable) {
            renderType.closeAction?.let { action ->
                setCloseActionHandler {
                    rtoActionHandler.handleAction(
                        offerId,
                        action,
                        fragmentManager
                    )
                }
            }
        }
    }

    /**
     * Builds the shortcut carousel. The cast throws ClassCastException for any other render type.
     * Only the main action is delegated, and this method has no closable option.
     */
    fun configureShortcutCarousel(
        offer: RealTimeOffer,
        from: Fragment,
        fragmentManager: FragmentManager,
        tagId: CharSequence?,
        isTagWithPosition: Boolean
    ): View {

        val render = offer.renderType as RealTimeOfferRenderTypeModel.ShortcutCarousel

        return ShortcutCarrouselView(from.requireContext()).apply {
            this.addAdapterDelegate(
                ShortcutCarouselAdapter(
                    from,
                    fragmentManager,
                    this::mainAction
                )
            )
            // As in configureCarousel, a null tagId reaches each item as the string "null".
            this.setItemsList(
                render.renders.filterOutOfType().map {
                    RealTimeOfferCarouselItem(
                        offer,
                        it,
                        tagId.toString(),
                        isTagWithPosition
                    )
                }
            )
        }
    }

    /**
     * Builds the swap carousel. The cast throws ClassCastException for any other render type. Here
     * tagId is a String? and is passed to each item without conversion, so a null stays null.
     */
    fun configureSwapCarousel(
        offer: RealTimeOffer,
        from: Fragment,
        fragmentManager: FragmentManager,
        selectedPosition: Int = 0,
        isRtoClosable: Boolean = true,
        tagId: String? = null,
        isTagWithPosition: Boolean
    ): View {
        val render = offer.renderType as RealTimeOfferRenderTypeModel.SwapCarrousel

        return RealTimeOfferSwapCarousel(from.requireContext()).apply {
            this.addAdapterDelegate(
                OfferListAdapter(
                    from,
                    fragmentManager,
                    this::mainAction,
                    this::closeAction,
                    isRtoClosable
                )
            )
            val offerCarouselItems = render.renders.filterOutOfType().map {
                RealTimeOfferCarouselItem(
                    offer,
                    it,
                    tagId,
                    isTagWithPosition
                )
            }
            // Loads the items and the starting page together. The default is 0.
            this.loadItems(
                items = offerCarouselItems,
                selectedPosition = selectedPosition
            )
        }
    }

    /**
     * Public entry for banners. The Compose banner is used when the template equals the raw value
     * of TEMPLATE_5 or TEMPLATE_6, or when isAccessible is true. For example, a TEMPLATE_5 banner
     * goes to Compose even with isAccessible false.
     */
    fun renderBanner(
        offerId: String,
        renderType: RealTimeOfferRenderTypeModel.Banner,
        from: Fragment,
        fragmentManager: FragmentManager,
        isAccessible: Boolean,
        isRtoClosable: Boolean = true,
    ): View {

        val useComposeBanner = renderType.template == BannerSubtypeRenderingType.TEMPLATE_5.valueRenderingType ||
                renderType.template == BannerSubtypeRenderingType.TEMPLATE_6.valueRenderingType ||
                isAccessible

        return if (!useComposeBanner) {
            createBannerView(
                from,
                renderType,
                offerId,
                fragmentManager,
                isRtoClosable
            )
        } else {
            createOfferBannerComposeView(
                from,
                renderType,
                offerId,
                fragmentManager,
                isRtoClosable
            )
        }
    }
}
