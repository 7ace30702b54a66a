/*
 * Converts a list field of Parcelables using the platform typed-list format; reading rebuilds
 * elements into a LinkedList with the creator field.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.List;

public class ParcelableListConverter<T extends Parcelable> implements FieldConverter<List<T>> {

    private Parcelable.Creator<T> creator;

    @Override
    public List<T> read(Parcel in, Field field) {
        return ParcelUtils.readTypedList(in, creator);
    }

    @Override
    public void write(Parcel out, Field field, List<T> list) {
        out.writeTypedList(list);
    }
}
