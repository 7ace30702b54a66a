/*
 * Turns an XML offers document into an OffersListDTO by walking an XmlPullParser one element at a
 * time, with one recursive-descent method per element type. readBody collects product elements
 * through parseOffer, and each offer's action is sent by parseAction to a type-specific parser
 * chosen by the action's type attribute; buttons, floating banners and fullscreen pages can hold
 * further action elements, so parseAction recurses as deep as the XML nests them. Every parser is
 * entered on its START_TAG, reads children until the next END_TAG, and must leave the parser on
 * its own END_TAG, because the caller's loop ends on the first END_TAG it sees. Unknown children
 * are skipped, and most malformed values fall back to defaults instead of failing the whole
 * document.
 */
package com.calnono.one.publicfiles.zenvevel.offer.parser

import app.logging4.Logger2
import app.serialization.XmlResponseConverter
import com.calnono.one.publicfiles.zenvevel.offer.model.BannerDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionButtonDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.BUBBLE_BANNER
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.CREATIVITY
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.DETAIL
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.EXTERNAL_URL
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.FULLSCREEN_BANNER
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.IMAGE_LIST_FULLSCREEN
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.NAVIGATE_SCREEN
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.NO_ACTION
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.OFFER_LINK
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.OPEN_APP
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.OPEN_WEBVIEW
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.PHONE_CALL
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.SMALL_BOTTOM_BANNER
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.TUTORIAL
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO.Type.VIDEO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.CarouselDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.CreativityActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ExternalURLActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.FloatingBannerActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageFullscreenPageDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.KeyValueDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigateScreenActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigationDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NoActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OfferLinkActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenAppActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.PhoneCallActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialPageDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.UnknownActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.VideoActionDTO
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser

/**
 * Supplies readBody to XmlResponseConverter and keeps no state between calls apart from the log
 * tag, so one instance can parse several documents one after another on the same thread.
 */
internal class OffersListParser : XmlResponseConverter<OffersListDTO>() {

    /**
     * Tag passed to every Logger2 call in this class, so warnings about dropped offers,
     * unsupported actions or bad dates can be traced back to this parser.
     */
    private val tag = OffersListParser::class.java.simpleName

    /**
     * Reads the children of the root offers element and returns only the products that parsed
     * without an exception; a document with no product elements yields an OffersListDTO with an
     * empty list, not null.
     */
    override fun readBody(parser: XmlPullParser): OffersListDTO {
        val offers = mutableListOf<OfferDTO>()

        // Fails fast with an exception from require if the current event is not the start of
        // offers, since every loop below assumes it starts inside that element.
        parser?.require(XmlPullParser.START_TAG, NO_NAMESPACE, "offers")
        // Stops at the first END_TAG at this depth, which is the closing offers tag only because
        // each child is fully consumed by parseOffer or skipElement before the next call to next.
        while ((parser?.next() != XmlPullParser.END_TAG)) {
            if (parser != null && parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == "product") {
                    // Errors are caught per product, so one product with bad data is logged and
                    // dropped while the rest of the list is still returned.
                    val offer = try {
                        parseOffer(parser)
                    } catch (e: Exception) {
                        Logger2.logAny(tag, e)
                        null // We ignore offers with wrong data
                    }
                    offer?.let { offers.add(it) }
                } else {
                    // Text, whitespace and any sibling element that is not product are passed
                    // over, so new element types in the feed do not break parsing.
                    skipElement(parser)
                }
            }
        }
        return OffersListDTO(offers)
    }

    /**
     * Builds a button from its text, an optional background banner and an optional nested action;
     * buttonName is the element name the caller matched, such as button_up or button, and it is
     * checked again on both the start and end tag. A button with no action child gets NoActionDTO
     * rather than null.
     */
    private fun parseActionButton(parser: XmlPullParser, buttonName: String): ActionButtonDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, buttonName)
        var action: ActionDTO = NoActionDTO()
        var text: String? = null
        var banners: BannerDTO? = null

        // Like every child loop in this class, this one ends on the first END_TAG at this depth,
        // so each branch must consume its child through that child's own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "text" -> text = parseText(parser)
                "background" -> banners = parseBanners(parser, parser.name, "banner", null)
                "action" -> action = parseAction(parser)
                else -> skipElement(parser)
            }
        }
        // Checks that the loop stopped on this button's closing tag and not on some other end tag
        // left over by a child parser.
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, buttonName)
        return ActionButtonDTO(
            text = text,
            banner = banners,
            action = action
        )
    }

    /**
     * Returns the text of action_value as readText gives it, without trimming, so leading or
     * trailing whitespace in the feed reaches the action DTOs unchanged.
     */
    private fun parseActionValue(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action_value")
        val actionValue = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action_value")
        return actionValue
    }

    /**
     * Chooses a parser from the type attribute and returns its DTO; a missing type or the
     * no-action type gives NoActionDTO, and an unrecognised type gives UnknownActionDTO so callers
     * can tell the two apart. Each sub-parser re-checks the start tag and consumes the whole
     * element, which the closing require then checks.
     */
    private fun parseAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var action: ActionDTO = NoActionDTO()
        // Reading an attribute does not move the parser, so the sub-parsers below are still
        // positioned on this same action start tag when they call require.
        val actionType = parser.getAttributeValue(NO_NAMESPACE, "type")
        if (actionType != null) {
            // The four link-like types share one parser because each carries only a single
            // action_value string.
            action = if (actionType == EXTERNAL_URL.value ||
                actionType == OFFER_LINK.value ||
                actionType == VIDEO.value ||
                actionType == PHONE_CALL.value
            ) {
                parseExternalAction(parser, actionType)
            } else if (actionType == FULLSCREEN_BANNER.value ||
                actionType == BUBBLE_BANNER.value ||
                actionType == SMALL_BOTTOM_BANNER.value
            ) {
                // A null result from the banner parser is turned into NoActionDTO, so this method
                // never hands a null action to its caller.
                parseFloatingBannerAction(parser, actionType) ?: NoActionDTO()
            } else if (actionType == OPEN_APP.value) {
                parseOpenAppAction(parser)
            } else if (actionType == NAVIGATE_SCREEN.value) {
                parseNavigateScreenAction(parser)
            } else if (actionType == CREATIVITY.value) {
                parseCreativityAction(parser)
            } else if (actionType == DETAIL.value) {
                parseDetailAction(parser)
            } else if (actionType == OPEN_WEBVIEW.value) {
                parseOpenWebViewAction(parser)
            } else if (actionType == TUTORIAL.value) {
                parseTutorialAction(parser)
            } else if (actionType == IMAGE_LIST_FULLSCREEN.value) {
                parseImageListFullscreenAction(parser)
            } else if (actionType == NO_ACTION.value) {
                // The element is still consumed so that the closing require below finds the parser
                // on the action end tag.
                skipElement(parser)
                NoActionDTO()
            } else {
                // Unsupported types are logged and skipped as a whole, children included, so new
                // action types in the feed do not abort the offer.
                Logger2.logWarning(tag, "Action not supported: $actionType")
                skipElement(parser)
                UnknownActionDTO()
            }
        } else {
            // Without a type there is nothing to dispatch on, so the element is skipped and the
            // NoActionDTO set above is returned.
            Logger2.logWarning(tag, "Action type attribute null!")
            skipElement(parser)
        }
        // Every branch above must leave the parser on the action end tag; a sub-parser that stops
        // early or reads too far makes this require throw, and parseOffer's caller then drops the
        // whole product.
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return action
    }

    /**
     * Returns the android_app_id text as read, or null when readText gives none;
     * parseOpenAppAction stores it without checking it.
     */
    private fun parseAndroidAppId(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "android_app_id")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "android_app_id")
        return value
    }

    /**
     * Reads one banner element whose name the caller passes in; elements whose app attribute marks
     * another platform are skipped and give null, so callers must accept a missing banner. The
     * image URL comes from the element's text, and size comes from its width and height
     * attributes.
     */
    private fun parseBanner(parser: XmlPullParser, bannerNode: String?, accessibilityDescription: String?): BannerDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, bannerNode)
        // A banner with no app attribute, or an empty one, is treated as an Android banner, as
        // isAndroidApp explains.
        val banner: BannerDTO? = if (isAndroidApp(parser.getAttributeValue(NO_NAMESPACE, "app"))) {
            // -1 marks an unknown size: a missing attribute gives null and toInt on it throws, as
            // does non-numeric text, and both cases are caught here. For width="abc" the warning
            // is logged and width stays -1.
            var width = -1
            try {
                width = parser.getAttributeValue(NO_NAMESPACE, "width").toInt()
            } catch (e: Exception) {
                Logger2.logWarning(tag, "AndroidBanner width not found!")
            }
            var height = -1
            try {
                height = parser.getAttributeValue(NO_NAMESPACE, "height").toInt()
            } catch (e: Exception) {
                Logger2.logWarning(tag, "AndroidBanner height not found!")
            }
            // The trim predicate removes spaces and control characters from both ends, so a URL
            // split over indented lines such as a newline, spaces, the URL, then a newline comes
            // out as the bare URL.
            val imageUrl = readText(parser)?.trim { it <= ' ' }

            // The description comes from the caller, not from this element, and is trimmed the
            // same way; null stays null.
            val contentDescription = accessibilityDescription?.trim { it <= ' ' }
            BannerDTO(
                width = width,
                height = height,
                url = imageUrl,
                accessibilityDescription = contentDescription
            )
        } else {
            // The non-Android element is consumed whole so that the end-tag check below still
            // holds.
            skipElement(parser)
            null
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, bannerNode)
        return banner
    }

    /**
     * Scans a wrapper element and returns the first usable item banner in it, or null when it has
     * none; any later items are skipped, not parsed. bannerWrapperNode is the element the caller
     * matched, and bannerItemNode is the child name to look for.
     */
    private fun parseBanners(
        parser: XmlPullParser,
        bannerWrapperNode: String?,
        bannerItemNode: String?,
        accessibilityDescription: String?
    ): BannerDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, bannerWrapperNode)
        var banner: BannerDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Only the first usable banner is kept. A skipped platform banner returns null and
            // leaves banner unset, so for an item with app="ios" followed by one with
            // app="android" the second one is parsed and returned.
            if (parser.name == bannerItemNode && banner == null) {
                banner = parseBanner(parser, parser.name, accessibilityDescription)
            } else {
                skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, bannerWrapperNode)
        return banner
    }

    /**
     * Returns null when the carousel has no creativity_images child; if there are several, each
     * replaces the one before, so the last one wins.
     */
    private fun parseCarousel(parser: XmlPullParser): CarouselDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "carousel")
        var carousel: CarouselDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // The image list keeps only Android images, so an empty CarouselDTO is possible when
            // every image targets another platform.
            when (parser.name) {
                "creativity_images" -> carousel = CarouselDTO(parseCreativityImages(parser))
                else -> skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "carousel")
        return carousel
    }

    /**
     * Builds the creativity screen from an optional title, up to three buttons and a carousel; any
     * part not present in the XML stays null in the DTO. A repeated child overwrites the earlier
     * value.
     */
    private fun parseCreativityAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var topTitle: String? = null
        var buttonUp: ActionButtonDTO? = null
        var buttonLeft: ActionButtonDTO? = null
        var buttonRight: ActionButtonDTO? = null
        var carousel: CarouselDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "top_title" -> topTitle = parseTopTitle(parser)
                "button_up" -> buttonUp = parseActionButton(parser, parser.name)
                "button_left" -> buttonLeft = parseActionButton(parser, parser.name)
                "button_right" -> buttonRight = parseActionButton(parser, parser.name)
                "carousel" -> carousel = parseCarousel(parser)
                else -> skipElement(parser)
            }
        }
        val creativityAction = CreativityActionDTO(
            topTitle = topTitle,
            buttonUp = buttonUp,
            buttonLeft = buttonLeft,
            buttonRight = buttonRight,
            carousel = carousel
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return creativityAction
    }

    /**
     * Returns an empty list, never null, when the wrapper belongs to another platform or has no
     * usable images; images are kept in document order.
     */
    private fun parseCreativityImages(parser: XmlPullParser): MutableList<BannerDTO> {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "creativity_images")
        val app: String? = parser.getAttributeValue(NO_NAMESPACE, "app")
        val creativityImages: MutableList<BannerDTO> = mutableListOf()
        // The platform is checked twice: first on the wrapper, which skips the whole list, then on
        // each creativity_image through parseBanner, which drops single images.
        if (isAndroidApp(app)) {
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                if (parser.name == "creativity_image") {
                    val image = parseBanner(parser, parser.name, null)
                    // parseBanner returns null for images of another platform, and those are left
                    // out of the list instead of being stored as gaps.
                    image?.let { creativityImages.add(it) }
                } else {
                    skipElement(parser)
                }
            }
        } else {
            skipElement(parser)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "creativity_images")
        return creativityImages
    }

    private fun parseDesc(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "desc")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "desc")
        return value
    }

    /**
     * Gathers the detail screen's title, description, banner and two buttons; children may come in
     * any order, and any that are absent stay null in the DTO.
     */
    private fun parseDetailAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var detailBanners: BannerDTO? = null
        var topTitle: String? = null
        var detailDescription: String? = null
        var button1: ActionButtonDTO? = null
        var button2: ActionButtonDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "top_title" -> topTitle = parseTopTitle(parser)
                "detail_banners" -> detailBanners = parseBanners(parser, parser.name, "detail_banner", null)
                "description" -> detailDescription = parseDetailDescription(parser)
                "button_1" -> button2 = parseActionButton(parser, parser.name)
                "button_2" -> button1 = parseActionButton(parser, parser.name)
                else -> skipElement(parser)
            }
        }
        val detailAction = DetailActionDTO(
            topTitle = topTitle,
            description = detailDescription,
            banner = detailBanners,
            topButton = button1,
            bottomButton = button2
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return detailAction
    }

    private fun parseDetailDescription(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "description")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "description")
        return value
    }

    /**
     * Returns null both when the element's text is empty and when it matches none of the date
     * patterns, so callers cannot tell those two cases apart.
     */
    private fun parseEndDate(parser: XmlPullParser): Calendar? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "end_date_utc")
        val date = parseUtcDate(readText(parser))
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "end_date_utc")
        return date
    }

    /**
     * Kotlin's toBoolean on a nullable string gives true only for the text true in any letter
     * case, so missing, empty or other text such as yes or 1 gives false.
     */
    private fun parseEnableSso(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "enable_sso")
        var sso = false
        try {
            sso = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "enable_sso")
        return sso
    }

    /**
     * Turns the single action_value child into the DTO that matches actionType; with no
     * action_value, or one whose text is null, the result stays NoActionDTO. If several
     * action_value children appear, the last non-null one wins.
     */
    private fun parseExternalAction(parser: XmlPullParser, actionType: String): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var action: ActionDTO = NoActionDTO()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "action_value" -> {
                    parseActionValue(parser)?.let {
                        // actionType is one of the four values parseAction routes here, so each of
                        // them maps to its own DTO class and the final else only covers any other
                        // value.
                        action = if (actionType == EXTERNAL_URL.value) {
                            ExternalURLActionDTO(actionValue = it)
                        } else if (actionType == OFFER_LINK.value) {
                            OfferLinkActionDTO(actionValue = it)
                        } else if (actionType == PHONE_CALL.value) {
                            PhoneCallActionDTO(actionValue = it)
                        } else if (actionType == VIDEO.value) {
                            VideoActionDTO(actionValue = it)
                        } else {
                            NoActionDTO()
                        }
                    }
                }
                else -> skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return action
    }

    /**
     * Returns true only for the text true in any letter case; anything else, including an empty
     * element, leaves the default of false.
     */
    private fun parseFallbackStore(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "fallback_store")
        var fallbackStore = false
        try {
            fallbackStore = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "fallback_store")
        return fallbackStore
    }

    /**
     * Builds a floating banner of the given type from its banner, a nested action, a close time
     * and a transparent-closure flag. It returns null only when actionType is none of the three
     * banner types, which parseAction then turns into NoActionDTO.
     */
    private fun parseFloatingBannerAction(parser: XmlPullParser, actionType: String): FloatingBannerActionDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var action: FloatingBannerActionDTO? = null

        var banner: BannerDTO? = null
        var action_value: ActionDTO = NoActionDTO()
        // -1 means no close_time element was present, whereas an element with empty or non-numeric
        // text gives 0 through parseCloseTime, so consumers can tell an absent close time from a
        // bad one.
        var close_time = -1
        var transparent_closure = false
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "banner" -> banner = parseBanner(parser, "banner", null)
                "action" -> action_value = parseAction(parser)
                "close_time" -> close_time = parseCloseTime(parser)
                "transparent_closure" -> transparent_closure = parseTransparentClosure(parser)
                else -> skipElement(parser)
            }
        }
        // The banner type is taken from the attribute value the caller already matched, so the
        // same children give three DTOs that differ only in type.
        if (BUBBLE_BANNER.value == actionType) {
            action = FloatingBannerActionDTO(
                type = BUBBLE_BANNER,
                banner = banner,
                closeTime = close_time,
                transparentClosure = transparent_closure,
                action = action_value
            )
        } else if (SMALL_BOTTOM_BANNER.value == actionType) {
            action = FloatingBannerActionDTO(
                type = SMALL_BOTTOM_BANNER,
                banner = banner,
                closeTime = close_time,
                transparentClosure = transparent_closure,
                action = action_value
            )
        } else if (FULLSCREEN_BANNER.value == actionType) {
            action = FloatingBannerActionDTO(
                type = FULLSCREEN_BANNER,
                banner = banner,
                closeTime = close_time,
                transparentClosure = transparent_closure,
                action = action_value
            )
        }
        // Every child loop above ends on this action's end tag, which this check confirms before
        // returning.
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return action
    }

    /**
     * Same true-only rule as the other flags, but this one has no try and no fallback of its own,
     * so any exception from readText reaches parseAction's caller.
     */
    private fun parseFullScreenEnabled(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "full_screen_enabled")
        val value = readText(parser).toBoolean()
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "full_screen_enabled")
        return value
    }

    private fun parseId(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "id")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "id")
        return value
    }

    /**
     * Trimmed the same way as banner URLs, so line breaks and indentation around the image URL are
     * removed.
     */
    private fun parseImageFullscreen(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "image_fullscreen")
        val value = readText(parser)?.trim { it <= ' ' }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "image_fullscreen")
        return value
    }

    /**
     * One fullscreen page holds an image URL and an action; without an action child the page gets
     * NoActionDTO, and without an image_fullscreen child its URL is null.
     */
    private fun parseImageFullscreenPage(parser: XmlPullParser): ImageFullscreenPageDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "page")
        var imageUrl: String? = null
        var action: ActionDTO = NoActionDTO()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "image_fullscreen" -> imageUrl = parseImageFullscreen(parser)
                "action" -> action = parseAction(parser)
                else -> skipElement(parser)
            }
        }
        val imageFullscreenPage = ImageFullscreenPageDTO(
            imageUrl = imageUrl,
            action = action
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "page")
        return imageFullscreenPage
    }

    /**
     * Pages keep document order, and an empty list element gives an ImageListFullscreenDTO with no
     * pages.
     */
    private fun parseImageListFullscreen(parser: XmlPullParser): ImageListFullscreenDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "list")
        val imageFullscreenPages: MutableList<ImageFullscreenPageDTO> = mutableListOf()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "page" -> imageFullscreenPages.add(parseImageFullscreenPage(parser))
                else -> skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "list")
        return ImageListFullscreenDTO(imageFullscreenPages)
    }

    /**
     * Children are matched by name, so this list element is read as fullscreen pages here, while a
     * list inside a tutorial action is read as tutorial pages.
     */
    private fun parseImageListFullscreenAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var topTitle: String? = null
        var list: ImageListFullscreenDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "top_title" -> topTitle = parseTopTitle(parser)
                "list" -> list = parseImageListFullscreen(parser)
                else -> skipElement(parser)
            }
        }
        val imageListFullscreenAction = ImageListFullscreenActionDTO(topTitle, list)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return imageListFullscreenAction
    }

    /**
     * Int.MAX_VALUE is the result when the element is missing, empty or not a number; for the text
     * 3 the result is 3, and for abc the error is logged and MAX_VALUE is kept.
     */
    private fun parseIterations(parser: XmlPullParser): Int {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "iterations")
        var iterations = Int.MAX_VALUE
        try {
            iterations = readText(parser)?.toInt() ?: Int.MAX_VALUE
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "iterations")
        return iterations
    }

    /**
     * Reads one key/value item, taking the key from the name attribute and the value from the
     * text. Any exception, including a failed end-tag check, is logged and gives null; a missing
     * name attribute is not an error and gives a null key.
     */
    private fun parseKeyValue(parser: XmlPullParser, node: String?): KeyValueDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, node)
        var keyValue: KeyValueDTO? = null
        try {
            val key = parser.getAttributeValue(null, "name")
            val value = readText(parser)
            keyValue = KeyValueDTO(key, value)
            parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, node)
        } catch (e: Exception) {
            Logger2.logWarning(tag, "Error al parsear parámetro!")
        }
        return keyValue
    }

    /**
     * Collects the items named node inside topNode and drops those parseKeyValue rejects; it is
     * shared by headers, parameters and deeplink_params, which pass their own element names.
     */
    private fun parseKeyValueList(parser: XmlPullParser, topNode: String?, node: String?): List<KeyValueDTO> {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, topNode)
        val keyValueList: MutableList<KeyValueDTO> = mutableListOf()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == node) {
                val keyValue = parseKeyValue(parser, node)
                keyValue?.let { keyValueList.add(it) }
            } else {
                skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, topNode)
        return keyValueList
    }

    /**
     * The default is true only when the element is absent; an element that is present but empty,
     * or holds anything but true, gives false through toBoolean.
     */
    private fun parseMaintainAspectRatio(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "maintainAspectRatio")
        var maintainAspectRatio = true
        try {
            maintainAspectRatio = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "maintainAspectRatio")
        return maintainAspectRatio
    }

    /**
     * Matches the text against each enum constant's value exactly, with letter case counting;
     * anything else, null included, keeps OpenWebViewActionDTO.DEFAULT_METHOD.
     */
    private fun parseMethod(parser: XmlPullParser): OpenWebViewActionDTO.Method {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "method")
        var method = OpenWebViewActionDTO.DEFAULT_METHOD
        val methodType = readText(parser)
        if (OpenWebViewActionDTO.Method.GET.value == methodType) {
            method = OpenWebViewActionDTO.Method.GET
        } else if (OpenWebViewActionDTO.Method.POST.value == methodType) {
            method = OpenWebViewActionDTO.Method.POST
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "method")
        return method
    }

    /**
     * Yields a NavigateScreenActionDTO only when an action_value with text was read; the id is
     * optional. Without that value the action stays NoActionDTO.
     */
    private fun parseNavigateScreenAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var action: ActionDTO = NoActionDTO()
        var action_value: String? = null
        var id: String? = null

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "action_value" -> action_value = parseActionValue(parser)
                "id" -> id = parseId(parser)
                else -> skipElement(parser)
            }
            // The DTO is rebuilt after every child, so after the loop it holds the last
            // action_value and the last id, whichever order they came in.
            if (action_value != null) {
                action = NavigateScreenActionDTO(
                    actionValue = action_value,
                    offerId = id
                )
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return action
    }

    /**
     * Returns null unless both url and operative were found; id is optional. A navigation with
     * only a url is therefore dropped by parseNavigations.
     */
    private fun parseNavigation(parser: XmlPullParser): NavigationDTO? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "navigation")
        var navigation: NavigationDTO? = null

        var url: String? = null
        var operative: String? = null
        var id: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "id" -> id = parseId(parser)
                "operative" -> operative = parseOperative(parser)
                "url" -> url = parseUrl(parser)
                else -> skipElement(parser)
            }
        }
        if (url != null && operative != null) {
            navigation = NavigationDTO(
                id = id,
                operative = operative,
                url = url
            )
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "navigation")
        return navigation
    }

    /**
     * Keeps only complete navigation entries, in document order, and returns an empty list when
     * there are none.
     */
    private fun parseNavigations(parser: XmlPullParser): List<NavigationDTO> {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "navigations")
        val navigations: MutableList<NavigationDTO> = mutableListOf()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == "navigation") {
                val navigation = parseNavigation(parser)
                navigation?.let { navigations.add(it) }
            } else {
                skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "navigations")
        return navigations
    }

    /**
     * Parsed with the same true-only rule as the other flags, so anything but true in any letter
     * case leaves the offer able to expire.
     */
    private fun parseNeverExpires(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "never_expires")
        var neverExpires = false
        try {
            neverExpires = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "never_expires")
        return neverExpires
    }

    /**
     * Collects an offer's fields from its children in any order and fills in defaults for those
     * that are absent: no expiry override, unlimited iterations, no rules and NoActionDTO.
     * Exceptions from child parsers are not caught here; readBody catches them and drops the
     * product.
     */
    private fun parseOffer(parser: XmlPullParser): OfferDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "product")
        var id: String? = null
        var accessibilityDescription: String? = null
        var neverExpires = false
        var transparentClosure = false
        var startDate: Calendar? = null
        var endDate: Calendar? = null
        var iterations = Int.MAX_VALUE
        var rules: MutableList<String> = mutableListOf()
        var block: String? = null
        var banners: BannerDTO? = null
        var bannerContract: BannerDTO? = null
        var action: ActionDTO = NoActionDTO()

        // Ends on the product end tag; unlike the other parsers, this method does not re-check
        // that tag with require before returning.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Order matters for one pair: the accessibility description is passed into the banners
            // only if accessibility_description comes before banners in the XML. If it comes
            // after, the main banner is built with a null description. The contract banner never
            // gets one.
            when (parser.name) {
                "id" -> id = parseId(parser)
                "accessibility_description" -> accessibilityDescription = parseAccessibilityDescription(parser)
                "never_expires" -> neverExpires = parseNeverExpires(parser)
                "transparent_closure" -> transparentClosure = parseTransparentClosure(parser)
                "start_date_utc" -> startDate = parseStartDate(parser)
                "end_date_utc" -> endDate = parseEndDate(parser)
                "iterations" -> iterations = parseIterations(parser)
                "rules" -> rules = parseRules(parser)
                "description" -> block = parseOfferDescription(parser)
                "banners" -> banners = parseBanners(parser, parser.name, "banner", accessibilityDescription)
                "banners_contract" -> bannerContract = parseBanners(parser, parser.name, "banner", null)
                "action" -> action = parseAction(parser)
                else -> skipElement(parser)
            }
        }
        // A missing id is stored as an empty string, not null, because OfferDTO takes a non-null
        // id.
        val offer = OfferDTO(
            id = id ?: "",
            neverExpires = neverExpires,
            transparentClosure = transparentClosure,
            rules = rules,
            iterations = iterations,
            banner = banners,
            bannerContract = bannerContract,
            action = action,
            startDateUtc = startDate,
            endDateUtc = endDate,
            description = block
        )
        return offer
    }

    private fun parseAccessibilityDescription(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "accessibility_description")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "accessibility_description")
        return value
    }

    private fun parseOfferDescription(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "description")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "description")
        return value
    }

    /**
     * Builds the open-app action from an app id and two flags, each of which is false unless its
     * element holds true; a missing android_app_id gives a null id.
     */
    private fun parseOpenAppAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var androidAppId: String? = null
        var fallbackStore = false
        var ssoRedirection = false

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "android_app_id" -> androidAppId = parseAndroidAppId(parser)
                "fallback_store" -> fallbackStore = parseFallbackStore(parser)
                "enable_sso" -> ssoRedirection = parseEnableSso(parser)
                else -> skipElement(parser)
            }
        }
        val openAppAction = OpenAppActionDTO(
            androidAppID = androidAppId,
            fallbackStore = fallbackStore,
            enableSSO = ssoRedirection
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return openAppAction
    }

    /**
     * Trimmed like the other URLs, so indentation or line breaks around the address are removed
     * before it reaches the DTO.
     */
    private fun parseOpenUrl(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "open_url")
        val value = readText(parser)?.trim { it <= ' ' }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "open_url")
        return value
    }

    /**
     * Reads the many optional settings of a web view action; every child may be absent, and the
     * locals below hold the values used in that case. A repeated child replaces the earlier value.
     */
    private fun parseOpenWebViewAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var topTitle: String? = null
        var openUrl: String? = null
        var closeUrl: String? = null
        var pdfName: String? = null
        var method = OpenWebViewActionDTO.DEFAULT_METHOD
        var parametersType: OpenWebViewActionDTO.ParametersType? = null
        var headers: List<KeyValueDTO> = mutableListOf()
        var parameters: List<KeyValueDTO> = mutableListOf()
        var navigations: List<NavigationDTO> = mutableListOf()
        // Defaults when a child is absent: cache and maintainAspectRatio are true, the other flags
        // false, the timer 0, the lists empty and the strings and parametersType null.
        var cache = true
        var chrome = false
        var timerLoadingTips = 0
        var fullscreenEnabled = false
        var webviewVersion: String? = null
        var maintainAspectRatio = true
        var dorsaVikOnClose = false
        var deeplinkParams: List<KeyValueDTO> = mutableListOf()

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // deeplink_params reuses the parameter item name, so its entries and those of
            // parameters are read the same way and differ only by the wrapper.
            when (parser.name) {
                "top_title" -> topTitle = parseTopTitle(parser)
                "open_url" -> openUrl = parseOpenUrl(parser)
                "close_url" -> closeUrl = parseCloseUrl(parser)
                "pdf_name" -> pdfName = parsePdfName(parser)
                "method" -> method = parseMethod(parser)
                "parametersType" -> parametersType = parseParametersType(parser)
                "headers" -> headers = parseKeyValueList(parser, "headers", "header")
                "parameters" -> parameters = parseKeyValueList(parser, "parameters", "parameter")
                "navigations" -> navigations = parseNavigations(parser)
                "cache" -> cache = parseCache(parser)
                "chrome" -> chrome = parseChrome(parser)
                "timerLoadingTips" -> timerLoadingTips = parseTimerLoadingTips(parser)
                "full_screen_enabled" -> fullscreenEnabled = parseFullScreenEnabled(parser)
                "webview_version" -> webviewVersion = parseWebviewVersion(parser)
                "maintainAspectRatio" -> maintainAspectRatio = parseMaintainAspectRatio(parser)
                "reload_session_on_close" -> dorsaVikOnClose = parseDorsaVikOnClose(parser)
                "deeplink_params" -> deeplinkParams = parseKeyValueList(parser, "deeplink_params", "parameter")
                else -> skipElement(parser)
            }
        }
        val openWebViewAction = OpenWebViewActionDTO(
            topTitle = topTitle,
            openUrl = openUrl,
            closeUrl = closeUrl,
            pdfName = pdfName,
            method = method,
            parametersType = parametersType,
            headers = headers,
            parameters = parameters,
            navigations = navigations,
            cache = cache,
            chrome = chrome,
            timerLoadingTips = timerLoadingTips,
            fullScreenEnabled = fullscreenEnabled,
            webviewVersion = webviewVersion,
            maintainAspectRatio = maintainAspectRatio,
            dorsaVikOnClose = dorsaVikOnClose,
            deeplinkParams = deeplinkParams
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return openWebViewAction
    }

    private fun parseOperative(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "operative")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "operative")
        return value
    }

    /**
     * Returns null when the text matches neither QUERY's nor BODY's value exactly, unlike
     * parseMethod, which falls back to a default.
     */
    private fun parseParametersType(parser: XmlPullParser): OpenWebViewActionDTO.ParametersType? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "parametersType")
        val parametersType = readText(parser)
        var parametersTypeResult: OpenWebViewActionDTO.ParametersType? = null
        if (OpenWebViewActionDTO.ParametersType.QUERY.value == parametersType) {
            parametersTypeResult = OpenWebViewActionDTO.ParametersType.QUERY
        } else if (OpenWebViewActionDTO.ParametersType.BODY.value == parametersType) {
            parametersTypeResult = OpenWebViewActionDTO.ParametersType.BODY
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "parametersType")
        return parametersTypeResult
    }

    private fun parsePdfName(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "pdf_name")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "pdf_name")
        return value
    }

    /**
     * Reads the reload_session_on_close element with the true-only rule; the result is passed to
     * the DTO as dorsaVikOnClose.
     */
    private fun parseDorsaVikOnClose(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "reload_session_on_close")
        var dorsaVikOnClose = false
        try {
            dorsaVikOnClose = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "reload_session_on_close")
        return dorsaVikOnClose
    }

    private fun parseRule(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "rule")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "rule")
        return value
    }

    /**
     * Rules keep document order; a rule whose text is null is left out, and a non-rule child is
     * skipped.
     */
    private fun parseRules(parser: XmlPullParser): MutableList<String> {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "rules")
        val rules: MutableList<String> = mutableListOf()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == "rule") {
                parseRule(parser)?.let { rules.add(it) }
            } else {
                skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "rules")
        return rules
    }

    private fun parseStartDate(parser: XmlPullParser): Calendar? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "start_date_utc")
        val startDate = parseUtcDate(readText(parser))
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "start_date_utc")
        return startDate
    }

    private fun parseText(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "text")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "text")
        return value
    }

    /**
     * 0 is the result for a missing, empty or non-numeric element; the parse error is logged, not
     * thrown.
     */
    private fun parseTimerLoadingTips(parser: XmlPullParser): Int {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "timerLoadingTips")
        var timerLoadingTips = 0
        try {
            timerLoadingTips = readText(parser)?.toInt() ?: 0
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "timerLoadingTips")
        return timerLoadingTips
    }

    private fun parseTitle(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "title")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "title")
        return value
    }

    private fun parseTopTitle(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "top_title")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "top_title")
        return value
    }

    private fun parseTransparentClosure(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "transparent_closure")
        var transparentClosure = false
        try {
            transparentClosure = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "transparent_closure")
        return transparentClosure
    }

    /**
     * Pairs an optional title with the tutorial read from the list child; either may be null in
     * the DTO when its element is absent.
     */
    private fun parseTutorialAction(parser: XmlPullParser): ActionDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "action")
        var topTitle: String? = null
        var tutorial: TutorialDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "top_title" -> topTitle = parseTopTitle(parser)
                "list" -> tutorial = parseTutorial(parser)
                else -> skipElement(parser)
            }
        }
        val tutorialAction = TutorialActionDTO(topTitle, tutorial)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "action")
        return tutorialAction
    }

    /**
     * Pages keep document order; each page is fully parsed by parseTutorialPage before the next
     * one is read.
     */
    private fun parseTutorial(parser: XmlPullParser): TutorialDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "list")
        val tutorialPages: MutableList<TutorialPageDTO> = mutableListOf()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == "page") {
                tutorialPages.add(parseTutorialPage(parser))
            } else {
                skipElement(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "list")
        return TutorialDTO(tutorialPages)
    }

    /**
     * A page holds a title, a description, the first usable banner from banners, and one button
     * that may carry its own nested action; missing parts stay null.
     */
    private fun parseTutorialPage(parser: XmlPullParser): TutorialPageDTO {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "page")
        var title: String? = null
        var description: String? = null
        var background: BannerDTO? = null
        var button: ActionButtonDTO? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "title" -> title = parseTitle(parser)
                "desc" -> description = parseDesc(parser)
                "banners" -> background = parseBanners(parser, parser.name, "banner", null)
                "button" -> button = parseActionButton(parser, parser.name)
                else -> skipElement(parser)
            }
        }
        val tutorialPage = TutorialPageDTO(
            title = title,
            description = description,
            banner = background,
            actionButton = button
        )
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "page")
        return tutorialPage
    }

    private fun parseUrl(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "url")
        val value = readText(parser)?.trim { it <= ' ' }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "url")
        return value
    }

    private fun parseWebviewVersion(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "webview_version")
        val value = readText(parser)
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "webview_version")
        return value
    }

    /**
     * The default of true only applies when the element is absent; an element holding anything but
     * true turns caching off.
     */
    private fun parseCache(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "cache")
        var cache = true
        try {
            cache = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "cache")
        return cache
    }

    private fun parseChrome(parser: XmlPullParser): Boolean {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "chrome")
        var chrome = false
        try {
            chrome = readText(parser).toBoolean()
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "chrome")
        return chrome
    }

    /**
     * Only NumberFormatException is caught: for the text 5 the result is 5, while empty or
     * non-numeric text is logged and leaves 0, and a null text gives 0 through the elvis operator.
     */
    private fun parseCloseTime(parser: XmlPullParser): Int {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "close_time")
        var closeTime = 0
        try {
            closeTime = readText(parser)?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Logger2.logAny(tag, e)
        }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "close_time")
        return closeTime
    }

    private fun parseCloseUrl(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, "close_url")
        val value = readText(parser)?.trim { it <= ' ' }
        parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, "close_url")
        return value
    }

    /**
     * No app value, or an empty one, counts as Android; otherwise the value must start with
     * android, matched by case. So android and android_tablet pass, while Android or ios do not.
     */
    private fun isAndroidApp(appValue: String?): Boolean {
        var isAndroid = appValue.isNullOrEmpty()
        if (!isAndroid) {
            isAndroid = appValue?.startsWith("android") ?: false
        }
        return isAndroid
    }

    /**
     * Patterns are tried in declaration order, and the first that parses wins. Because
     * SimpleDateFormat.parse reads from the start of the text and may stop before its end, an
     * earlier, shorter pattern can match text written for a later one, so reordering these entries
     * changes results.
     */
    private enum class DateUtcFormats(val pattern: String) {
        YYYYMMDD("yyyy-MM-dd"),
        YYYYMMDD_HHMMSS("yyyy-MM-dd HH:mm:ss"),
        DDMMYYYY("dd-MM-yyyy"),
        DDMMYYYY_HHMMSS("dd-MM-yyyy HH:mm:ss"),
        YYYYMMDD_7("yyyy/MM/dd"),
        YYYYMMDD_7_HHMMSS("yyyy/MM/dd HH:mm:ss"),
        DDMMYYYY_7("dd/MM/yyyy"),
        DDMMYYYY_7_HHMMSS("dd/MM/yyyy HH:mm:ss")
    }

    /**
     * Tries each pattern in turn and returns a UTC Calendar set to the first successful parse, or
     * null after every pattern fails. For 2024/03/05 the four dash patterns throw on the slash and
     * yyyy/MM/dd succeeds. A null input is parsed as empty text, which no pattern accepts, so the
     * result is null.
     */
    fun parseUtcDate(stringDate: String?): Calendar? {
        DateUtcFormats.values().forEach {
            // A new SimpleDateFormat is made for every pattern and call, so no formatter is shared
            // between calls or threads.
            val dateFormat = SimpleDateFormat(it.pattern, Locale.getDefault())
            try {
                val date = dateFormat.parse(stringDate ?: "")
                // Only the Calendar is set to UTC; the Date it receives comes from a formatter
                // built with the default locale.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                date?.let { calendar.time = date }
                return calendar
            } catch (e: ParseException) {
                // Each failed pattern logs its own line, so a date that matches none of the eight
                // patterns is logged eight times before null is returned.
                Logger2.logInfo(tag, "Could not parse date $stringDate")
            }
        }
        return null
    }

    companion object {
        /**
         * XmlPullParser.require does not check the namespace when it is given null, so every
         * require call in this class compares only the event type and element name.
         */
        private val NO_NAMESPACE: String? = null
    }
}
