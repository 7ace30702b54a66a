/*
 * Holds an encoded image string, serialized to JSON as "img" and parceled as a single string, and
 * turns it into a drawable on first load through BitmapUtils. The decoded drawable is cached in a
 * field that is excluded from JSON and not written to the parcel, so unparceled copies decode
 * again. Equality and hash depend only on the string.
 */
package eu.pelravex.vas.localitems.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.image.DrawableSource;
import app.json.JsonExclude;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.util.BitmapUtils;

@Json
public class EncodedImage implements DrawableSource, Parcelable {
    public static final Creator<EncodedImage> CREATOR = new ParcelCreator<>(EncodedImage.class);
    @com.google.gson.annotations.SerializedName("img")
    private String encodedImage;
    @JsonExclude
    private Drawable drawable;

    @Override
    public Drawable load(Context context) {
        // With a null string every call returns null. Once a drawable is cached, it is returned
        // whatever context is passed later.
        if (drawable == null && encodedImage != null) {
            drawable = BitmapUtils.createDrawableFromBase64(context.getResources(), encodedImage);
        }
        return drawable;
    }

    /**
     * Package-private; the subclasses' no-arg constructors call it implicitly.
     */
    EncodedImage() {
    }

    protected EncodedImage(Parcel source) {
        this.encodedImage = source.readString();
    }

    public EncodedImage(String img) {
        this.encodedImage = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the string is written here, and subclasses append their fields after it, so read
        // order must match.
        dest.writeString(this.encodedImage);
    }

    public String getEncodedImage() {
        return encodedImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EncodedImage that = (EncodedImage) o;

        // Two instances whose strings are both null compare equal.
        return encodedImage != null ? encodedImage.equals(that.encodedImage) : that.encodedImage == null;

    }

    @Override
    public int hashCode() {
        return encodedImage != null ? encodedImage.hashCode() : 0;
    }
}
