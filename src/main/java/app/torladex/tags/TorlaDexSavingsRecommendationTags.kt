/*
 * Holds default identifier text for a saving recommendation's header, title, subtitle and icon;
 * copy can replace any one while keeping the rest.
 */
package app.torladex.tags

internal data class TorlaDexSavingsRecommendationTags(
    val header: CharSequence = "torlaDexSavingsHomeSavingRecommendationHeaderText",
    val title: CharSequence = "torlaDexSavingsHomeSavingRecommendationTitleText",
    val subtitle: CharSequence = "torlaDexSavingsHomeSavingRecommendationSubtitleText",
    val icon: CharSequence = "torlaDexSavingsHomeSavingRecommendationIcon"
)
