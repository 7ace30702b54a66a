/*
 * Wraps a service query and converts its result from one type to another. The converter is not
 * parcelled; its parcelable creator is, and both constructors rebuild the converter from it, so
 * the creator must be non-null. Equality and hashing use only the wrapped query and the converter
 * creator.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.base.ParcelableNoParametrizedCreator;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ConvertingServiceCall;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.Supplier;

public class ServiceQueryWrapper<From, To, Service> implements ServiceQuery<To, Service> {
    public static final Parcelable.Creator<ServiceQueryWrapper> CREATOR = new ClassParcelableCreator<>(ServiceQueryWrapper.class);
    private ParcelableNoParametrizedCreator<? extends Supplier<? super From, ? extends To>> converterCreator;
    private ServiceQuery<From, Service> query;
    private Supplier<? super From, ? extends To> converter;

    public ServiceQueryWrapper(ServiceQuery<From, Service> query, ParcelableNoParametrizedCreator<? extends Supplier<? super From, ? extends To>> converterCreator) {
        this.query = query;
        this.converterCreator = converterCreator;
        createConverter();
    }

    // Gives the wrapping call access to the converter.
    public static Supplier getConverter(ServiceQueryWrapper serviceQueryWrapper) {
        return serviceQueryWrapper.converter;
    }

    protected ServiceQueryWrapper(Parcel in) {
        // Reads the query and then the converter creator, matching the order writeToParcel writes
        // them.
        query = in.readParcelable(getClass().getClassLoader());
        converterCreator = in.readParcelable(getClass().getClassLoader());
        createConverter();
    }

    private void createConverter() {
        converter = converterCreator.create();
    }

    @Override
    public ServiceCall<To> createLoader(Service service) {
        // The wrapped query builds the underlying call, and the returned ConvertingServiceCall is
        // given this wrapper so it can reach the converter.
        ServiceCall<From> loader = query.createLoader(service);
        return new ConvertingServiceCall(this, loader);
    }

    @Override
    public Class<Service> getServiceClass() {
        return query.getServiceClass();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(query, 0);
        dest.writeParcelable(converterCreator, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceQueryWrapper that = (ServiceQueryWrapper) o;

        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        // Null-safe comparison of the converter creators; the converter itself is left out because
        // it is rebuilt from the creator.
        return !(converterCreator != null ? !converterCreator.equals(that.converterCreator) : that.converterCreator != null);

    }

    @Override
    public int hashCode() {
        int result = query != null ? query.hashCode() : 0;
        // Combines the two hashes with the usual factor 31, consistent with the fields equals
        // compares.
        result = 31 * result + (converterCreator != null ? converterCreator.hashCode() : 0);
        return result;
    }
}
