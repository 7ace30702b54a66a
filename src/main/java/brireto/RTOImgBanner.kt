/*
 * Holds the default labels for an image banner's close control and background.
 */
package brireto

data class RTOImgBanner(
    val close: CharSequence = "oneIcnCloseImageBanner",
    val background: CharSequence = "backgroundImageBanner"
)
