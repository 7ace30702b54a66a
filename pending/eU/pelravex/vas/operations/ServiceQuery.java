package eu.pelravex.vas.operations;

import android.os.Parcelable;

import eu.pelravex.vas.checkout2.ServiceCall;

public interface ServiceQuery<Result, Service> extends Parcelable {

    ServiceCall<Result> createLoader(Service service);

    Class<Service> getServiceClass();

    /**
     * Queries of the same type with the same parameters should be equal.
     */
    @Override
    boolean equals(Object o);

    /**
     * hashCode must agree with equals so that equal queries hash alike.
     */
    @Override
    int hashCode();
}
