/*
 * Builds a fixed list of sample icon banners for showing the offer banner layouts. Each entry is a
 * copy of one base banner with a few fields changed, so any field not named in a copy keeps the
 * base value. The actions and URLs the copies share live in the companion object.
 */
package app.offers3

import app.offers.iconbanner.IconBannerComposeWrapper.IconBannerData
import app.lanvodex.OfferAction2.BrowserAction
import app.lanvodex.OfferAction2.WebViewAction
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType

class SampleOfferBanners {
    /**
     * Nine ICON_LEFT variants that vary the close action (web view or browser), the tint, whether
     * there is an icon and which image, the background image and a tap action. Each new instance
     * builds its own list.
     */
    val banners = listOf(
        mainBanner.copy(closeAction = topOffer),
        mainBanner.copy(backGroundColor = cardColor, closeAction = linkTarget),
        mainBanner.copy(iconUrl = heroImageUrl, text = bannerTitle, closeAction = linkTarget),
        mainBanner.copy(iconUrl = null, closeAction = linkTarget),
        mainBanner.copy(iconUrl = null, backGroundColor = cardColor, closeAction = linkTarget),
        mainBanner.copy(backgroundImageUrl = backgroundImageUrl),
        mainBanner.copy(iconUrl = null, text = bannerTitle, action = linkTarget),
        mainBanner.copy(iconUrl = loansIconUrl, closeAction = linkTarget),
        mainBanner.copy(iconUrl = loansIconUrl, action = linkTarget),
    )

    companion object {
        private val topOffer = WebViewAction(
            title = "Top title test",
            url = "https://www.google.es/search?q=bank",
            postUrl = "https://www.bank.example/",
            postBody = "pdf_name",
            method = HttpMethodType.GET,
            openPdfHeaders = mapOf(),
            sessionHeaders = mapOf()
        )
        // Browser redirect used as the close or tap action by most variants.
        private val linkTarget = BrowserAction(
            redirectUrl = "https://www.bank-uk.example"
        )
        private const val loansIconUrl = "https://config.bank.example/sftpgo/webserver/public_html/movilidad/files_dev/apps/BANK/img/public_products/ic_loans.png"
        private const val heroImageUrl = "https://wcm.bank.example/wce/Imagenes/PZ00030865.jpg"
        private const val cardColor = "#fffaeb"
        private const val backgroundImageUrl = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg"
        private const val bannerTitle = "{{BOLD}}£30,000{{/BOLD}} for whatever {{COLOR:#EC0000}}you want{{/COLOR}}"
        // Declared after the values it reads. Those are consts and are inlined, but any non-const
        // value read here would have to be declared above it or would still be null.
        private val mainBanner = IconBannerData(
            textColor = "#444444",
            align = "background",
            type = IconBannerTemplateType.ICON_LEFT,
            backGroundColor = "#ffffff",
            backgroundImageUrl = null,
            iconUrl = loansIconUrl,
            text = "£30,000 for whatever you want",
            action = null,
            closeAction = null
        )
    }
}
