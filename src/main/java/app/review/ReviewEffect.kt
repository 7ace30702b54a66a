/*
 * Review effects: open Zenredex at a suffix, or show the in-app review.
 */
package app.review

sealed class ReviewEffect {
    data class NavigateToZenredex(val urlSuffix: String) : ReviewEffect()
    data object ShowGooglePlayInAppReview : ReviewEffect()
}
