/*
 * A titled group of term acceptances with a reason text. getData wraps the raw list in
 * Lists.nonNullList, and getCount counts through getData rather than reading the field. Equality
 * and hashing use the raw fields, so a null list and an empty list are not equal. Parcels hold
 * title, reason and the acceptances in that order.
 */
package eu.pelravex.vas.terms;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class TermsGroup implements AcceptanceGroup {


    public static final Parcelable.Creator<TermsGroup> CREATOR = new ParcelCreator<TermsGroup>(TermsGroup.class);

    private String title;

    private String reason;

    private List<TermsAcceptance> acceptances;

    public TermsGroup() {
    }

    protected TermsGroup(Parcel source) {
        this.title = source.readString();
        this.reason = source.readString();
        // The typed list is read with TermsAcceptance.CREATOR, matching writeTypedList in
        // writeToParcel.
        this.acceptances = ParcelUtils.readTypedList(source, TermsAcceptance.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TermsGroup))
            return false;
        TermsGroup that = (TermsGroup) o;
        // Acceptances are compared element by element through TermsAcceptance.equals, in list
        // order.
        return (title != null ? title.equals(that.title) : that.title == null)
                && (reason != null ? reason.equals(that.reason) : that.reason == null)
                && (acceptances != null ? acceptances.equals(that.acceptances) : that.acceptances == null);
    }

    @Override
    public int getCount() {
        // Goes through getData so that a null acceptances field is handled the same way as in
        // getData.
        return getData().size();
    }

    @Override
    public List<TermsAcceptance> getData() {
        return Lists.nonNullList(acceptances);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (acceptances != null ? acceptances.hashCode() : 0);
        return result;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.reason);
        // writeTypedList stores only the elements' own data, so reading them back needs
        // TermsAcceptance.CREATOR, as the Parcel constructor uses.
        dest.writeTypedList(this.acceptances);
    }
}
