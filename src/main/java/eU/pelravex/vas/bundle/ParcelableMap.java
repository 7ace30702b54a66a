/*
 * Wraps a map so it can be passed as a single Parcelable value, writing and reading its entries
 * through ParcelUtils.
 */
package eu.pelravex.vas.bundle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class ParcelableMap<K, V> implements Parcelable {

  public static final Parcelable.Creator<ParcelableMap> CREATOR = new ClassParcelableCreator<ParcelableMap>(ParcelableMap.class);
  private Map<K, V> map;

  public ParcelableMap(Map<K, V> map) {
    this.map = map;

  }

  protected ParcelableMap(Parcel in) {
    // Key and value types are not recorded in the Parcel, and the map read back is assigned as
    // Map<K, V> without a check.
    map = ParcelUtils.readMap(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeMap(map, dest);
  }

  public Map<K, V> getMap() {
    return map;
  }


}
