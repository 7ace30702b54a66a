/*
 * Parcelable pairing of a display name with a parcelable value. toString returns the name, so list
 * widgets that show toString display it. The name is written first and the value second, the order
 * the parcel constructor reads them in.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.toolkit.model.Named;

public class Suggestion<T extends Parcelable> implements Parcelable, Named
{
    private String name;
    private T value;

    public Suggestion(String name, T value)
    {
        this.name = name;
        this.value = value;
    }

    protected Suggestion(Parcel source)
    {
        this.name = source.readString();
        // The value is rebuilt with the class loader of this object's runtime class, so its type
        // must be loadable from there.
        this.value = source.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<Suggestion> CREATOR = new ClassParcelableCreator<Suggestion>(Suggestion.class);

    @Override
    public String getName()
    {
        return this.name;
    }

    public T getValue()
    {
        return this.value;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        // Flags are 0 here, so the value is written with no special parcelable write flags.
        dest.writeParcelable(this.value, 0);
    }
}
