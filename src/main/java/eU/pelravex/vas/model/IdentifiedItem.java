/*
 * Holds a long identifier, read from the XML element id and parceled as a single long, for
 * subclasses to build on. hasSameId and hashId give subclasses id-based equality and hashing,
 * without this class defining equals or hashCode.
 */
package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.Identifiable2;

@Json
public class IdentifiedItem implements Parcelable, Identifiable2 {

    public static final Parcelable.Creator<IdentifiedItem> CREATOR = new ClassParcelableCreator<>(IdentifiedItem.class);

    @Element(name = "id")
    private long id;

    public IdentifiedItem(Parcel in) {
        this.id = in.readLong();
    }

    public IdentifiedItem(long id) {
        this.id = id;
    }

    /**
     * Leaves the id at 0.
     */
    public IdentifiedItem() {}

    @Override // EN: Persistent object identifier. / PL: Trwały identyfikator obiektu
    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
    }

    protected boolean hasSameId(IdentifiedItem item) {
        // The item must be non-null.
        return this.id == item.id;
    }

    protected int hashId() {
        // Folds the 64-bit id into 32 bits by XORing the high half onto the low half, the same mix
        // Long.hashCode uses. For example, id 1L<<32 gives 1.
        return (int) (id ^ (id >>> 32));
    }

}
