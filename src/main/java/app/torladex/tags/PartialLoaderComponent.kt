/*
 * Holds three default strings; only loaderLottie's lacks a leading underscore.
 */
package app.torladex.tags

data class PartialLoaderComponent(
    val title: String = "_partialLoaderTitle",
    val message: String = "_partialLoaderSubtitle",
    val loaderLottie: String = "partialLoaderLottie"
)
