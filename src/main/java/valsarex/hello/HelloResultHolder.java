/*
 * Parcelable implementation of HelloOperationResult. Exactly one of three constructors fills it:
 * an HTTP status, a technical exception, or a business failure. The three static converters let
 * the module map each event stream straight into this type, and the parcel constructor reads the
 * extra failure field after the base fields, matching the write order.
 */
package valsarex.hello;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.parcel.ParcelCreator;

import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;

/**
 * Network result carrying a status code, an exception or a business error.
 */
class HelloResultHolder extends NetworkResultImpl implements HelloOperationResult {

    /**
     * Builds instances through the HelloResultHolder class, which declares the public Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<HelloResultHolder> CREATOR = new ParcelCreator<>(HelloResultHolder.class);

    /**
     * Set only by the ValsaRexException constructor and by parcel restoration; otherwise it stays
     * null.
     */
    private ValsaRexException error2;

    /**
     * Each converter corresponds to one event stream in HelloOperationsModule and to one private
     * constructor.
     */
    public static final Converter<? super Integer, ? extends HelloOperationResult> fromStatusCode = status -> new HelloResultHolder(status);
    public static final Converter<? super Exception, ? extends HelloOperationResult> fromException = exception -> new HelloResultHolder(exception);
    public static final Converter<? super ValsaRexException, ? extends HelloOperationResult> fromError = error -> new HelloResultHolder(error);

    private HelloResultHolder(int status) {
        super(status, null);
    }

    private HelloResultHolder(Exception e) {
        super(0, e);
    }

    /**
     * Status 0 and no exception, so ResultErrorMapper falls through to getFailure for this holder.
     */
    private HelloResultHolder(ValsaRexException e) {
        super(0, null);
        this.error2 = e;
    }

    /**
     * Reads error2 after the base fields, the same order writeToParcel writes them. Changing
     * either order breaks restoration.
     */
    public HelloResultHolder(Parcel parcel) {
        super(parcel);
        error2 = (ValsaRexException) parcel.readSerializable();
    }


    @Override
    public ValsaRexException getFailure() {
        return error2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last so that the parcel constructor can read it after the base class's fields.
        dest.writeSerializable(error2);
    }
}
