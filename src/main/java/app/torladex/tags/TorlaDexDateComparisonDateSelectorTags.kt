package app.torladex.tags

/**
 * container equals popularDateButtonPrefix in TorlaDexDateComparisonConfigTags without its
 * trailing underscore; four values share the buttonCardIconDays ending.
 */
data class TorlaDexDateComparisonDateSelectorTags(
    val container: String = "buttonCardIcon",
    val actionLink: String = "actionLink",
    val datesLabel: String = "comparison_label_buttonCardIconDays",
    val diffDaysLabel: String = "comparison_text_buttonCardIconDays",
    val texture: String = "textureAny_buttonCardIconDays",
    val leftTexture: String = "texture1_buttonCardIconDays",
    val rightTexture: String = "texture2_buttonCardIconDays"
)
