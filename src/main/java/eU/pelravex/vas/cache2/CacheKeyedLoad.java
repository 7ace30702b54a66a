/*
 * A parcelable request for a cached value, named by a string key and a result class, that a
 * LoaderFactory service turns into a call. createRequest passes the name and class to
 * factory.createLoader. Parcel reading and writing keep the same field order. equals and hashCode
 * compare both fields, with null allowed, so that equal requests can be matched.
 */
package eu.pelravex.vas.cache2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.query.Call2;

import org.jetbrains.annotations.NotNull;

public class CacheKeyedLoad<Result> implements ServiceRequest<Result, LoaderFactory> {

  private String name;

  private Class<Result> resultClass;

  /**
   * Reads back in the order writeToParcel writes: name first, then the class as a Serializable;
   * changing one order without the other corrupts both fields.
   */
  protected CacheKeyedLoad(Parcel in) {
    this.name = in.readString();
    this.resultClass = (Class<Result>) in.readSerializable();
  }

  public CacheKeyedLoad(String name, Class<Result> resultClass) {
    this.name = name;
    this.resultClass = resultClass;
  }

  @Override
  public Call2<Result> createRequest(LoaderFactory factory) {
    return factory.createLoader(name, resultClass);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CacheKeyedLoad<?> that = (CacheKeyedLoad<?>) o;

    // Two nulls count as equal; a null on only one side is unequal.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return resultClass != null ? resultClass.equals(that.resultClass) : that.resultClass == null;
  }

  @Override
  public int hashCode() {
    // Null fields hash to 0, so two null fields give 31 * 0 + 0 = 0; a name alone gives 31 times
    // its hash.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (resultClass != null ? resultClass.hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public Class<LoaderFactory> getServiceClass() {
    return LoaderFactory.class;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeSerializable(resultClass);
  }

  public static final Parcelable.Creator<CacheKeyedLoad> CREATOR = new ParcelCreator<>(CacheKeyedLoad.class);
}
