/*
 * Parcelable.Creator that builds instances by reflection through the target class's declared
 * constructor taking one Parcel, looked up once when the creator is made. A class without that
 * constructor fails right there with IllegalStateException. Any exception thrown while creating
 * makes createFromParcel return null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ParcelCreator<T extends Parcelable> implements Parcelable.Creator<T> {

    private Class<? extends T> clazz;

    private Constructor<? extends T> constructor;

    public ParcelCreator(Class<? extends T> clazz) {
        this.clazz = clazz;
        try {
            constructor = clazz.getDeclaredConstructor(Parcel.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Class : " + clazz.getSimpleName() + " must have declared constructor with single parameter " + Parcel.class.getSimpleName(), e);
        }
    }

    @Override
    public T createFromParcel(Parcel source) {
        try {
            return instantiate(source);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }

    protected T instantiate(Parcel source) throws InstantiationException, IllegalAccessException, InvocationTargetException {
        // setAccessible lets a private Parcel constructor be invoked, and it runs again on every
        // call.
        constructor.setAccessible(true);
        return constructor.newInstance(source);
    }
}
