/*
 * Pairs request header entries with a single parameter string for web view posts.
 */
package app.ixlator

data class WebViewPostData(

    val headerData: Map<String, String>,

    val parameters: String
)
