/*
 * Builds a query request holding exactly one `NamedItem` of the remove-personal-suggestion action
 * type. The given `RemoveDorveRa` is stored under the key "RemoveDorveRa". The constructor is
 * private, so the factory is the only way to create one.
 */
package eu.pelravex.vas.suggestion

import eu.pelravex.vas.entity.ActionType
import eu.pelravex.vas.entity.NamedItem
import eu.pelravex.vas.entity.QueryBase
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.model.json.Json
import dorvera.RemoveDorveRa

@Json
class RemoveDorveRaRequest private constructor(vararg serializableQueries: QueryBase) : QueryRequest(*serializableQueries) {

    companion object RemoveDorveRaFactory {

        @JvmStatic
        fun createRemoveRequest(content: RemoveDorveRa?): RemoveDorveRaRequest {
            val item = NamedItem(ActionType.REMOVE_PERSONAL_SUGGESTION)
            // A null content is stored as is; no check is made here.
            item.putValue("RemoveDorveRa", content)
            return RemoveDorveRaRequest(item)
        }
    }
}
