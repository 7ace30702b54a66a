/*
 * Converts an advisor subject into a help-center topic item and keeps the source model attached to
 * the item.
 */
package modelMapping

import app.advisor.model.AdvisorSubjectUiModel
import app.helpcenter.topicselect.HelpCenterTopicItem

class ModelMapper {
    fun map(model: AdvisorSubjectUiModel): HelpCenterTopicItem {
        return HelpCenterTopicItem(model.iconAbsolutePath, model.name, model)
    }
}
