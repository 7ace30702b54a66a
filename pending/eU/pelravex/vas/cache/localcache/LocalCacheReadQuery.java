/*
 * Describes one read from the local cache as a parcelable value: a string key plus the class the
 * cached result should be read as. When the query runs against a LocalCache service, createLoader
 * passes the work to readFrom, which returns the cache's own ServiceCall for that key and type.
 * Key and class cross a Parcel in a fixed order and also define equality, so two queries for the
 * same key and type compare equal and hash alike.
 */
package eu.pelravex.vas.cache.localcache;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.operations.ServiceQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocalCache;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LocalCacheReadQuery<Result> implements ServiceQuery<LocalCacheReadQuery<Result>, Result, LocalCache> {

  /**
   * Builds instances through the protected Parcel constructor, so that constructor's read order
   * has to match writeToParcel.
   */
  public static final Parcelable.Creator<LocalCacheReadQuery> CREATOR = new ClassParcelableCreator<LocalCacheReadQuery>(
      LocalCacheReadQuery.class);
  private String key;
  private Class<Result> resultClass;

  @Override
  public ServiceCall<Result> createLoader(LocalCache service) {
    return readFrom(service);
  }

  public LocalCacheReadQuery(String key, Class<Result> resultClass) {
    this.key = key;
    this.resultClass = resultClass;
  }

  protected LocalCacheReadQuery(Parcel in) {
    this.key = in.readString();
    // The Class object comes back as a Serializable, and the unchecked cast relies on
    // writeToParcel having stored resultClass right after the key.
    this.resultClass = (Class<Result>) in.readSerializable();
  }

  public ServiceCall<Result> readFrom(LocalCache localCache) {
    return localCache.read(key, resultClass);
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
    dest.writeSerializable(resultClass);

  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (o == null || getClass() != o.getClass())
      return false;

    LocalCacheReadQuery<?> that = (LocalCacheReadQuery<?>) o;

    if (key != null ? !key.equals(that.key) : that.key != null)
      return false;
    // Key and result class are both compared null-safely, and hashCode combines the same two
    // fields, so equal queries also hash alike.
    return resultClass != null ? resultClass.equals(that.resultClass) : that.resultClass == null;
  }

  @Override
  public int hashCode() {
    int result = key != null ? key.hashCode() : 0;
    result = 31 * result + (resultClass != null ? resultClass.hashCode() : 0);
    return result;
  }

}
