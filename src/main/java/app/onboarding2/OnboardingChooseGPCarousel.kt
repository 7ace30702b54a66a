/*
 * Holds string keys for one carousel item on the product customization screen, several of them
 * built from type.
 */
package app.onboarding2

/**
 * Defaults are evaluated once at construction, so type "loans" gives headerItem
 * "pg_customize_header_item_loans"; reassigning type afterwards leaves the derived keys as they
 * were.
 */
data class OnboardingChooseGPCarousel(
    var type: String,
    val headerTitle: String = "pg_customize_header_title",
    val headerItem: String = "pg_customize_header_item_$type",
    val headerItemTitle: String = "pg_customize_header_item_title_$type",
    val headerItemDescription: String = "pg_customize_header_item_description_$type",
    val headerColor: String = "pg_customize_header_color_",
    val icnCheck: String = "pg_customize_header_icnCheckOvalGreen",
    val linkCustomGP: String = "actionLink_personalize"
)
