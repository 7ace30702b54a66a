/*
 * Converts real-time offer DTOs from the data layer into the domain RealTimeOffer, Render and
 * OfferAction2 models. toRealTimeOffer is the entry point. It maps the rendering through
 * toRendering, which sends each carousel kind to its own builder and flattens any other rendering
 * into a single RenderingTypeItemDTO for the item mappers. Item mappers convert their buttons and
 * actions through toButtonList, toOfferAction and toOperationalAction. Unmatched rendering types,
 * banner templates and action types become UnsupportedRender or UnknownAction, not exceptions.
 */
@file:JvmName("RealTimeOfferMapper")

package app.lanvodex.mapper

import app.offers.domain.GroupLocator
import app.lanvodex.BannerTextModel
import app.lanvodex.OfferAction2
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.RtoButton
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RenderingButtonsDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RenderingTypeActionDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RenderingTypeDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RenderingTypeItemDTO
import com.calnono.one.lanvodex.data.feature.offers.dto.RenderingTypeOperationalActionDTO
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.domain.model.types.RealTimeOfferActionType
import com.calnono.one.lanvodex.domain.model.types.RealTimeOfferRenderingType

/**
 * Returns a map without the entries whose value is null.
 */
fun <K, V : Any> Map<K, V?>.filterNullValues(): Map<K, V> = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/**
 * The group comes from the GroupLocator, looked up by the offer's locationId and groupId. A null
 * additionalData becomes an empty map, and entries with null values are dropped, so {"a" to "1",
 * "b" to null} becomes {"a" to "1"}.
 */
fun toRealTimeOffer(offer: RealTimeOfferDTO, realTimeOfferLocationMapper: GroupLocator): RealTimeOffer =
    RealTimeOffer(
        id = offer.id,
        render = offer.renderingType.toRendering(),
        group = realTimeOfferLocationMapper.findByLocationAndGroup(offer.locationId, offer.groupId),
        additionalData = offer.additionalData?.filterNullValues() ?: mapOf()
    )

/**
 * Each carousel branch builds its carousel only when items is non-null; an empty list still yields
 * a carousel with no items. When items is null, the DTO is flattened and passed to
 * toSimpleItemRendering with its own carousel type string, which only matches image, icon or
 * extended icon banner types, so anything else becomes UnsupportedRender. Only CARROUSEL passes
 * the template on. All other types go through toItemRendering.
 */
fun RenderingTypeDTO.toRendering() = when (type) {
    RealTimeOfferRenderingType.CARROUSEL.valueRenderingType ->
        items?.let {
            toCarrouselRendering(
                items = it,
                id = this.id.orEmpty(),
                additionalData = additionalData,
                template = template
            )
        } ?: toSimpleItemRendering(toItemDto())
    RealTimeOfferRenderingType.SWAP_CARROUSEL.valueRenderingType ->
        items?.let {
            toSwapCarrouselRendering(
                items = it,
                id = this.id.orEmpty(),
                additionalData = this.additionalData
            )
        } ?: toSimpleItemRendering(toItemDto())
    RealTimeOfferRenderingType.SHORTCUT_CAROUSEL.valueRenderingType ->
        items?.let {
            toShortcutCarrouselRendering(
                items = it,
                id = this.id.orEmpty(),
                additionalData = this.additionalData
            )
        } ?: toSimpleItemRendering(toItemDto())
    RealTimeOfferRenderingType.INTERSTITIAL_CARROUSEL.valueRenderingType ->
        items?.let {
            toInterstitialCarrouselRendering(
                items = it,
                id = this.id.orEmpty(),
                additionalData = this.additionalData
            )
        } ?: toSimpleItemRendering(toItemDto())
    else -> toItemRendering(toItemDto())
}

/**
 * Copies every field one-to-one so item mappers can treat a top-level rendering like a carousel
 * item. The only defaults applied are topTitle, which becomes an empty string when null, and
 * autoLaunch, which becomes false when null.
 */
private fun RenderingTypeDTO.toItemDto(): RenderingTypeItemDTO =
    RenderingTypeItemDTO(
        type = type,
        id = id,
        url = url,
        backgroundImageUrl = backgroundImageUrl,
        icon = icon,
        backgroundAlternateText = backgroundAlternateText,
        backgroundColor = backgroundColor,
        backgroundColor1 = backgroundColor1,
        backgroundColor2 = backgroundColor2,
        title = title,
        titleTextColor = titleTextColor,
        titleTextColor2 = titleTextColor2,
        subtitle = subtitle,
        subtitleTextColor = subtitleTextColor,
        template = template,
        topTitle = topTitle.orEmpty(),
        topTitleTextColor = topTitleTextColor,
        description = description,
        alternateText = alternateText,
        autoLaunch = autoLaunch ?: false,
        buttons = buttons,
        inlineButton = inlineButton,
        action = action,
        closeAction = closeAction,
        additionalData = additionalData
    )

/**
 * Handles interstitials and banners itself and delegates every other type to
 * toSimpleItemRendering, so it accepts a superset of that function's types. It serves both
 * top-level renderings and interstitial carousel items.
 */
fun toItemRendering(item: RenderingTypeItemDTO): Render =
    when (item.type) {
        RealTimeOfferRenderingType.INTERSTITIAL.valueRenderingType -> item.toInterstitialRendering()
        RealTimeOfferRenderingType.BANNER.valueRenderingType -> item.toBannerItem()
        else -> toSimpleItemRendering(item)
    }

/**
 * Only image, icon and extended icon banners are mapped here. Any other type, including
 * interstitial and banner, becomes UnsupportedRender carrying the item id (empty when null) and
 * its additionalData unchanged. Because of this, carousel, swap and shortcut carousel items can
 * never be interstitials or banners.
 */
fun toSimpleItemRendering(item: RenderingTypeItemDTO): Render =
    when (item.type) {
        RealTimeOfferRenderingType.IMAGE_BANNER.valueRenderingType -> item.toImageBanner()
        RealTimeOfferRenderingType.ICON_BANNER.valueRenderingType -> item.toIconBanner()
        RealTimeOfferRenderingType.EXTENDED_ICON_BANNER.valueRenderingType -> item.toExtendedIconBanner()
        else -> Render.UnsupportedRender(item.id.orEmpty(), item.additionalData)
    }

/**
 * The only carousel that carries a template, converted by CarrouselTemplateType.fromTemplate.
 * Items keep their input order.
 */
fun toCarrouselRendering(
    items: List<RenderingTypeItemDTO>,
    id: String,
    additionalData: Map<String, String>?,
    template: String?
) = Render.Carrousel(
    id = id,
    additionalData = additionalData,
    items = items.map { item -> toSimpleItemRendering(item) },
    template = CarrouselTemplateType.fromTemplate(template)
)

/**
 * Unlike the other carousels, items go through toItemRendering, so an interstitial carousel may
 * contain interstitials and banners.
 */
fun toInterstitialCarrouselRendering(
    items: List<RenderingTypeItemDTO>,
    id: String,
    additionalData: Map<String, String>?
) = Render.InterstitialCarrousel(
    id = id,
    additionalData = additionalData,
    items = items.map { item -> toItemRendering(item) },
)

/**
 * Same item rules as the plain carousel, without a template.
 */
fun toShortcutCarrouselRendering(
    items: List<RenderingTypeItemDTO>,
    id: String,
    additionalData: Map<String, String>?
) = Render.ShortcutCarousel(
    id = id,
    additionalData = additionalData,
    items = items.map { item -> toSimpleItemRendering(item) },
)

/**
 * Same item rules as the plain carousel, without a template.
 */
fun toSwapCarrouselRendering(
    items: List<RenderingTypeItemDTO>,
    id: String,
    additionalData: Map<String, String>?
) = Render.SwapCarrousel(
    id = id,
    additionalData = additionalData,
    items = items.map { item -> toSimpleItemRendering(item) },
)

/**
 * A null url becomes an empty string. action and closeAction are converted only when present and
 * otherwise stay null.
 */
private fun RenderingTypeItemDTO.toImageBanner() =
    Render.ImageBanner(
        id = id.orEmpty(),
        additionalData = additionalData,
        url = url.orEmpty(),
        action = action?.toOfferAction(),
        closeAction = closeAction?.toOfferAction(),
        alternateText = alternateText
    )

/**
 * The template string is compared with the listed BannerSubtypeRenderingType values. Any other
 * template value, including null, yields UnsupportedRender instead of a banner.
 */
private fun RenderingTypeItemDTO.toBannerItem(): Render =
    when (template) {
        BannerSubtypeRenderingType.TEMPLATE_1.valueRenderingType,
        BannerSubtypeRenderingType.TEMPLATE_2.valueRenderingType,
        BannerSubtypeRenderingType.TEMPLATE_4.valueRenderingType,
        BannerSubtypeRenderingType.TEMPLATE_5.valueRenderingType,
        BannerSubtypeRenderingType.TEMPLATE_6.valueRenderingType -> this.toFullBanner()
        else -> Render.UnsupportedRender(id = id.orEmpty(), additionalData = additionalData)
    }

/**
 * The template is turned into an IconBannerTemplateType, and a null title becomes an empty string.
 * Background fields and the icon stay nullable.
 */
private fun RenderingTypeItemDTO.toIconBanner() =
    Render.IconBanner(
        id = id.orEmpty(),
        additionalData = additionalData,
        templateBanner = IconBannerTemplateType.fromTemplate(template),
        backgroundColor = backgroundColor,
        backgroundImageUrl = backgroundImageUrl,
        backgroundAlternateText = backgroundAlternateText,
        icon = icon,
        title = title.orEmpty(),
        titleTextColor = titleTextColor,
        action = action?.toOfferAction(),
        closeAction = closeAction?.toOfferAction()
    )

/**
 * Title and subtitle are always wrapped in BannerTextModel, even when their text is null, so
 * bannerTitle and bannerSubtitle are never null. A null buttons list stays null, and an empty one
 * stays empty.
 */
private fun RenderingTypeItemDTO.toFullBanner() =
    Render.Banner2(
        id = id.orEmpty(),
        additionalData = additionalData,
        backgroundColor = backgroundColor,
        backgroundImageUrl = backgroundImageUrl,
        icon = icon,
        template = template,
        bannerTitle = BannerTextModel(
            text = title,
            textColor = titleTextColor
        ),
        bannerSubtitle = BannerTextModel(
            text = subtitle,
            textColor = subtitleTextColor
        ),
        action = action?.toOfferAction(),
        closeAction = closeAction?.toOfferAction(),
        buttons = buttons?.toButtonList(),
        inlineButton = inlineButton?.let {
            // Maps the single inline button with the same fields toButtonList uses for each
            // button.
            RtoButton(
                id = it.id.orEmpty(),
                text = it.title,
                action = it.action?.toOfferAction()
            )
        }
    )

/**
 * A missing template is replaced by the literal "1", and a null autoLaunch becomes false. url,
 * description and alternateText pass through as nullable values.
 */
private fun RenderingTypeItemDTO.toInterstitialRendering() =
    Render.Interstitial(
        id = id.orEmpty(),
        additionalData = additionalData,
        template = template ?: "1",
        topTitle = topTitle,
        topTitleTextColor = topTitleTextColor,
        subtitle = subtitle,
        subtitleTextColor = subtitleTextColor,
        url = url,
        description = description,
        alternateText = alternateText,
        autoLaunch = autoLaunch ?: false,
        buttons = buttons?.toButtonList(),
        action = action?.toOfferAction(),
        closeAction = closeAction?.toOfferAction()
    )

/**
 * titleTextColor feeds titleTextColor1. Null title, subtitle and icon become empty strings. No
 * closeAction is carried, unlike the other banner mappers.
 */
private fun RenderingTypeItemDTO.toExtendedIconBanner() =
    Render.ExtendedIconBanner(
        id = id.orEmpty(),
        additionalData = additionalData,
        backgroundColor1 = backgroundColor1,
        backgroundColor2 = backgroundColor2,
        titleTextColor1 = titleTextColor,
        titleTextColor2 = titleTextColor2,
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        icon = icon.orEmpty(),
        action = action?.toOfferAction(),
        template = template,
        alternateText = alternateText
    )

/**
 * Produces one RtoButton per DTO, in the same order. A null id becomes an empty string, while the
 * title is kept as-is.
 */
fun List<RenderingButtonsDTO>.toButtonList(): List<RtoButton> =
    map { rtoButton ->
        RtoButton(
            id = rtoButton.id.orEmpty(),
            text = rtoButton.title,
            action = rtoButton.action?.toOfferAction()
        )
    }

/**
 * The type is compared against each RealTimeOfferActionType in turn, and the first match wins. An
 * unmatched or null type yields UnknownAction. Every branch, including UnknownAction, converts
 * operationalAction when it is present.
 */
fun RenderingTypeActionDTO.toOfferAction(): OfferAction2 =
    when {
        type == RealTimeOfferActionType.FEATURE_ACTION.actionType ->
            OfferAction2.FeatureAction(
                url = url.orEmpty(),
                operationalAction = operationalAction?.toOperationalAction()
            )
        // The same parsed method fills both method and defaultHttpMethod. Headers are always
        // empty, and parameters lose their null values, with a null map becoming empty. The
        // toolbar title comes from topTitle.
        type == RealTimeOfferActionType.WEBVIEW_ACTION.actionType ->
            OfferAction2.WebViewAction(
                toolbarTitle = topTitle.orEmpty(),
                openUrl = openUrl.orEmpty(),
                closeUrl = closeUrl.orEmpty(),
                pdfName = pdfName.orEmpty(),
                method = HttpMethodType.parse(method.orEmpty()),
                headers = mapOf(),
                parameters = parameters?.filterNullValues().orEmpty(),
                operationalAction = operationalAction?.toOperationalAction(),
                webViewVersion = webViewVersion,
                defaultHttpMethod = HttpMethodType.parse(method.orEmpty())
            )
        type == RealTimeOfferActionType.BROWSER_ACTION.actionType ->
            OfferAction2.BrowserAction(
                url = url.orEmpty(),
                operationalAction = operationalAction?.toOperationalAction()
            )
        type == RealTimeOfferActionType.EMPTY_ACTION.actionType ->
            OfferAction2.EmptyAction(operationalAction = operationalAction?.toOperationalAction())
        // A null offerId becomes an empty string.
        type == RealTimeOfferActionType.INTERSTITIAL_ACTION.actionType ->
            OfferAction2.ShowInterstitialAction(
                offerId = offerId.orEmpty(),
                operationalAction = operationalAction?.toOperationalAction()
            )
        // The preference values are read from globalPositionTypeCode and globalPositionColor, each
        // becoming an empty string when null.
        type == RealTimeOfferActionType.USER_PREFERENCES_ACTION.actionType ->
            OfferAction2.UserPreferencesAction(
                operationalAction = operationalAction?.toOperationalAction(),
                editGlobalPositionSetting = globalPositionTypeCode.orEmpty(),
                pfmSubcategoryTitle = globalPositionColor.orEmpty()
            )
        else ->
            OfferAction2.UnknownAction(operationalAction = operationalAction?.toOperationalAction())
    }

/**
 * Copies useCase and type unchanged.
 */
fun RenderingTypeOperationalActionDTO.toOperationalAction(): OfferAction2.OperationalAction =
    OfferAction2.OperationalAction(
        useCase = useCase,
        type = type
    )
