/*
 * Holds a category's name and icon URL without an id, exposes them through the Named and Iconable
 * interfaces, and passes both strings through a Parcel. The no-argument constructor leaves both
 * null, and only the name can be changed afterwards.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Iconable;
import com.dorrebex.android.toolkit.model.Named;

@Json
public class NoIdCategory implements Parcelable, Named, Iconable {

    public static final Parcelable.Creator<NoIdCategory> CREATOR = new ClassParcelableCreator<NoIdCategory>(NoIdCategory.class);
    private String name;
    private String icon;

    public NoIdCategory(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public NoIdCategory() {
    }

    public NoIdCategory(Parcel in) {
        // Name is read before icon, the same order writeToParcel uses.
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }
}
