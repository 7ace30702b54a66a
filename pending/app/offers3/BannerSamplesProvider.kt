/*
 * Produces RTO banner samples for one rendering template, each a copy of a fully filled default
 * banner with some parts replaced or set to null. Every title or subtitle embeds the template
 * name, so samples from different templates can be told apart when shown together.
 */
package app.offers3

import app.banner.RTOBannerTemplateData as RtoBannerTemplateData
import app.lanvodex.BannerTextModel
import app.lanvodex.OfferActionCommons
import app.lanvodex.RtoButton
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType

/**
 * Each instance builds its banners once, at construction, for the template it is given, so
 * covering several templates takes one instance per template.
 */
class BannerSamplesProvider(template: BannerSubtypeRenderingType) {
    /**
     * The default banner has a title, subtitle, image, action link, main button and close action,
     * all wired to empty actions, and it is marked closable. The copies null out or replace these
     * fields to test layouts that lack those parts.
     */
    private val defaultBanner = RtoBannerTemplateData(
        template = template,
        title = BannerTextModel("Default banner $template", null),
        subtitle = BannerTextModel("This is default banner $template", null),
        image = "https://www.bank.example/banner-online-banking.svg",
        actionLink = RtoButton("actionLink", "Action link", OfferActionCommons.EmptyAction()),
        button = RtoButton(
            "Button",
            "Main button",
            OfferActionCommons.EmptyAction()
        ),
        closeAction = OfferActionCommons.EmptyAction(),
        isRtoClosable = true
    )

    /**
     * There are thirteen samples: the default first, then variants covering a browser-opening
     * button, a background color, a background image, and ever fewer elements down to a title
     * alone. Setting a field to null in copy removes that element from the sample. Only the
     * variants set bgColor or bgImage, and the default leaves both unset.
     */
    val banners = listOf(
        defaultBanner,
        defaultBanner.copy(
            title = BannerTextModel("$template With external link", null),
            subtitle = BannerTextModel("Check correct content description for external action link", null),
            button = RtoButton(
                "Button",
                "Go to somewhere",
                OfferActionCommons.BrowserAction("https://www.bank.example")
            )
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with background color", null),
            bgColor = "#FCF3CF"
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with background color, without button and image", null),
            image = null,
            button = null,
            bgColor = "#FCF3CF"
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with background image", null),
            bgImage = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg",
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with background image and no links", null),
            subtitle = null,
            image = null,
            actionLink = null,
            button = null,
            closeAction = null,
            bgImage = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg",
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with background image without button and image", null),
            image = null,
            button = null,
            bgImage = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg",
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template without action link", null),
            actionLink = null,
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template: title, image, button", null),
            subtitle = null,
            actionLink = null,
        ),
        defaultBanner.copy(
            title = null,
            subtitle = BannerTextModel("$template: subtitle and image", null),
            actionLink = null,
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template without image", null),
            image = null,
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template: only title + subtitle", null),
            subtitle = BannerTextModel("This is only a subtitle", null),
            image = null,
            actionLink = null,
            button = null,
            closeAction = null,
        ),
        defaultBanner.copy(
            title = BannerTextModel("$template with only title", null),
            subtitle = null,
            image = null,
            actionLink = null,
            button = null,
            closeAction = null,
        ),
    )
}
