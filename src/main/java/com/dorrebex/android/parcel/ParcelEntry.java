/*
 * Writes any value to a parcel as an int type tag followed by a payload, and reads it back by
 * switching on that tag. BigDecimal and Calendar go through ParcelUtils helpers, and collections
 * recognised by CollectionType are wrapped in a Parcelable holder; everything else falls back to
 * Parcel.writeValue. Failures on either side are logged and become a null value rather than an
 * exception.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Calendar;


@SuppressWarnings("rawtypes")
public class ParcelEntry<V> implements Parcelable {
	
	private V value;
	
	/**
	 * These tags form the wire format, so writeTyped and readEntry must agree on them; the default
	 * branch reads TYPE_VALUE and any unknown tag as a plain value.
	 */
	private static final int TYPE_VALUE = 0;
	private static final int TYPE_COLLECTION = 1;
	private static final int TYPE_BIG_DECIMAL = 2;
	private static final int TYPE_CALENDAR = 3;
	
	
	public ParcelEntry(Parcel in) { 
		this.value = readEntry(in);
	}
	
	@SuppressWarnings("unchecked")
	public static <V> V readEntry(Parcel in) {
		V value = null;
		try {
			switch(in.readInt()) {
				case TYPE_COLLECTION:
					// Reads the ParcelableHolder that writeTyped wrote for a collection and
					// unwraps its value.
					value = (V) ((ParcelableHolder<?>)  in.readParcelable(ParcelUtils.classLoader)).getValue();
					break;
				case TYPE_BIG_DECIMAL:
		            value = (V) ParcelUtils.readBigDecimal(in);
					break;
				case TYPE_CALENDAR:
		            value = (V) ParcelUtils.readCalendar(in);
					break;
				default:
					value = (V) in.readValue(ParcelUtils.classLoader);
					break;
			}
		} catch (Exception e) {
			Log.w("ParcelUtils$ParcelEntry", "ParcelEntry ", e);
			value = null;
        }
		return value;
	}
	
	public ParcelEntry(V value) {
		this.value = value;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeEntry(value, dest);
	}
	
	public static void writeEntry(Object value, Parcel dest) {
		try {
			writeTyped(dest, value);
		} catch (Exception e) {
			dest.writeValue(null);
			Log.w("ParcelUtils$ParcelEntry", "writeToParcel ", e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static void writeTyped(Parcel dest, Object val) {
		if (val instanceof BigDecimal) {
			dest.writeInt(TYPE_BIG_DECIMAL);
            ParcelUtils.writeBigDecimal((BigDecimal) val, dest);
        }
		else if (val instanceof Calendar) {
			dest.writeInt(TYPE_CALENDAR);
			ParcelUtils.writeCalendar((Calendar) val, dest);
        } else {
			CollectionType type = CollectionType.fromObject(val);
			// A null type means CollectionType does not handle this value, so it is tagged
			// TYPE_VALUE and written with writeValue.
			if (type != null) {
				ParcelableHolder<?> entry = type.createEntry(val);
				dest.writeInt(TYPE_COLLECTION);
				dest.writeParcelable(entry, 0);
			} else {
				dest.writeInt(TYPE_VALUE);
				dest.writeValue(val);
			}
		}
	}
	
	

	public static final Parcelable.Creator<ParcelEntry> CREATOR 
			= new ParcelEntryCreator();

	public V getValue() {
		return value;
	}
}
