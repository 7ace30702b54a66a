package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * {@link Parcelable.Creator} for classes that have a constructor taking a {@link Parcel}: the
 * constructor is looked up once by reflection and called for every parcel read.
 */
public class ClassParcelableCreator<T> implements Parcelable.Creator<T> {

    private final Class<T> type;
    private final Constructor<T> constructor;

    public ClassParcelableCreator(Class<T> type) {
        this.type = type;
        try {
            constructor = type.getDeclaredConstructor(Parcel.class);
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor taking a Parcel", e);
        }
    }

    @Override
    public T createFromParcel(Parcel source) {
        try {
            return constructor.newInstance(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName() + " from parcel", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(type, size);
    }
}
