/*
 * Static helpers that write and read common types to and from a Parcel, where each reader expects
 * the layout of its matching writer. General objects go through ObjectHolder's tagged format.
 * Collections and maps are written as a size followed by their elements, using the strategies in
 * ParcelFunctions. Null is encoded per type: -1 for maps and BigDecimal, a null string for classes
 * and enums, -1 millis for calendars, and a size of 0 for collections. toBundle and
 * readMapFromBundle store a String-keyed map in a Bundle instead, with the key list under a fixed
 * key.
 */
package com.dorrebex.android.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * additional parcel functions
 */
public final class ParcelUtils {

    /**
     * Bundle entry holding the array of map keys; readMapFromBundle uses it to know which entries
     * to unwrap.
     */
    private static final String MAP_KEYS_BUNDLE_KEY = "ParcelUtils.MAP_KEYS_BUNDLE_KEY";

    /**
     * Class loader for values read back from a parcel, so the toolkit's own Parcelables resolve.
     */
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    /**
     * Written before optional content: true means the value was null and nothing follows.
     */
    public static void writeNullFlag(final boolean isNull, final Parcel out) {
        // Stored as one byte, so readNullFlag must be the next read at this position.
        writeBoolean(isNull, out);
    }

    public static boolean readNullFlag(final Parcel in) {
        return readBoolean(in);
    }

    public static void writeParcelable(final Object value, final Parcel out) {
        // Throws ClassCastException if value is not a Parcelable; the platform also records the
        // class name so readParcelable can find its creator.
        out.writeParcelable((Parcelable) value, 0);
    }

    public static <T extends Parcelable> T readParcelable(final Parcel in) {
        return in.readParcelable(classLoader);
    }

    public static <V> void writeStringMap(final Map<String, V> map, final Parcel out) {
        writeMapWith(map, out, ParcelFunctions.stringWriter, ParcelFunctions.objectWriter);
    }

    public static <V> Bundle toBundle(final Map<String, V> input) {
        if (input != null) {
            // Capacity is one slot per entry plus one for the key array.
            Bundle bundle = new Bundle(input.size() + 1);
            String[] keys = new String[input.size()];
            bundle.putStringArray(MAP_KEYS_BUNDLE_KEY, input.keySet().toArray(keys));
            // Each value is wrapped in an ObjectHolder, so any type the tagged format handles can
            // sit in the Bundle.
            putMapEntries(input, bundle);
            return bundle;
        } else {
            return null;
        }
    }

    private static void writeNull(final Parcel out) {
        // Maps and BigDecimal use -1 as their null marker, which their readers detect by checking
        // for a value greater than -1.
        out.writeInt(-1);
    }

    /**
     * write any object.
     */
    public static <T> void writeObject(final T object, final Parcel out) {
        ObjectHolder.writeObject(object, out);
    }

    /**
     * write collection
     */
    public static <E> void writeCollection(Collection<E> collection, Parcel out) {
        // A null collection is written as size 0, so it reads back as an empty collection rather
        // than null.
        writeCollectionWith(collection, out, ParcelFunctions.objectWriter);
    }

    private static <E> void writeCollectionWith(Collection<E> collection, Parcel out, ParcelFunctions.Writer2<? super E> objectWriter) {
        if (collection != null) {
            out.writeInt(collection.size());

            for (final E obj : collection) {
                objectWriter.write(obj, out);
            }
        } else {
            out.writeInt(0);
        }
    }

    /**
     * write map
     */
    public static <K, V> void writeMap(Map<K, V> map, Parcel out) {
        writeMapWith(map, out, ParcelFunctions.objectWriter, ParcelFunctions.objectWriter);
    }

    private static <K, V> void writeMapWith(Map<K, V> map, Parcel out, ParcelFunctions.Writer2<K> keyWriter, ParcelFunctions.Writer2<V> objectWriter) {
        if (map != null) {
            out.writeInt(map.size());
            for (final Map.Entry<K, V> entry : map.entrySet()) {
                keyWriter.write(entry.getKey(), out);
                objectWriter.write(entry.getValue(), out);
            }
        } else {
            writeNull(out);
        }
    }

    /**
     * return copy of object
     */
    public static <T> T copy(T object) {
        // Round-trips the object through a fresh parcel. Rewinding to position 0 is required
        // before reading, because writing leaves the position at the end. Containers come back as
        // newly built instances.
        Parcel parcel = Parcel.obtain();
        writeObject(object, parcel);
        parcel.setDataPosition(0);
        T result = readObject(parcel);
        parcel.recycle();
        return result;
    }

    private static <V> void readBundleEntries(final Map<String, V> map, String[] keys, final Bundle bundle) {
        for (String key : keys) {
            ObjectHolder<V> holder = bundle.getParcelable(key);
            // A key with no entry yields a null holder and is skipped, while a stored null value
            // is kept as a null mapping.
            if (holder != null) {
                map.put(key, holder.getValue());
            }
        }
    }

    private static <V> void putMapEntries(final Map<String, V> map, final Bundle bundle) {
        for (Map.Entry<String, V> entry : map.entrySet()) {
            bundle.putParcelable(entry.getKey(), new ObjectHolder<>(entry.getValue()));
        }
    }

    /**
     * read boolean
     */
    public static boolean readBoolean(final Parcel in) {
        // Any byte other than 1 reads as false.
        return in.readByte() == 1;
    }

    /**
     * read calendar instance
     */
    public static Calendar readCalendar(final Parcel in) {
        long time = in.readLong();
        // The -1 that writeCalendar stores for a null calendar fails this check and yields null.
        if (time > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return calendar;
        }
        return null;
    }

    /**
     * read class from parcel
     */
    public static Class<?> readClass(final Parcel in) {
        String clazzName = in.readString();
        if (clazzName != null) {
            try {
                // initialize is false, so the class's static initializers do not run while
                // reading; an unknown name is rethrown unchecked.
                return Class.forName(clazzName, false, ParcelUtils.class.getClassLoader());
            } catch (ClassNotFoundException exc) {
                throw new RuntimeException(exc);
            }
        } // else return null
        return null;
    }

    public static <E extends Parcelable, C extends Collection<E>> C readCollectionInto(
            final C collection, final Parcel in) {
        // Elements are read with readParcelable, which matches writeParcelableCollection and
        // writeParcelableList, not the tagged format of writeCollection.
        ParcelFunctions.Reader2<E> reader = ParcelFunctions.getParcelableReader();
        return readCollectionWith(collection, in, reader);
    }

    public static BigDecimal readBigDecimal(final Parcel in) {
        int sign = in.readInt();
        // writeBigDecimal stores 1 then the decimal's string, or just -1 for null. Parsing the
        // string keeps the scale, so 1.50 returns as 1.50.
        if (sign > -1) {
            return new BigDecimal(in.readString());
        }
        return null;
    }

    /**
     * returns null if enum does not exist
     */
    public static <E extends Enum<E>> E readEnum(final Parcel in, final Class<E> type) {
        String name = in.readString();
        if (name != null) {
            try {
                return Enum.valueOf(type, name);
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }
        return null;
    }

    public static <E extends Parcelable> List<E> readParcelableList(final Parcel in) {
        return readCollectionInto(new ArrayList<E>(), in);
    }

    public static <E extends Parcelable> List<E> readTypedList(Parcel in, Parcelable.Creator<E> creator) {
        LinkedList<E> result = new LinkedList<>();
        // Expects the layout written by Parcel.writeTypedList, such as by ParcelableListConverter.
        in.readTypedList(result, creator);
        return result;
    }

    /**
     * read string map
     */
    public static <V> Map<String, V> readStringMap(final Parcel in) {
        return readMapWith(in, ParcelFunctions.stringReader, ParcelFunctions.objectReader);
    }

    public static <V> Map<String, V> readMapFromBundle(final Bundle bundle) {
        if (bundle != null) {
            // Set before reading entries so the ObjectHolder values can be unparcelled.
            bundle.setClassLoader(ParcelUtils.class.getClassLoader());
            String[] keys = bundle.getStringArray(MAP_KEYS_BUNDLE_KEY);
            // A bundle without the key array, such as one not built by toBundle, gives null
            // instead of an empty map.
            if (keys != null) {
                Map<String, V> input = new HashMap<>(keys.length);
                readBundleEntries(input, keys, bundle);
                return input;
            }
        }
        return null;
    }

    /**
     * read string list
     */
    public static List<String> readStringList(final Parcel in) {
        List<String> result = new ArrayList<>();
        in.readStringList(result);
        return result;
    }

    /**
     * read object, wrapped by {@link ObjectHolder}
     */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(final Parcel in) {
        return (T) ObjectHolder.readObject(in);
    }

    public static <E, C extends Collection<E>> C readCollection(final C collection, final Parcel in) {
        return readCollectionWith(collection, in, ParcelFunctions.getObjectReader());
    }

    private static <E, C extends Collection<E>> C readCollectionWith(final C collection, final Parcel in, ParcelFunctions.Reader2<? extends E> objectReader) {
        // Elements are appended to the caller's collection, which is returned. A size of 0 or
        // below adds nothing, for example the 0 written for a null collection.
        int size = in.readInt();

        for (int i = 0; i < size; i++) {
            final E obj = objectReader.read(in);
            collection.add(obj);
        }

        return collection;
    }

    public static <K, V> Map<K, V> readMap(final Parcel in) {
        return readMapWith(in, ParcelFunctions.objectReader, ParcelFunctions.objectReader);
    }

    private static <K, V> Map<K, V> readMapWith(final Parcel in, ParcelFunctions.Reader2<? extends K> keyReader, ParcelFunctions.Reader2<? extends V> objectReader) {
        int size = in.readInt();

        // The -1 from writeNull gives null, while 0 gives an empty map.
        if (size > -1) {
            // Always a HashMap, so the written iteration order is not kept.
            Map<K, V> res = new HashMap<>();

            for (int i = 0; i < size; i++) {
                final K key = keyReader.read(in);
                final V value = objectReader.read(in);
                res.put(key, value);
            }

            return res;
        }
        return null;
    }

    /**
     * write boolean
     */
    public static void writeBoolean(final boolean value, final Parcel out) {
        out.writeByte((byte) (value ? 1 : 0));
    }

    /**
     * write calendar instance
     */
    public static void writeCalendar(final Calendar calendar, final Parcel out) {
        out.writeLong(calendar != null ? calendar.getTimeInMillis() : -1);
    }

    /**
     * write class name
     */
    public static void writeClass(final Class<?> type, final Parcel out) {
        // A null type is written as a null string, which readClass returns as null.
        out.writeString(type != null ? type.getName() : null);
    }

    public static <E extends Parcelable> void writeParcelableCollection(final Collection<E> collection, final Parcel out) {
        writeCollectionWith(collection, out, ParcelFunctions.parcelableWriter);
    }

    public static void writeBigDecimal(final BigDecimal decimal, final Parcel out) {
        if (decimal == null) {
            writeNull(out);
        } else {
            // The 1 is a non-null marker that readBigDecimal checks before reading the string.
            out.writeInt(1);
            out.writeString(decimal.toString());
        }
    }

    public static void writeEnum(final Parcel out, final Enum<?> enumValue) {
        // Stored by name, so readEnum matches by constant name rather than ordinal.
        out.writeString(enumValue != null ? enumValue.name() : null);
    }

    public static <E extends Parcelable> void writeParcelableList(final List<E> collection, final Parcel out) {
        // Written with writeParcelable per element, to be read by readParcelableList.
        writeCollectionWith(collection, out, ParcelFunctions.parcelableWriter);
    }

}
