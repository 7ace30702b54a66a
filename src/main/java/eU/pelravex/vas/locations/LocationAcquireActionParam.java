/*
 * Parcelable parameter for a location-acquisition action, holding cached and active flags through
 * SimpleLocationActionParam. Three factories cover the common flag combinations.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class LocationAcquireActionParam extends SimpleLocationActionParam
{
    public static final Parcelable.Creator<LocationAcquireActionParam> CREATOR = new ClassParcelableCreator<LocationAcquireActionParam>(LocationAcquireActionParam.class);

    public LocationAcquireActionParam(boolean cached, boolean active)
    {
        super(cached, active);
    }

    public LocationAcquireActionParam(String actionId, boolean cached, boolean active)
    {
        super(actionId, cached, active);
    }

    protected LocationAcquireActionParam(Parcel parcel)
    {
        super(parcel);
    }

    @NonNull
    public static LocationAcquireActionParam createActive()
    {
        return new LocationAcquireActionParam(false, true);
    }

    @NonNull
    public static LocationAcquireActionParam createCachedActive()
    {
        return new LocationAcquireActionParam(true, true);
    }

    @NonNull
    public static LocationAcquireActionParam createCached()
    {
        return new LocationAcquireActionParam(true, false);
    }
}
