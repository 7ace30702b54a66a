/*
 * Parcelable creator that ignores the parcel's contents and returns one fixed instance, while
 * still building correctly typed arrays for that class through reflection.
 */
package eu.pelravex.vas.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/**
 * Creator parceli zwracający zawsze tę samą wartość
 */
public class ConstantParcelCreator<T> implements Parcelable.Creator<T> {
	private Class<T> clazz;
	private T value;

	public ConstantParcelCreator(Class<T> clazz, T value) {
		this.clazz = clazz;
		this.value = value;
	}

	@Override
	public T createFromParcel(Parcel source) {
		// Every call returns the same object given to the constructor, so every unparcelled value
		// is that one instance.
		return value;
	}

	@Override
	public T[] newArray(int size) {
		//noinspection unchecked
		return (T[]) Array.newInstance(clazz, size);
	}

}
