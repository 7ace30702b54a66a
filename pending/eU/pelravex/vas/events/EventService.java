package eu.pelravex.vas.events;

import http.BaseUrl;
import retrofit2.http.Body;

import java.util.List;

import net.Call2;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.event.EventInstance;

/**
 * All three calls use the "./" base URL and post their query object as the body.
 */
public interface EventService {
  @BaseUrl("./")
  Call2<TypedResponse<TicketQuota>> getTickets(@Body EventTicketsQuery params);

  @BaseUrl("./")
  Call2<EventInstanceResult> getEventDetails(@Body EventDetailsQuery query);

  @BaseUrl("./")
  Call2<TypedResponse<List<EventInstance>>> getEventItems(@Body EmptyEventQuery query);

}
