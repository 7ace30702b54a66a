/*
 * Request model that loads the ticket quota of an event through EventService.getTickets.
 * createFactory exposes it as a QuerySpec keyed by a Long event id.
 */
package eu.pelravex.vas.events;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;
import eu.pelravex.vas.util.ObjectUtils;

public class EventTicketsModel extends BaseRequest<TypedResponse<TicketQuota>, EventService, EventTicketsQuery> {

  public static final Parcelable.Creator<EventTicketsModel> CREATOR = new ParcelCreator<>(EventTicketsModel.class);

  public EventTicketsModel(Parcel in) {
    super(in);
  }

  /**
   * eventId is unboxed into the long EventTicketsQuery constructor, so a null id throws
   * NullPointerException.
   */
  public EventTicketsModel(Long eventId) {
    super(new EventTicketsQuery(eventId));
  }

  @Override
  public Class<EventService> getServiceClass() {
    return EventService.class;
  }

  public static QuerySpec<Long, EventTicketsModel, TypedResponse<TicketQuota>> createFactory() {
    // Java has no class literal for TypedResponse<TicketQuota>, so the raw class is cast through
    // ObjectUtils.castClass.
    return new QueryDescriptor<>(ObjectUtils.castClass(TypedResponse.class), EventTicketsModel::new);
  }

  @Override
  protected Call2<TypedResponse<TicketQuota>> createCall(EventService service, EventTicketsQuery request) {
    return service.getTickets(request);
  }
}
