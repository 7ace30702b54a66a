/*
 * Builds the event tickets page query with the event id stored under EventInstanceID.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;

public class EventTicketsQuery extends QueryRequest {
  public EventTicketsQuery(long eventId) {
    super(new PageQuery(ScreenType2.EVENT_TICKETS).putValue("EventInstanceID", eventId));
  }
}
