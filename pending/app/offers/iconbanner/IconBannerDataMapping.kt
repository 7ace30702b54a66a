/*
 * Copies each field of a Render.IconBanner one-to-one into IconBannerData, so the wrapper's
 * composable gets the same template, texts, URLs, colors and both actions.
 */
package app.offers.iconbanner

import app.lanvodex.Render

fun Render.IconBanner.toIconBannerData(): IconBannerComposeWrapper.IconBannerData {
    return IconBannerComposeWrapper.IconBannerData(
        template = template,
        backGroundColor = backGroundColor,
        backgroundImageUrl = backgroundImageUrl,
        backgroundAlternateText = backgroundAlternateText,
        iconUrl = iconUrl,
        text = text,
        colorText = colorText,
        action = action,
        closeAction = closeAction
    )
}
