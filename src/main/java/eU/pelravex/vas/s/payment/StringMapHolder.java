/*
 * Carries a string-to-string map as a PaymentResult that can be written to a Parcel. It exposes
 * the map as its params and reports no result code. The parcel layout is the entry count followed
 * by each key and value in map iteration order, and the creator reads the same layout back.
 */
package eu.pelravex.vas.s.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import eu.pelravex.vas.mcommerceapi.payment.PaymentResult;

final class StringMapHolder implements PaymentResult {
    public static final Parcelable.Creator<StringMapHolder> CREATOR = new StringMapCreator();
    private final Map<String, String> values;

    public StringMapHolder(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns the stored map itself seen through an unchecked cast. No copy is made, so later
        // changes to the map show through.
        return (Map<String, Object>) ((Map) this.values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Integer getResultCode() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Map<String, String> values = this.values;
        // The count comes first so the reader knows how many key/value pairs follow.
        parcel.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public static final class StringMapCreator implements Parcelable.Creator<StringMapHolder> {
        @Override
        public final StringMapHolder createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // A LinkedHashMap keeps the entries in the order they were written. For example, a
            // written ("a","1"),("b","2") reads back in that order.
            AbstractMap<String, String> map = new LinkedHashMap<>(size);
            for (int index = 0; index != size; ++index) {
                // The key is read before the value, matching the write order.
                map.put(parcel.readString(), parcel.readString());
            }
            return new StringMapHolder(map);
        }

        @Override
        public final StringMapHolder[] newArray(int size) {
            return new StringMapHolder[size];
        }
    }

}
