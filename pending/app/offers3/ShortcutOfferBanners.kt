/*
 * Builds a fixed list of three sample banners in the ROUNDED template. Each is a copy of one base
 * banner with a few fields changed, and the shared actions and URLs are kept in the companion
 * object.
 */
package app.offers3

import app.ids3.IconKeys
import app.offers.iconbanner.IconBannerComposeWrapper.IconBannerData
import app.lanvodex.OfferAction2.BrowserAction
import app.lanvodex.OfferAction2.WebViewAction
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType

class ShortcutOfferBanners {
    /**
     * The first banner gets the web view close action. The second swaps in a tinted background,
     * another icon, a long multi-sentence text and the browser close action. The third only
     * changes icon and text, so it keeps the base's null action and null close action.
     */
    val banners = listOf(
        shortcutBanner.copy(closeAction = topOffer),
        shortcutBanner.copy(
            backGroundColor = cardColor,
            iconUrl = heroImageUrl,
            text = "Lorem Ipsum is simply dummy text of the printing and typesetting" +
                " industry. Lorem Ipsum has been the industry's standard dummy text ever" +
                " since the 1500s",
            closeAction = linkTarget
        ),
        shortcutBanner.copy(
            iconUrl = "https://wcm.bank.example/wce/Imagenes/PZ00046103.png",
            text = "Sample Shortcut"
        ),
    )

    companion object {
        private val defaultCount = IconKeys.defaultKey

        // Web view action, the close action of the first banner.
        private val topOffer = WebViewAction(
            title = "Top title test",
            url = "https://www.google.es/search?q=bank",
            postUrl = "https://www.bank.example/",
            postBody = "pdf_name",
            method = HttpMethodType.GET,
            openPdfHeaders = mapOf(),
            sessionHeaders = mapOf()
        )
        // Browser redirect, the close action of the second banner.
        private val linkTarget = BrowserAction(
            redirectUrl = "https://www.bank-uk.example"
        )
        private const val loansIconUrl = "https://config.bank.example/sftpgo/webserver/public_html/movilidad/files_dev/apps/BANK/img/public_products/ic_loans.png"
        private const val heroImageUrl = "https://wcm.bank.example/wce/Imagenes/PZ00030865.jpg"
        private const val cardColor = "#fffaeb"
        private const val backgroundImageUrl = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg"
        private const val bannerTitle = "{{BOLD}}£30,000{{/BOLD}} for whatever {{COLOR:#EC0000}}you want{{/COLOR}}"
        // Holds the same values as the base in SampleOfferBanners except the template type
        // ROUNDED.
        private val shortcutBanner = IconBannerData(
            textColor = "#444444",
            align = "background",
            type = IconBannerTemplateType.ROUNDED,
            backGroundColor = "#ffffff",
            backgroundImageUrl = null,
            iconUrl = loansIconUrl,
            text = "£30,000 for whatever you want",
            action = null,
            closeAction = null
        )
    }
}
