/*
 * Generic network query that holds one request and hands it to a service call supplied by a
 * subclass. Nearly every context, location and authorization accessor forwards to that request, so
 * the request is the shared state and the setters change it in place. createLoader passes the
 * stored request to fetchResult; subclasses supply fetchResult and the service class. Parcelling
 * writes only the request.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.locations.model.FullLocation;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.operations.ContextOperation;
import eu.pelravex.vas.operations.NetworkQuery;

import java.util.Collection;

import unnamed.AuthorizedQuery;
import unnamed.AuthorizedRequest;
import unnamed.RequestInfo;
import unnamed.Scoped;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ServiceRequest;

/**
 * The request type must be parcelable and must also answer request-info, context, authorization,
 * scope and service-request calls, since this class forwards to each of them.
 */
public abstract class BaseNetworkQuery<Result, Service, Request extends Parcelable & RequestInfo & ContextOperation & AuthorizedRequest & Scoped
        & ServiceRequest> implements NetworkQuery<Result, Service> {

    /**
     * The reference is final, but the request can still change through forwarded setters such as
     * setLocation and setContextId.
     */
    private final Request request;

    public BaseNetworkQuery(Request request) {
        this.request = request;
    }

    public BaseNetworkQuery(Parcel in) {
        // Resolved with the class loader of the concrete query class; subclasses call this
        // constructor to restore the request.
        request = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(request, 0);
    }

    public Request getRequest() {
        return request;
    }


    @Override
    public boolean isCancelled() {
        // Always false; this base offers no cancellation.
        return false;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return request;
    }

    @Override
    public RequestInfo getRequestInfo() {
        return request;
    }

    @Override
    public ServiceCall<Result> createLoader(Service service) {
        // Uses the current request, so any context or location set earlier through the setters is
        // included in the call.
        return fetchResult(service, request);
    }

    /**
     * Fetches the result of the given request from the service.
     */
    public abstract ServiceCall<Result> fetchResult(Service service, Request request);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only for the same concrete class, the same service class and equal requests.
        // hashCode combines the same two values as 31 times the service class hash plus the
        // request hash.
        if (o == null || getClass() != o.getClass()) return false;

        BaseNetworkQuery that = (BaseNetworkQuery) o;
        return (getServiceClass().equals(that.getServiceClass())) && request.equals(that.request);

    }

    @Override
    public int hashCode() {
        int result = getServiceClass().hashCode();
        result = 31 * result + request.hashCode();
        return result;
    }

    @Override
    public Collection<? extends AuthorizedQuery> getAuthorizedQueries() {
        return request.getAuthorizedQueries();
    }

    @Override
    public FullLocation getGlobalLocation() {
        return request.getGlobalLocation();
    }

    @Override
    public void setGlobalLocation(FullLocation globalLocation) {
        request.setGlobalLocation(globalLocation);
    }

    @Override
    public ContextId getContextId() {
        return request.getContextId();
    }

    @Override
    public void setContextId(ContextId contextId) {
        request.setContextId(contextId);
    }

    @Override
    public boolean isEmbAppContextRequired() {
        return request.isEmbAppContextRequired();
    }

    @Override
    public LocationParam getLocation() {
        return request.getLocation();
    }

    @Override
    public void setLocation(LocationParam locationParam) {
        request.setLocation(locationParam);
    }

    @Override
    public boolean isLocationRequired() {
        return request.isLocationRequired();
    }

    @Override
    public void setPlaceContextId(Long placeContextId) {
        request.setPlaceContextId(placeContextId);
    }

    @Override
    public Long getPlaceContextId() {
        return request.getPlaceContextId();
    }

    @Override
    public boolean isPlaceContextRequired() {
        return request.isPlaceContextRequired();
    }

}
