/*
 * Builds the loader that turns a device Location into a geocoded Address. createLoader wires a
 * service loader (an always-true condition, the caller's listener with immediate delivery, an
 * Address cache and the background executor) into an action handler registered per id. It then
 * combines that handler with a progress handler that reports to the same listener in queued mode.
 * GeocodeQuery is the parcelable request: it holds a LatLng and, when given a GeocoderService,
 * asks it to geocode that point. createQuery is the entry that converts a Location into such a
 * query.
 */
package eu.pelravex.vas.locations;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.operations.ServiceQuery;

import unnamed.ActionCreator;
import actions.ActionHandler;
import unnamed.ActionHandlers;
import unnamed.ActionTarget;
import unnamed.AppServices;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Conditions;
import unnamed.DeliveryModes;
import unnamed.ErrorHandlers;
import unnamed.GeoPoints;
import unnamed.GeocoderService;
import unnamed.ModeAwareListener;
import unnamed.Observable;
import unnamed.ObservableSum;
import unnamed.ProgressHandlers;
import unnamed.ResultListener;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ServiceLoaders;
import unnamed.WrappingListener;

public class AddressFromLocationActionCreator implements ActionCreator<Location, Address, Void>
{

    @Override
    public Observable<? super Location> createLoader(ResultListener<? super Address, ? super Void> onChangedBus, int id)
    {
        // The registry name is ACTION_NAME followed by the decimal id, so loaders created with
        // different ids register under different names, e.g. id 3 gives ACTION_NAME plus "3".
        ActionHandler mapped = ActionHandlers.create(ServiceLoaders.create(Conditions.trueCondition(), new WrappingListener<>(new ModeAwareListener<>(onChangedBus, DeliveryModes.immediate())), this.services
                .getCacheFactory().forType(Address.class), this.services.getBackgroundExecutor()), onChangedBus, ErrorHandlers
                .standard(), this.services.getActionRegistry(), new StringBuilder().append(ACTION_NAME).append(id).toString());

        // onChangedBus is cast to ActionTarget here, so callers must pass a listener that also
        // implements ActionTarget or a ClassCastException is thrown.
        return ObservableSum.combine(Conditions.trueCondition(), mapped, ProgressHandlers.forTarget((ActionTarget) onChangedBus).withMode(DeliveryModes.queued()));
    }

    /**
     * Parcelable request whose identity is its LatLng alone, so two queries for the same point are
     * equal and share a hash code.
     */
    public static class GeocodeQuery implements ServiceQuery
    {

        public static final Parcelable.Creator<GeocodeQuery> CREATOR = new ClassParcelableCreator<GeocodeQuery>(GeocodeQuery.class);
        private LatLng location;

        @Override
        public ServiceCall createLoader(Object service)
        {
            // The service handed in must be the GeocoderService that getServiceClass names,
            // otherwise the cast throws.
            return queryAddress((GeocoderService) service);
        }

        public GeocodeQuery(LatLng location)
        {
            this.location = location;
        }

        public GeocodeQuery(Parcel parcel)
        {
            // Reads the single LatLng written by writeToParcel; the class loader of LatLng is
            // needed to rebuild it.
            this.location = ((LatLng) parcel.readParcelable(LatLng.class.getClassLoader()));
        }

        public ServiceCall<Address> queryAddress(GeocoderService locationProvider)
        {
            return locationProvider.geocode(this.location);
        }

        @Override
        public Class<GeocoderService> getServiceClass()
        {
            return GeocoderService.class;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(this.location, 0);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
                return true;
            if ((o == null) || (getClass() != o.getClass()))
                return false;

            GeocodeQuery that = (GeocodeQuery) o;

            // Null-safe comparison: two queries with null locations are equal, and a null never
            // equals a non-null point.
            return this.location != null ? this.location.equals(that.location) : that.location == null;
        }

        @Override
        public int hashCode()
        {
            // Matches equals: a null location hashes to 0, otherwise the LatLng's own hash is
            // used.
            return this.location != null ? this.location.hashCode() : 0;
        }

    }

    public AddressFromLocationActionCreator(AppServices services)
    {
        this.services = services;
    }

    private static GeocodeQuery buildQuery(Location location)
    {
        return new GeocodeQuery(GeoPoints.toLatLng(location));
    }

    /**
     * Assigned only by the constructor; createLoader reads the cache factory, executor and
     * registry from it.
     */
    private AppServices services;
    private static final String ACTION_NAME = "AddressFromLocationActionCreator.ACTION_NAME";

    /**
     * Public entry for building a query from a Location; the conversion to LatLng happens in
     * buildQuery.
     */
    public static GeocodeQuery createQuery(Location location)
    {
        return buildQuery(location);
    }
}
