/*
 * Groups one optional header with its topic items; both default to empty.
 */
package app.helpcenter.topicselect

import app.helpcenter5.HelpCenterTopicHeader

data class HelpCenterTopicSection(
    val headerItem: HelpCenterTopicHeader? = null,
    val topicItems: List<HelpCenterTopicItem> = emptyList(),
)
