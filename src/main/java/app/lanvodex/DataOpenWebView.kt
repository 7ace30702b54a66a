/*
 * Pairs a header map with a parameter map; toString prints both in full.
 */
package app.lanvodex

data class DataOpenWebView(
    val headers: Map<String, String>,
    val parameters: Map<String, String>
) {
    override fun toString(): String {
        return "DataOpenWebView(headers=$headers, parameters=$parameters)"
    }
}
