/*
 * JSON- and parcel-ready value holding one postcode, compared and hashed by that postcode, with
 * null treated as a value of its own. The parcel constructor reads fields in the order
 * writeToParcel writes them. Subclasses extend both by calling super first and then appending
 * their own fields.
 */
package eu.pelravex.vas.input;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.model.json.Json;

@Json
public class PostcodeData implements LocationBase {

    public static final Parcelable.Creator<PostcodeData> CREATOR = new ParcelCreator<>(PostcodeData.class);

    private String postcode;

    public PostcodeData() {
    }

    protected PostcodeData(Parcel in) {
        postcode = in.readString();
    }

    public PostcodeData(String postcode) {
        this.postcode = postcode;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires exactly the same class, so a subclass instance never equals a plain
        // PostcodeData.
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        PostcodeData that = (PostcodeData) o;

        return !(postcode != null ? !postcode.equals(that.postcode) : that.postcode != null);

    }

    @Override public int hashCode() {
        // Zero for a null postcode, which matches equals treating two nulls as equal.
        return postcode != null ? postcode.hashCode() : 0;
    }

    public String getPostcode() {
        return postcode;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postcode);
    }

}
