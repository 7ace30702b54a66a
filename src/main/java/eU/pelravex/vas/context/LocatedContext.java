/*
 * Concrete LocationAwareContext holding an app context, a location, a place id and an event
 * instance id, any of which may be null. A non-null app context passed to the value constructor is
 * held as an IdentifiedContext, converting other AppContext types. Because of that, equality
 * compares contents whatever type the caller supplied. Values cross process boundaries through the
 * Parcel constructor and writeToParcel, which must keep the same field order. In JSON the location
 * goes through a typed adapter.
 */
package eu.pelravex.vas.context;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

/**
 * A fully embedded application context
 */
@Json
public class LocatedContext implements LocationAwareContext
{
    public static final Creator<LocatedContext> CREATOR = new ParcelCreator<LocatedContext>(LocatedContext.class);
    /**
     * Concrete field type, which gives JSON reading a class it can instantiate, unlike the
     * AppContext interface.
     */
    private IdentifiedContext embAppContext;
    /**
     * This base-typed field is routed through TypedValueAdapter instead of default field reading.
     */
    @JsonAdapter(TypedValueAdapter.class)
    private LocationBase locationContext;
    private Long placeContext;
    private Long eventInstanceContext;

    public LocatedContext()
    {
    }

    protected LocatedContext(Parcel input)
    {
        // Reads app context, location, place, then event, matching the write order in
        // writeToParcel; any reorder on one side corrupts the other.
        embAppContext = input.readParcelable(ContextData.class.getClassLoader());
        locationContext = input.readParcelable(LocationBase.class.getClassLoader());
        // readValue pairs with writeValue and restores a boxed Long or null, so an absent id stays
        // null rather than becoming 0.
        placeContext = (Long) input.readValue(getClass().getClassLoader());
        eventInstanceContext = (Long) input.readValue(getClass().getClassLoader());
    }

    public LocatedContext(AppContext embAppContext, LocationBase location, Long placeContext, Long eventInstanceContext)
    {
        if (embAppContext != null)
        {
            // Other AppContext kinds are copied into a new IdentifiedContext, so a SimpleContext
            // passed in is not kept by reference, while an IdentifiedContext is.
            this.embAppContext = embAppContext instanceof IdentifiedContext
                                 ? (IdentifiedContext) embAppContext
                                 : new IdentifiedContext(embAppContext);
        }
        this.locationContext = location;
        this.placeContext = placeContext;
        this.eventInstanceContext = eventInstanceContext;
    }

    public static LocatedContext of(AppContext value)
    {
        return new LocatedContext(value, null, null, null);
    }

    /**
     * @see eu.pelravex.vas.context.PlaceContext#getPlaceContext()
     */
    @Override
    public Long getPlaceContext()
    {
        return placeContext;
    }

    /**
     * @see eu.pelravex.vas.context.ContextProvider2#getAppContext()
     */
    @Override
    public AppContext getAppContext()
    {
        return embAppContext;
    }

    /**
     * @see eu.pelravex.vas.event.EventIdHolder#getEventId()
     */
    @Override
    public Long getEventId()
    {
        return eventInstanceContext;
    }

    /**
     * @see eu.pelravex.vas.location3.HasLocation#getLocation()
     */
    @Override
    public LocationBase getLocation()
    {
        return locationContext;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof check lets subclasses compare equal. Each field uses null-safe equals,
        // and the app context comparison relies on AbstractAppContext content equality.
        if (o == null || !(o instanceof LocatedContext))
        {
            return false;
        }

        LocatedContext that = (LocatedContext) o;

        if (embAppContext != null ? !embAppContext.equals(that.embAppContext) : that.embAppContext != null)
        {
            return false;
        }
        if (locationContext != null ? !locationContext.equals(that.locationContext) : that.locationContext != null)
        {
            return false;
        }
        if (placeContext != null ? !placeContext.equals(that.placeContext) : that.placeContext != null)
        {
            return false;
        }
        return !(eventInstanceContext != null ? !eventInstanceContext.equals(that.eventInstanceContext) : that.eventInstanceContext != null);
    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields as equals, with a multiplier of 31 and null counting as 0,
        // so equal objects get equal hashes.
        int result = embAppContext != null ? embAppContext.hashCode() : 0;
        result = 31 * result + (locationContext != null ? locationContext.hashCode() : 0);
        result = 31 * result + (placeContext != null ? placeContext.hashCode() : 0);
        result = 31 * result + (eventInstanceContext != null ? eventInstanceContext.hashCode() : 0);
        return result;
    }

    public boolean isEmpty()
    {
        // Empty means all four fields are null.
        return ContextUtils.isEmpty3(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must stay in step with the Parcel constructor.
        dest.writeParcelable(embAppContext, 0);
        dest.writeParcelable(locationContext, 0);
        dest.writeValue(placeContext);
        dest.writeValue(eventInstanceContext);
    }
}
