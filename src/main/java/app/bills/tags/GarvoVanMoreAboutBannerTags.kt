/*
 * Groups three tag strings for a banner's title, icon and link text.
 */
package app.bills.tags

data class GarvoVanMoreAboutBannerTags(
    val title: CharSequence = "moreAboutBannerTitle",
    val icon: CharSequence = "moreAboutBannerIcon",
    val linkText: CharSequence = "moreAboutBannerLink"
)
