/*
 * Serves as the base for service operations that forward almost every query to a wrapped request
 * object. createRequest hands that request and a service to the subclass's createCall. The request
 * and a string map of parameters make up the parcel state, read by the Parcel constructor in the
 * same order writeToParcel writes them. equals and hashCode combine the service class, the request
 * and the parameter map.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.auth.Rule;
import eu.pelravex.vas.auth.RuleSet;
import eu.pelravex.vas.context.PlaceContext;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.event.EventIdHolder;
import eu.pelravex.vas.paging.ItemList;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.HasLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.query.Checkable2;
import eu.pelravex.vas.query.Conditional;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.Enableable;
import eu.pelravex.vas.query.EventSubscriber;
import eu.pelravex.vas.query.ListenerRegistry;
import eu.pelravex.vas.query.LongEventListener;
import eu.pelravex.vas.query.LongResultListener;
import eu.pelravex.vas.query.ParcelableState;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.StateCheck;
import eu.pelravex.vas.query.StringValidator;
import eu.pelravex.vas.query.UpdateHandler;

import java.util.Collection;
import java.util.Map;

/**
 * Wraps a request object and answers each ServiceOperation query by casting it to the matching
 * interface. Most of these, such as StateCheck, Enableable and HasLocation, are outside the type
 * bound. The wrapped object must therefore implement them at runtime, or the call throws
 * ClassCastException.
 */
public abstract class BaseRequest<Result, Service, Request extends Parcelable & ItemList & ParcelableState & RuleSet & CompositeContract & StringValidator> implements ServiceOperation<Result, Service> {

    private final Request request;
    /**
     * Only the Parcel constructor sets this; the request-only constructor leaves it null, which
     * equals and hashCode handle as a separate case.
     */
    private Map<String, Object> parameters;

    protected BaseRequest(Parcel in) {
        // Read first with this class's loader, because writeToParcel writes the request before the
        // map.
        final Request req = in.readParcelable(getClass().getClassLoader());
        this.request = req;
        parameters = ParcelUtils.readStringMap(in);
    }

    protected BaseRequest(Request request) {
        this.request = request;
    }

    @Override
    public boolean isSet() {
        return ((StateCheck) request).isSet();
    }

    @Override
    public boolean isEnabled() {
        return ((Enableable) request).isEnabled();
    }

    @Override
    public boolean check() {
        return ((Conditional) request).check();
    }

    @Override
    public ItemList getItemList() {
        // No cast is needed here: the type bound already makes the request an ItemList.
        return request;
    }

    @Override
    public boolean hasPending() {
        return ((Checkable2) request).hasPending();
    }

    @Override
    public boolean isValid() {
        // Does not consult the wrapped request; every BaseRequest reports false.
        return false;
    }

    @Override
    public void addListener(LocationBase locationAware) {
        ((ListenerRegistry) request).addListener(locationAware);
    }

    @Override
    public StringValidator getValidator() {
        // Returned as is, since StringValidator is part of the Request bound.
        return request;
    }

    @Override
    public void deliver(Long result) {
        ((LongResultListener) request).deliver(result);
    }

    @Override
    public void acceptId(Long id) {
        ((LongEventListener) request).acceptId(id);
    }

    @Override
    public Long getPlaceContext() {
        return ((PlaceContext) request).getPlaceContext();
    }

    @Override
    public AppContext getAppContext() {
        return ((ContextProvider2) request).getAppContext();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the request and then the map; reordering these breaks the Parcel constructor.
        dest.writeParcelable(getRequest(), 0);
        ParcelUtils.writeStringMap(parameters, dest);
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public Long getEventId() {
        return ((EventIdHolder) request).getEventId();
    }

    @Override
    public LocationBase getLocation() {
        return ((HasLocation) request).getLocation();
    }

    @Override
    public void subscribe(AppContext me) {
        ((EventSubscriber) request).subscribe(me);
    }

    @Override
    public Collection<? extends Rule> getRules() {
        return ((RuleSet) request).getRules();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so two different subclasses wrapping the same request
        // are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BaseRequest<?, ?, ?> that = (BaseRequest<?, ?, ?>) o;

        // getServiceClass comes from ServiceOperation and must not return null, or this line
        // throws.
        if (!getServiceClass().equals(that.getServiceClass())) {
            return false;
        }
        if (!request.equals(that.request)) {
            return false;
        }
        Map<String, Object> params = null != parameters ? parameters : null;
        Map<String, Object> thatParams = null != that.parameters ? that.parameters : null;
        // Two null maps count as equal; a null map against a non-null one, even an empty one, does
        // not.
        return params != null ? params.equals(thatParams) : thatParams == null;

    }

    @Override
    public void handleUpdate(FullLocation update) {
        ((UpdateHandler) request).handleUpdate(update);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts equals compares, with a null map adding 0, so equal objects
        // get equal hashes.
        int result = getServiceClass().hashCode();
        result = 31 * result + request.hashCode();
        Map<String, Object> params = null != parameters ? parameters : null;
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }

    @Override
    public Call2<Result> createRequest(Service service) {
        // createCall receives the wrapped request, not this wrapper.
        return createCall(service, request);
    }

    /**
     * Subclass hook that turns a service and the wrapped request into the call to run.
     */
    protected abstract Call2<Result> createCall(Service service, Request request);
}
