/*
 * Parcelable creator for enum types: each value is read back through ParcelUtils.readEnum for the
 * given enum class, and arrays are created by reflection.
 */
package eu.pelravex.vas.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import java.lang.reflect.Array;

/**
 * Creator parceli do Enumów
 *
 */
public class EnumParcelCreator<E extends Enum<E>> implements Parcelable.Creator<E> {
	private Class<E> enumClass;

	public EnumParcelCreator(Class<E> enumClass) {
		this.enumClass = enumClass;
	}

	@Override
	public E createFromParcel(Parcel source) {
		return ParcelUtils.readEnum(source, enumClass);
	}

	@Override
	public E[] newArray(int size) {
		//noinspection unchecked
		return (E[]) Array.newInstance(enumClass, size);
	}

}
