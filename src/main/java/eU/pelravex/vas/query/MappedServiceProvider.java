/*
 * Wraps a ServiceRequest so that its call result is mapped from From to To by a converter that a
 * parcelable supplier produces. Only the request and the supplier go into a Parcel. Both
 * constructors rebuild the converter through initialize, so the converter is never parcelled
 * itself. createRequest delegates to the inner request and wraps the returned call in a
 * MappingCall that runs the converter.
 */
package eu.pelravex.vas.query;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.functional.ParcelableSupplier;
import app.collect.Converter;
import app.parcel.ParcelCreator;

public class MappedServiceProvider<From, To, Service> implements ServiceRequest<To, Service> {

    public static final Parcelable.Creator<MappedServiceProvider> CREATOR = new ParcelCreator<MappedServiceProvider>(MappedServiceProvider.class);
    private ServiceRequest<From, Service> request;
    private ParcelableSupplier<? extends Converter<? super From, ? extends To>> supplier;
    private Converter<? super From, ? extends To> converter;

    protected MappedServiceProvider(Parcel p) {
        // The request is read first and the supplier second, matching the order writeToParcel
        // writes them. Changing the order on one side only would read the wrong object.
        this.request = p.<ServiceRequest<From, Service>>readParcelable(getClass().getClassLoader());
        this.supplier = p.<ParcelableSupplier<? extends Converter<? super From, ? extends To>>>readParcelable(getClass().getClassLoader());
        // This must run after supplier is set, because it calls supplier.get().
        initialize();
    }

    public MappedServiceProvider(ServiceRequest<From, Service> request, ParcelableSupplier<? extends Converter<? super From, ? extends To>> supplier) {
        this.request = request;
        this.supplier = supplier;
        initialize();
    }

    private void initialize() {
        // supplier must be non-null here, or get() throws a NullPointerException.
        this.converter = supplier.get();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MappedServiceProvider that = (MappedServiceProvider) o;

        // The converter is left out of equality because it is derived from the supplier.
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return !(supplier != null ? !supplier.equals(that.supplier) : that.supplier != null);

    }

    @Override
    public int hashCode() {
        int result = request != null ? request.hashCode() : 0;
        // The usual 31 multiplier combines the two field hashes, with 0 standing for a null field.
        result = 31 * result + (supplier != null ? supplier.hashCode() : 0);
        return result;
    }

    @Override
    public Class<Service> getServiceClass() {
        return request.getServiceClass();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with flags 0, whatever flags this call received.
        dest.writeParcelable(request, 0);
        dest.writeParcelable(supplier, 0);
    }

    @Override
    public Call2<To> createRequest(Service s) {
        return new MappingCall<From, To>(request.createRequest(s)) {
            @Override
            protected To convert(From from) {
                // converter is read when convert runs, not when the call is created.
                return MappedServiceProvider.this.converter.convert(from);
            }
        };
    }
}
