/*
 * Strategy for parcelling one annotated field; read must consume exactly what write produced.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.lang.reflect.Field;

public interface FieldConverter<T> {
    void write(Parcel out, Field field, T object);
    T read(Parcel in, Field field);
}
