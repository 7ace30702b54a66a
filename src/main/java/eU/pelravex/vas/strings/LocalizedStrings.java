/*
 * Resolves string ids in layers: an optional fallback Strings is asked first, then an alias table
 * may redirect the id to another one, and finally Resources is used. getString caches its results
 * per language code from LocaleUtils.getLanguage3. Formatted and plural lookups are not cached,
 * and plural lookups skip the fallback. The fallback and alias table are parceled, but the cache
 * is not.
 */
package eu.pelravex.vas.strings;

import app.parcel.ParcelCreator;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import eu.pelravex.vas.util.LocaleUtils;

import java.util.HashMap;
import java.util.Map;


public class LocalizedStrings implements PluralStrings {

    public static final Creator<LocalizedStrings> CREATOR = new ParcelCreator<>(LocalizedStrings.class);

    /**
     * Null when created through the public constructor, which never sets it.
     */
    private Strings fallback;

    /**
     * Maps a requested id to its replacement id; a null constructor argument becomes an empty
     * table.
     */
    private SparseIntArray aliases;

    private Map<String, SparseArray<String>> cache = new HashMap<>();

    protected LocalizedStrings(Parcel in) {
        fallback = in.readParcelable(Strings.class.getClassLoader());
        // Two parallel arrays, read in the order writeToParcel wrote them; entry i pairs keys[i]
        // with values[i].
        final int[] keys = in.createIntArray();
        final int[] values = in.createIntArray();
        aliases = new SparseIntArray(keys.length);
        for (int i = 0; i < keys.length; i++) {
            aliases.put(keys[i], values[i]);
        }
    }

    public LocalizedStrings(SparseIntArray alias) {
        this.aliases = alias;
        if (aliases == null) {
            aliases = new SparseIntArray(0);
        }
    }


    private SparseArray<String> localeCache(Resources res) {
        return cache.computeIfAbsent(LocaleUtils.getLanguage3(res), language -> newSparseArray());
    }

    @SuppressWarnings("unchecked")
    private void cacheString(int id, String value, Resources res) {
            localeCache(res).put(id, value);
    }

    private String cachedString(int id, Resources res) {
        return localeCache(res).get(id);
    }

    private static SparseArray newSparseArray() {
        return new SparseArray<>(5);
    }

    @SuppressWarnings("unchecked")
    @Override
    public String formatString(int id, Resources res, Object... args) {
        String result = null;
        if (fallback != null) {
            result = fallback.formatString(id, res, args);
        }
        if (result == null) {
            // -1 marks no alias. With aliases {10: 20}, id 10 resolves as id 20, while id 11 goes
            // straight to Resources.
            int alias = aliases.get(id, -1);
            if (alias == -1) {
                return res.getString(id, args);
            }
            // The recursion follows chains such as 10 to 20 to 30 and retries the fallback at each
            // step, so the table must not contain a cycle.
            String actual = formatString(alias, res, args);
            return actual == null ?
                    res.getString(alias, args) : actual;
        }
        return result;
    }

    @Override
    public String getQuantityString(int id, Resources res, int quantity, Object... args) {
        int alias = aliases.get(id, -1);
        if (alias == -1) {
            return res.getQuantityString(id, quantity, args);
        }
        return getQuantityString(alias, res, quantity, args);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fallback, 0);
        // The table is flattened into equal-length key and value arrays, the layout the Parcel
        // constructor reads back.
        int[] keys = new int[aliases.size()];
        int[] values = new int[aliases.size()];
        for (int i = 0; i < aliases.size(); i++) {
            keys[i] = aliases.keyAt(i);
            values[i] = aliases.valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeIntArray(values);
    }

    @Override
    public String getString(int id, Resources res) {
        // A cache hit skips both the fallback and the alias lookup.
        String result = cachedString(id,res);
        if(result!=null){
            return result;
        }
        if (fallback != null) {
            result =  fallback.getString(id, res);
        }
        if (result == null) {
            int alias = aliases.get(id, -1);
            if (alias == -1) {
                return res.getString(id);
            }
            result =  getString(alias, res);
            if (result == null) {
                return res.getString(alias);
            }
            // Cached under the requested id, so the next call for that id skips the alias chain.
            cacheString(id, result, res);
            return result;
        }
        cacheString(id, result, res);
        return result;
    }

}
