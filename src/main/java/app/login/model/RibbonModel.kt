/*
 * Holds a title, content and url, any of which may be null.
 */
package app.login.model

data class RibbonModel(
    val title: String?,
    val content: String?,
    val url: String?
)
