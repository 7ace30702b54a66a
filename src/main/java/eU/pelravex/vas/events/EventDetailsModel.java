/*
 * Request model that loads one event instance's details through EventService. createFactory pairs
 * the EventInstanceResult class with a constructor that builds an EventDetailsQuery from an event
 * id. createCall then sends that query with getEventDetails.
 */
package eu.pelravex.vas.events;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;

public class EventDetailsModel extends BaseRequest<EventInstanceResult, EventService, EventDetailsQuery> {

    public static final Parcelable.Creator<EventDetailsModel> CREATOR = new ParcelCreator<>(EventDetailsModel.class);

    /**
     * Private, so new instances come only through the factory returned by createFactory or through
     * the Parcel constructor.
     */
    private EventDetailsModel(long eventId) {
        super(new EventDetailsQuery(eventId));
    }

    public EventDetailsModel(Parcel in) {
        super(in);
    }

    @Override
    public Class<EventService> getServiceClass() {
        return EventService.class;
    }

    public static QuerySpec<Long, EventDetailsModel, EventInstanceResult> createFactory() {
        return new QueryDescriptor<>(EventInstanceResult.class, EventDetailsModel::new);
    }

    @Override
    protected Call2<EventInstanceResult> createCall(EventService service, EventDetailsQuery request) {
        return service.getEventDetails(request);
    }
}
