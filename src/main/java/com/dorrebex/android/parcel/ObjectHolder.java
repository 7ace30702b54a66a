/*
 * Parcels an arbitrary value by writing an int type tag and then a tag-specific body, and reads it
 * back by switching on that tag. Containers found by CollectionType go inside their own
 * ParcelableHolder, whose elements again use this tagged format, so nesting recurses through
 * writeObject and readObject. ObjectHolder is itself a Parcelable holding one such value, which is
 * how ParcelUtils stores map values in a Bundle.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.Calendar;

import kotlin.Pair;

@SuppressWarnings("unchecked")
public class ObjectHolder<V> implements Parcelable {

    public static final Parcelable.Creator<ObjectHolder> CREATOR = new Parcelable.Creator<ObjectHolder>() {
        @Override
        public ObjectHolder createFromParcel(Parcel source) {
            return new ObjectHolder(source);
        }

        @Override
        public ObjectHolder[] newArray(int size) {
            return new ObjectHolder[size];
        }
    };
    private V value;

    public ObjectHolder(V value) {
        this.value = value;
    }

    public ObjectHolder(Parcel in) {
        this.value = (V) readObject(in);
    }

    static <V> V readObject(Parcel in) {
        try {
            ClassLoader classLoader = ObjectHolder.class.getClassLoader();

        /* type tags: 0 plain value, 1 collection holder, 2 BigDecimal,
           3 Pair, 4 Calendar, 5 Unit, 6 Class */
            switch (in.readInt()) {
                case 1:
                    // writeParcelable recorded the holder's class, so that class's CREATOR
                    // rebuilds the container, which is then unwrapped.
                    return (V) ((ParcelableHolder) in.readParcelable(classLoader)).getValue();
                case 2:
                    return (V) ParcelUtils.readBigDecimal(in);
                case 3:
                    // Java evaluates arguments left to right, so first and second are read in the
                    // order writeTypedObject wrote them.
                    return (V) new Pair(readObject(in), readObject(in));
                case 4:
                    return (V) ParcelUtils.readCalendar(in);
                case 5:
                    return (V) Unit.INSTANCE;
                case 6:
                    return (V) ParcelUtils.readClass(in);
            }
            // Tag 0 and any unrecognised tag fall through to the platform readValue.
            return (V) in.readValue(classLoader);
        } catch (Exception ex) {
            // Any failure while reading, such as readClass meeting an unknown class name, yields
            // null instead of an exception.
            return null;
        }
    }

    static void writeObject(Object value, Parcel dest) {
        try {
            writeTypedObject(dest, value);
        } catch (Exception ex) {
            dest.writeValue(null);
        }
    }

    private static void writeTypedObject(Parcel dest, Object value) {
        // These specific types are tested before CollectionType. A null value reaches the final
        // branch: fromObject(null) finds no type, so null is written as tag 0 plus
        // writeValue(null).
        if (value instanceof BigDecimal) {
            dest.writeInt(2);
            ParcelUtils.writeBigDecimal((BigDecimal) value, dest);
        } else if (value instanceof Calendar) {
            dest.writeInt(4);
            ParcelUtils.writeCalendar((Calendar) value, dest);
        } else if (value instanceof Pair) {
            Pair mapEntry = (Pair) value;
            dest.writeInt(3);
            writeObject(mapEntry.getFirst(), dest);
            writeObject(mapEntry.getSecond(), dest);
        } else if (value instanceof Unit) {
            dest.writeInt(5);
        } else if (value instanceof Class) {
            dest.writeInt(6);
            ParcelUtils.writeClass((Class<?>) value, dest);
        } else {
            CollectionType collectionType = CollectionType.fromObject(value);
            if (collectionType != null) {
                ParcelableHolder entry = collectionType.createEntry(value);
                dest.writeInt(1);
                dest.writeParcelable(entry, 0);
            } else {
                // parcelable or primitive
                dest.writeInt(0);
                dest.writeValue(value);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public V getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeObject(value, dest);
    }
}
