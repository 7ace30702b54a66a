/*
 * A parcelable request that names its service class and, given an instance of that service,
 * creates the call that produces its result.
 */
package eu.pelravex.vas.query;

import android.os.Parcelable;
import eu.pelravex.vas.query.Call2;

public interface ServiceRequest<Result, Service> extends Parcelable {


    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    Class<Service> getServiceClass();

    Call2<Result> createRequest(Service service);
}
