/*
 * Base for the container holders that ObjectHolder parcels. writeToParcel puts a one-byte null
 * flag before the subclass content, and HolderCreator reads that flag first, choosing createEmpty
 * for a null value or readFromParcel for the rest.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

abstract class ParcelableHolder<C> implements Parcelable {

    private C value;

    public abstract static class HolderCreator<T> implements Creator<T> {

        protected abstract T createEmpty();

        protected abstract T readFromParcel(Parcel source);

        @Override
        public T createFromParcel(Parcel source) {
            return ParcelUtils.readBoolean(source) ? createEmpty() : readFromParcel(source);
        }
    }

    protected ParcelableHolder(C value) {
        this.value = value;
    }

    protected ParcelableHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public C getValue() {
        return value;
    }

    protected abstract void writeContents(C value, Parcel dest);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag must be written for non-null values too, since createFromParcel always consumes
        // one byte before any content.
        if (value == null) {
            ParcelUtils.writeBoolean(true, dest);
        } else {
            ParcelUtils.writeBoolean(false, dest);
            writeContents(value, dest);
        }
    }
}
