/*
 * Holds nullable banner text, a text colour string and a content description.
 */
package app.lanvodex

data class BannerTextModel(
    val text: String?,
    val colorText: String?,
    val contentDescription: String? = ""
)
