/*
 * Builds four icon-banner sample items from one shared default item, copying it with different
 * close actions, colors, icons and background alternate text. The companion holds the constants
 * and the base item, so every instance builds its items list from the same values.
 */
package app.offers3

import app.offers.iconbanner.IconBannerData
import app.lanvodex.OfferActionCommons
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType

class BannerDefaults {
    companion object {
        private val iconUrl = "https://config.bank.example/img/public_products/ic_loans.png"
        private val imageUrl = "https://images.bank.example/wce/Imagenes/PZ00030865.jpg"
        private val backgroundColor = "#fffaeb"
        private val backgroundImageUrl = "https://img.freepik.com/free-vector/travel-background-realistic-style_23-2147774506.jpg"
        /**
         * Title text with inline bold and color markup tags wrapped around parts of the phrase.
         */
        private val titleText = "{{BOLD}}£30,000{{/BOLD}} for" +
                " whatever {{COLOR:#EC0000}}you want{{/COLOR}}"
        private val linkAction = OfferActionCommons.BrowserAction("https://www.bank.example")
        private val bannerAction = OfferActionCommons.WebViewAction(
            toolbarTitle = "Top title test",
            url = "https://www.google.es/search?q=bank",
            closeUrl = "https://www.bank-es.example/",
            pdfName = "pdf_name",
            method = HttpMethodType.GET,
            headers = emptyMap(),
            parameters = emptyMap()
        )
        /**
         * The base item is built with positional arguments, while the copies below override named
         * fields such as closeAction, iconUrl, backGroundColor and backGroundAlternateText, so
         * these names must match IconBannerData's parameters.
         */
        private val defaultItem = IconBannerData(
            IconBannerTemplateType.ACTION_LINK,
            "#ffffff",
            null,
            "background",
            iconUrl,
            "£30,000 for whatever you want",
            "#444444",
            null,
            null,
        )
    }

    /**
     * The four variants have a web-view close action; a background color, an image icon and a
     * browser close action; alternate text with no icon; and neither alternate text nor icon.
     */
    val items = listOf(
        defaultItem.copy(
            closeAction = bannerAction
        ),
        defaultItem.copy(
            backGroundColor = backgroundColor,
            iconUrl = imageUrl,
            closeAction = linkAction,
        ),
        defaultItem.copy(
            backGroundAlternateText = "backgroundAlternateText",
            iconUrl = null,
        ),
        defaultItem.copy(
            backGroundAlternateText = null,
            iconUrl = null,
        )
    )
}
