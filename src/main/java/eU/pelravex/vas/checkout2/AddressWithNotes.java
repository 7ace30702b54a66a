/*
 * Extends Address2 with a free-text notes string that travels through parceling, copy
 * construction, equality and hashing. The Parcel constructor reads the superclass fields first and
 * then notes, which is the order writeToParcel writes them.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.text.TextUtils;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.location7.LocationInfo;
import eu.pelravex.vas.model.json.Json;
import notes.Notable;
import text.EditableTexts;

@Json
public class AddressWithNotes extends Address2 implements Notable {

    /**
     * Stays null until it is set, read from a parcel or copied from another AddressWithNotes.
     */
    private String notes;

    public AddressWithNotes() {
    }

    public AddressWithNotes(Parcel in) {
        super(in);
        notes = in.readString();
    }

    public AddressWithNotes(LocationInfo src) {
        super(src);
        // Any other LocationInfo leaves notes null, so only the address fields are taken over.
        if (src instanceof AddressWithNotes) {
            this.notes = ((AddressWithNotes) src).notes;
        }
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(notes);
    }

    @Override
    public int hashCode() {
        // Null and empty notes both add 0. For example, with a superclass hash of 7 and notes of
        // "", the result is 31 * 7 + 0 = 217, the same as with null notes.
        return 31 * super.hashCode() + (TextUtils.isEmpty(notes) ? 0 : notes.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals an
        // AddressWithNotes.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddressWithNotes other = (AddressWithNotes) obj;
        if (!EditableTexts.areEqual(notes, other.notes)) {
            return false;
        }
        return true;
    }

    public static final Creator<AddressWithNotes> CREATOR = new ParcelCreator<>(AddressWithNotes.class);
}
