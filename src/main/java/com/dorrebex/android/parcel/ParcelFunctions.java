/*
 * Holds small reader and writer strategies that ParcelUtils plugs into its generic collection and
 * map loops. The same loop can then store elements as strings, Parcelables, raw values or tagged
 * objects.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelFunctions {

    interface Writer2<T> {
        void write(T value, Parcel target);
    }

    interface Reader2<T> {
        T read(Parcel source);
    }

    static final Writer2<String> stringWriter = (value, target) -> target.writeString(value);
    static final Reader2<String> stringReader = Parcel::readString;
    static final Writer2<Parcelable> parcelableWriter = (value, target) -> target.writeParcelable(value, 0);
    /**
     * Readers use this class's loader so Parcelables from this package can be found.
     */
    private static final Reader2<Parcelable> parcelableReader = (source -> source.readParcelable(ParcelFunctions.class.getClassLoader()));
    static final Reader2 objectReader = ParcelUtils::readObject;
    static final Writer2 objectWriter = ParcelUtils::writeObject;

    static final Writer2<Object> valueWriter = (value, target) -> target.writeValue(value);
    private static final Reader2<Object> valueReader = (source -> source.readValue(ParcelFunctions.class.getClassLoader()));

    private ParcelFunctions() {
    }

    @SuppressWarnings("unchecked")
    static <E extends Parcelable> Reader2<E> getParcelableReader() {
        // The cast is unchecked; the element type is not verified until the caller uses the
        // result.
        return (Reader2<E>) parcelableReader;
    }

    @SuppressWarnings("unchecked")
    static <E> Reader2<E> getObjectReader() {
        return (Reader2<E>) objectReader;
    }
}
