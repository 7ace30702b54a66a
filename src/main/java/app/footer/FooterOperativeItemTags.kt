package app.footer

/**
 * Tags applied to the parts of a [FooterOperativeListItem]
 *
 */
data class FooterOperativeItemTags(
    val iconTag: String? = "icon",

    val textTag: String? = "label",
)
