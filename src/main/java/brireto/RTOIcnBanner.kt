/*
 * Holds the default labels for an icon banner's icon, text, close control and background.
 */
package brireto

data class RTOIcnBanner(
    val icon: CharSequence = "iconIconBanner",
    val text: CharSequence = "textIconBanner",
    val close: CharSequence = "oneIcnCloseBanner",
    val background: CharSequence = "backgroundIconBanner"
)
