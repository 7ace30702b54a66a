/*
 * Request body for the event details screen type, carrying the event instance id.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class EventDetailsQuery extends QueryRequest {
    public EventDetailsQuery(long eventId) {
        // The id is stored under the EventInstanceID key of the page query.
        super(new PageQuery(ScreenType2.EVENT_DETAILS).putValue("EventInstanceID", eventId));
    }
}
