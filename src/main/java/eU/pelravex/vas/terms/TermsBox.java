/*
 * Model for a terms box action of type TERMS_BOX that wraps one TermsList. Equality first requires
 * the other object to be a TermsBoxContract and to pass the base class check, then compares the
 * lists through getTermsList. Parcels hold the base state first and the list second.
 */
package eu.pelravex.vas.terms;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

@Json
public class TermsBox extends TypedJsonModel implements TermsBoxContract {

    public static final Parcelable.Creator<TermsBox> CREATOR = new ParcelCreator<TermsBox>(TermsBox.class);
    private TermsList termsList;

    /**
     * Leaves termsList null; getTermsList then returns null until a value is set by other means.
     */
    protected TermsBox() {
        super(ActionType.TERMS_BOX);
    }

    protected TermsBox(Parcel source) {
        super(source);
        this.termsList = source.readParcelable(TermsList.class.getClassLoader());
    }

    public TermsBox(TermsList list) {
        super(ActionType.TERMS_BOX);
        this.termsList = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Accepts any TermsBoxContract implementation, not only TermsBox, as long as the base
        // class equals also agrees.
        if (!(o instanceof TermsBoxContract))
            return false;
        if (!super.equals(o))
            return false;

        // TermsBoxContract extends TermsListHolder, so the cast value can be held as a
        // TermsListHolder to reach getTermsList.
        TermsListHolder that = (TermsBoxContract) o;

        // TermsList equality requires the exact same class and compares the group lists.
        return termsList != null ? termsList.equals(that.getTermsList()) : that.getTermsList() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (termsList != null ? termsList.hashCode() : 0);
        return result;
    }

    @Override
    public TermsList getTermsList() {
        return termsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state, matching the order of the Parcel constructor.
        dest.writeParcelable(this.termsList, flags);
    }
}
