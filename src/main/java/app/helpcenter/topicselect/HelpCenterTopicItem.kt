package app.helpcenter.topicselect

import app.advisor.model.AdvisorSubjectUiModel
import unnamed.TextHolder

data class HelpCenterTopicItem(
    val iconAbsolutePath: String,
    override val text: CharSequence,
    val model: AdvisorSubjectUiModel,
) : TextHolder {
    /**
     * value returns the icon path, not the text, to TextHolder callers.
     */
    override val value: String get() = iconAbsolutePath
}
