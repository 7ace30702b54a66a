/*
 * Describes one write of a Parcelable value under a string key into the local cache; the write
 * yields no result, hence Void. createLoader passes the LocalCache service to writeTo, which
 * returns the cache's own ServiceCall for the write. Key and value cross a Parcel in the order
 * they are written. Equality and hash code come from the key alone, so two writes of different
 * values under one key compare equal.
 */
package eu.pelravex.vas.cache.localcache;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.operations.ServiceQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocalCache;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LocalCacheWriteQuery implements ServiceQuery<LocalCacheWriteQuery, Void , LocalCache> {

    public static final Parcelable.Creator<LocalCacheWriteQuery> CREATOR = new ClassParcelableCreator<LocalCacheWriteQuery>(LocalCacheWriteQuery.class);
    private String key;
    private Parcelable value;

    @Override
    public ServiceCall<Void> createLoader(LocalCache loader) {
        return writeTo(loader);
    }

    public LocalCacheWriteQuery(String key, Parcelable value) {
        this.key = key;
        this.value = value;
    }

    protected LocalCacheWriteQuery(Parcel in) {
        key = in.readString();
        // The value is read with this class's class loader, which has to be able to load whatever
        // concrete Parcelable type writeToParcel stored.
        value = in.readParcelable(getClass().getClassLoader());
    }

    public ServiceCall<Void> writeTo(LocalCache localCache) {
        return localCache.write(key, value);
    }

    @Override
    public Class<LocalCache> getServiceClass() {
        return LocalCache.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // The value is written after the key, the order the Parcel constructor reads them back in.
        dest.writeParcelable(value,0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        LocalCacheWriteQuery that = (LocalCacheWriteQuery) o;

        if (key != null ? !key.equals(that.key) : that.key != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
