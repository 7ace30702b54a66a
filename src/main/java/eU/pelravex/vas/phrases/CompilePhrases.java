/*
 * Resolves string and plural resources. Each lookup first asks an optional fallback source; the id
 * can then be redirected through a map from new ids to old ids; Android Resources is the last
 * step. getPhrase and getFormattedPhrase try the fallback first and then follow the id map
 * recursively until they reach an id with no mapping. getQuantityPhrase follows only the id map.
 * Results from getPhrase are kept in a per-instance cache, which setFallback clears. The fallback
 * and the id map are written to and read from a Parcel in the same order.
 */
package eu.pelravex.vas.phrases;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CompilePhrases implements Phrases {
    /**
     * A sentinel returned by SparseIntArray.get for ids with no mapping. As a result, a mapping
     * whose value is -1 behaves as if it were absent.
     */
    private static final int NO_RESOURCE = -1;
    /**
     * Holds getPhrase results that came from the fallback or through a mapped id; plain resource
     * strings for unmapped ids are not stored.
     */
    private SparseArray<String> cache = new SparseArray<String>();

    private SingleResourcePhrases fallback;

    private SparseIntArray idMap;

    protected CompilePhrases(Parcel source) {
        fallback = source.readParcelable(SingleResourcePhrases.class.getClassLoader());

        // The keys and values arrive as two parallel arrays, written at the same indexes by
        // writeToParcel.
        int[] keys = source.createIntArray();
        int[] values = source.createIntArray();
        idMap = new SparseIntArray(keys.length);
        for (int i = 0; i < keys.length; i++) {
            idMap.put(keys[i], values[i]);
        }
    }

    /**
     * @param idMap
     *            Map from "new" identifiers to "old" identifiers<br/>
     */
    public CompilePhrases(SparseIntArray idMap) {
        this.idMap = idMap;
        // A null map is replaced by an empty one, so later lookups never need to check for null.
        if (idMap == null) {
            this.idMap = new SparseIntArray(0);
        }
    }

    @Override
    public String getQuantityPhrase(@PluralsRes int id, Resources resources, int quantity, Object... formatArgs) {
        // Example: with the map {5→3}, id 5 recurses with 3. Because 3 is unmapped, the result is
        // resources.getQuantityString(3, quantity, formatArgs). The fallback is never consulted
        // for plurals.
        int oldId = idMap.get(id, NO_RESOURCE);
        if (oldId == NO_RESOURCE) {
            return resources.getQuantityString(id, quantity, formatArgs);
        } else {
            return getQuantityPhrase(oldId, resources, quantity, formatArgs);
        }
    }

    @Override
    public String getPhrase(@StringRes int id, Resources resources) {
        String result = cache.get(id);
        if (result == null) {
            // The fallback takes priority even over a mapped id, and a null from it means it has
            // no entry.
            if (fallback != null) {
                result = fallback.getPhrase(id, resources);
            }
            if (result == null) {
                int oldId = idMap.get(id, NO_RESOURCE);
                if (oldId == NO_RESOURCE) {
                    result = resources.getString(id);
                } else {
                    // The recursion repeats the whole lookup for the old id, including the
                    // fallback and any further mapping.
                    result = getPhrase(oldId, resources);
                    if (result == null) {
                        // This is reached only when the recursive lookup yields null; only a
                        // non-null result is cached.
                        result = resources.getString(oldId);
                    } else {
                        cache.put(id, result);
                    }
                }
            } else {
                cache.put(id, result);
            }
        }
        return result;
    }

    @Override
    public String getFormattedPhrase(@StringRes int id, Resources resources, Object... formatArgs) {
        // Unlike getPhrase, nothing is cached here, because the result depends on formatArgs.
        String result = null;
        if (fallback != null) {
            result = fallback.getFormattedPhrase(id, resources, formatArgs);
        }
        if (result == null) {
            int oldId = idMap.get(id, NO_RESOURCE);
            if (oldId == NO_RESOURCE) {
                result = resources.getString(id, formatArgs);
            } else {
                // This recurses through the id map exactly as getPhrase does, formatting at
                // whichever level produces a value.
                result = getFormattedPhrase(oldId, resources, formatArgs);
                if (result == null) {
                    result = resources.getString(oldId, formatArgs);
                }
            }
        }
        return result;
    }

    public void setFallback(SingleResourcePhrases fallback) {
        this.fallback = fallback;
        // Cached entries may have come from the previous fallback, so they are discarded.
        cache.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fallback is written first, because the Parcel constructor reads it before the two
        // arrays.
        dest.writeParcelable(fallback, 0);

        // The map is flattened into parallel arrays in SparseIntArray index order, so keys[i]
        // pairs with values[i].
        int[] keys = new int[idMap.size()];
        int[] values = new int[idMap.size()];
        for (int i = 0; i < idMap.size(); i++) {
            keys[i] = idMap.keyAt(i);
            values[i] = idMap.valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeIntArray(values);
    }

    public static final Parcelable.Creator<CompilePhrases> CREATOR = new ClassParcelableCreator<>(CompilePhrases.class);
}
