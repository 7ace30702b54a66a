/*
 * Field converter that ignores the field and hands map writing and reading to the ParcelUtils
 * string-key map helpers. write casts the value to Map<String, Object> without a check, so a value
 * that is not a Map fails with ClassCastException.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.util.Map;


public class StringKeyMapParcelConverter implements FieldConverter {

	@Override
	public Object read(Parcel source, Field field) {
		return this.readMap(source, field);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void write(Parcel dest, Field field, Object value) {
		this.writeMap(dest, field, (Map<String, Object>)value);
	}

	public void writeMap(Parcel dest, Field field, Map<String, Object> value) {
		ParcelUtils.writeStringMap(value, dest);
	}
	
	public Map<String, Object> readMap(Parcel source, Field field) {
		return ParcelUtils.readStringMap(source);
	}
}
