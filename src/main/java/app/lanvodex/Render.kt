/*
 * Models displayable content items as data classes that implement Render, each with an id, an
 * optional string map and its own display fields. Group types implement RenderGroup and hold child
 * Render values, so one item can nest others, including further groups, to form a tree. Leaf types
 * carry text, color strings, URLs and optional OfferAction2 values for tapping and closing.
 */
package app.lanvodex

import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType

interface Render {
    /**
     * Nullable here, though every data class below overrides it with a non-null String, so code
     * holding only a Render must still handle null.
     */
    val id: String?
    val additionalData: Map<String, String>?

    interface RenderGroup : Render {
        // Children may themselves be RenderGroup instances, so visiting every item needs
        // recursion; nothing here stops the list from being empty.
        val renders: List<Render>
    }

    /**
     * Keeps only the id and additionalData, so an item whose type has no class of its own can
     * still travel as a Render.
     */
    data class UnsupportedRenderType(
        override val id: String,
        override val additionalData: Map<String, String>?,
    ) : Render

    /**
     * ICON_LEFT applies only when template is omitted; because the parameters after it have no
     * defaults, callers must use named arguments to skip it.
     */
    data class IconBanner(
        override val id: String,
        override val additionalData: Map<String, String>?,
        val template: IconBannerTemplateType = IconBannerTemplateType.ICON_LEFT,
        val backGroundColor: String?,
        val backgroundImageUrl: String?,
        val backgroundAlternateText: String?,
        val iconUrl: String?,
        val text: String,
        val colorText: String?,
        val action: OfferAction2?,
        val closeAction: OfferAction2?,
    ) : Render

    /**
     * Unlike IconBanner, the image url is required and non-null.
     */
    data class ImageBanner(
        override val id: String,
        override val additionalData: Map<String, String>?,
        val url: String,
        val action: OfferAction2?,
        val closeAction: OfferAction2?,
        val backgroundAlternateText: String?,
    ) : Render

    /**
     * template is a plain String here rather than an enum, and autoLaunch is the only required
     * flag.
     */
    data class Interstitial(
        override val id: String,
        override val additionalData: Map<String, String>?,
        val template: String,
        val topTitle: String?,
        val topTitleTextColor: String?,
        val subtitle: String?,
        val subtitleTextColor: String?,
        val description: String?,
        val alternateText: String?,
        val autoLaunch: Boolean,
        val mediaUrl: String?,
        val buttons: List<RtoButton>?,
        val action: OfferAction2?,
        val closeAction: OfferAction2?,
    ) : Render

    /**
     * Data class equality compares the whole nested renders list, so two carrousels are equal only
     * if all their children are equal too.
     */
    data class Carrousel(
        override val id: String,
        override val additionalData: Map<String, String>?,
        override val renders: List<Render>,
        val template: CarrouselTemplateType = CarrouselTemplateType.NORMAL,
    ) : RenderGroup

    data class InterstitialCarrousel(
        override val id: String,
        override val additionalData: Map<String, String>?,
        override val renders: List<Render>
    ) : RenderGroup

    data class ShortcutCarousel(
        override val id: String,
        override val additionalData: Map<String, String>?,
        override val renders: List<Render>,
    ) : RenderGroup

    data class SwapCarrousel(
        override val id: String,
        override val additionalData: Map<String, String>?,
        override val renders: List<Render>,
    ) : RenderGroup

    /**
     * titleDescription, titleAmount and iconUrl are non-null, unlike the optional text fields of
     * most other leaf types.
     */
    data class ExtendedIconBanner(
        override val id: String,
        override val additionalData: Map<String, String>?,
        val backGroundUpperColor: String?,
        val backGroundLowerColor: String?,
        val titleDescriptionColor: String?,
        val titleAmountColor: String?,
        val titleDescription: String,
        val titleAmount: String,
        val iconUrl: String,
        val action: OfferAction2?,
        val template: String?,
        val alternateText: String?,
    ) : Render

    /**
     * Holds a list of buttons and a separate inlineButton, and its title and subtitle use
     * BannerTextModel instead of plain strings.
     */
    data class Banner2(
        override val id: String,
        override val additionalData: Map<String, String>?,
        val backGroundColor: String?,
        val backgroundImageUrl: String?,
        val iconUrl: String?,
        val template: String?,
        val title: BannerTextModel?,
        val subtitle: BannerTextModel?,
        val action: OfferAction2?,
        val closeAction: OfferAction2?,
        val buttons: List<RtoButton>?,
        val inlineButton: RtoButton?,
    ) : Render
}
