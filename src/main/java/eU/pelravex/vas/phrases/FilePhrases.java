/*
 * Looks up phrases in a map from resource entry names to text. A numeric string id is turned into
 * its entry name through Resources, for example the id of R.string.hello becomes "hello", and that
 * name is the map key. Id-to-name results live in one static cache shared by every instance, read
 * and written only through the synchronized helpers. An empty map makes every lookup return null,
 * which lets a caller such as CompilePhrases move on to its other sources. The map is the only
 * state written to a Parcel.
 */
package eu.pelravex.vas.phrases;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

public class FilePhrases implements Parcelable, SingleResourcePhrases {
    private static final int INITIAL_CAPACITY = 50;
    /**
     * Shared by every instance, since an id's entry name does not depend on the phrase map.
     */
    private static final SparseArray<String> nameCache = new SparseArray<String>(INITIAL_CAPACITY);
    private Map<String, String> phrases;

    public FilePhrases(Map<String, String> phrases) {
        super();
        this.phrases = PermissionList.copy(phrases);
    }

    public FilePhrases(Parcel source) {
        this.phrases = ParcelUtils.readMap(source);
    }

    private static synchronized void putResourceName(@StringRes int id, String resOutName) {
        nameCache.put(id, resOutName);
    }

    private static synchronized String getResourceName(@StringRes int id) {
        return nameCache.get(id);
    }

    @Override
    public String getPhrase(@StringRes int id, Resources resources) {
        String result;
        // An empty map returns null immediately, without touching Resources or the name cache.
        if (phrases.isEmpty()) {
            result = null;
        } else {
            String name = getResourceName(id);
            if (name == null) {
                // On the first lookup of an id, the name comes from Resources and is then
                // remembered for later calls.
                name = resources.getResourceEntryName(id);
                putResourceName(id, name);
            }
            // This is null when the map has no entry for the name.
            result = phrases.get(name);
        }
        return result;
    }

    @Override
    public String getFormattedPhrase(@StringRes int id, Resources resources, Object... formatArgs) {
        String result = null;
        if (!phrases.isEmpty()) {
            String pattern = getPhrase(id, resources);
            if (pattern != null) {
                // The stored text is treated as a java.util.Formatter pattern, using the default
                // locale.
                result = String.format(pattern, formatArgs);
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ParcelUtils.writeMap here pairs with ParcelUtils.readMap in the Parcel constructor.
        ParcelUtils.writeMap(phrases, dest);
    }

    public static final Parcelable.Creator<FilePhrases> CREATOR = new ClassParcelableCreator<>(FilePhrases.class);
}
