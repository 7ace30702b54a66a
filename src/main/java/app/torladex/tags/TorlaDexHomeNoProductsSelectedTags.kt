/*
 * Bundles the default tag strings for the home screen's no-products-selected state, each
 * replaceable through a named constructor argument.
 */
package app.torladex.tags

data class TorlaDexHomeNoProductsSelectedTags(
    val lottie: CharSequence = "torlaDexHomeNoProductsSelectedLottie",
    val title: CharSequence = "torlaDexHomeNoProductsSelectedTitle",
    val subtitle: CharSequence = "torlaDexHomeNoProductsSelectedSubtitle",
    val button: CharSequence = "torlaDexHomeNoProductsSelectedButton"
)
