/*
 * Stores a field value with the platform writeValue and reads it back with readValue and this
 * class's loader; the Field argument is unused.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.lang.reflect.Field;

public class DefaultFieldConverter implements FieldConverter<Object> {
    @Override
    public void write(Parcel out, Field field, Object value) {
        out.writeValue(value);
    }

    @Override
    public Object read(Parcel in, Field field) {
        return in.readValue(getClass().getClassLoader());
    }
}
