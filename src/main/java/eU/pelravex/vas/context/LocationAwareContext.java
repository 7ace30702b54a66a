package eu.pelravex.vas.context;

import android.os.Parcelable;

import eu.pelravex.vas.event.EventIdHolder;
import eu.pelravex.vas.location3.HasLocation;

/**
 * An application context together with its location, place and event instance
 */
public interface LocationAwareContext extends ContextProvider2, PlaceContext, HasLocation, EventIdHolder, Parcelable
{

}
