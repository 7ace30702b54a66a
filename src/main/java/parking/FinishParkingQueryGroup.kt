/*
 * Request body asking for the FINISH_PARKING_OPTIONS screen for a single order.
 */
package parking

import annotations.MethodMarker
import eu.pelravex.vas.entity.PageQuery
import eu.pelravex.vas.entity.QueryBase
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.model.json.Json
import order.OrderIdParams

@Json
class FinishParkingQueryGroup private constructor(vararg serializableQueries: QueryBase) : QueryRequest(*serializableQueries) {

    companion object {
        @MethodMarker
        fun create(params: FinishParkingQuery.QueryParams): FinishParkingQueryGroup {
            // The order ID is stored on the page query. Because the constructor is private,
            // outside callers can only build the group through create.
            val query = PageQuery(ScreenType2.FINISH_PARKING_OPTIONS)
            OrderIdParams.putOrderId(query, params.orderId)
            return FinishParkingQueryGroup(query)
        }
    }
}
