package eu.pelravex.vas.functional;

import android.os.Parcel;

/**
 * Base class for {@link ParcelableSupplier} implementations which write no state to the parcel.
 *
 */
public abstract class AbstractParcelable<Created> implements ParcelableSupplier<Created> {

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing is written
    }

}
