/*
 * Retrofit service for event data: an event's tickets, one event's details, and the list of event
 * instances.
 */
package eu.pelravex.vas.events;

import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.List;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.event.EventInstance;

public interface EventService {
  /**
   * All three calls post to the same relative path, so only the request body tells them apart.
   */
  @POST("./")
  Call2<TypedResponse<TicketQuota>> getTickets(@Body EventTicketsQuery params);

  @POST("./")
  Call2<EventInstanceResult> getEventDetails(@Body EventDetailsQuery query);

  @POST("./")
  Call2<TypedResponse<List<EventInstance>>> getEventItems(@Body EmptyEventQuery query);

}
