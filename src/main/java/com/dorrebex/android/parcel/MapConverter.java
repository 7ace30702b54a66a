/*
 * Parcels a String-keyed map field: keys as strings, values in the tagged object format, with a
 * null map written as -1 and read back as null.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.util.Map;

public class MapConverter implements FieldConverter<Map<String, Object>> {

    @Override
    public Map<String, Object> read(Parcel in, Field field) {
        return ParcelUtils.readStringMap(in);
    }

    @Override
    public void write(Parcel out, Field field, Map<String, Object> map) {
        ParcelUtils.writeStringMap(map, out);
    }
}
