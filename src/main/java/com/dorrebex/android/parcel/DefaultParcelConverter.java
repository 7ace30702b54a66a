package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.lang.reflect.Field;


/**
 * A default {@link FieldConverter} that simply invokes {@link Parcel#writeValue(Object)} 
 * in {@link DefaultParcelConverter#write(Parcel, java.lang.reflect.Field, Object)} method
 * and {@link Parcel#readValue(ClassLoader)} in {@link DefaultParcelConverter#read(Parcel, java.lang.reflect.Field)} method
 *
 * Since the class is stateless, the same instance can safely be used concurrently by many threads.  
 */
public class DefaultParcelConverter implements FieldConverter<Object> {
	/**
	 * The field is ignored. Values must be types Parcel.writeValue supports, otherwise it throws.
	 */
	@Override
	public void write(Parcel dest, Field field, Object value) {
		dest.writeValue(value);
	}

	@Override
	public Object read(Parcel source, Field field) {
		// Uses the shared class loader so that Parcelable values written by writeValue can be
		// restored.
		return source.readValue(ParcelUtils.classLoader);
	}
}
