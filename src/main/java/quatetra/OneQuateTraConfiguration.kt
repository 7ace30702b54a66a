/*
 * Collects the optional FAQ and video lists, their click callbacks, and the header and footer text
 * resource ids, which default to two ResourceIds2 entries when not given.
 */
package quatetra

import app.resources5.ResourceIds2

data class OneQuateTraConfiguration(
    val faqList: List<OneQuateTraFaqsItem>? = null,
    val videoList: List<OneQuateTraVideosItem>? = null,
    val actionVideo: ((position: Int) -> Unit)? = null,
    val headerText: Int? = ResourceIds2.quatetra_faq_text,
    val footerText: Int? = ResourceIds2.one_floating_screen_default_help_text,
    val actionDeeplink: ((position: Int, text: String) -> Unit)? = null,
    val actionHeader: ((item: OneQuateTraFaqsItem) -> Unit)? = null,
    val actionFooter: ((Unit) -> Unit)? = null
)
