/*
 * Fixed string tags for the title, subtitle, icon and button of each home page card. Each string
 * is homePage, then the entry name, then the element name.
 */
package tags

/**
 * Sealed, so a when over the three objects below can be exhaustive. Each object passes its own
 * constant strings to these read-only fields.
 */
sealed class HomePageTags(
    val titleTag: String,
    val subtitleTag: String,
    val iconTag: String,
    val buttonTag: String
) {
    object HomePagePayBillTags : HomePageTags(
        titleTag = "homePagePayBillTitleTag",
        subtitleTag = "homePagePayBillSubtitleTag",
        iconTag = "homePagePayBillIconTag",
        buttonTag = "homePagePayBillButtonTag"
    )

    object HomePageSendMoneyTags : HomePageTags(
        titleTag = "homePageSendMoneyTitleTag",
        subtitleTag = "homePageSendMoneySubtitleTag",
        iconTag = "homePageSendMoneyIconTag",
        buttonTag = "homePageSendMoneyButtonTag"
    )

    object HomePageBillsTags : HomePageTags(
        titleTag = "homePageBillsTitleTag",
        subtitleTag = "homePageBillsSubtitleTag",
        iconTag = "homePageBillsIconTag",
        buttonTag = "homePageBillsButtonTag"
    )
}
