/*
 * Parcelable container for the groups of terms. getData returns the groups through
 * Lists.nonNullList, and getCount counts that result. Parcels hold the whole collection through
 * ParcelUtils, which is read back into a LinkedList.
 */
package eu.pelravex.vas.terms;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.model.json.Json;

import java.util.LinkedList;
import java.util.List;

@Json
public class TermsList implements Parcelable, CountProvider, DataCollection<TermsGroup> {


    public static final Creator<TermsList> CREATOR = new ParcelCreator<TermsList>(TermsList.class);

    private List<TermsGroup> groups;

    public TermsList() {
    }

    public TermsList(List<TermsGroup> groups) {
        // Stores the caller's list itself, so later changes to that list show through this object.
        this.groups = groups;
    }

    protected TermsList(Parcel source) {
        // The restored groups are always held in a new LinkedList, whatever list type was written.
        this.groups = ParcelUtils.readCollection(new LinkedList<TermsGroup>(), source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares exact classes, so a subclass instance never equals a plain TermsList.
        if (o == null || getClass() != o.getClass())
            return false;

        TermsList termsList = (TermsList) o;

        return groups != null ? groups.equals(termsList.groups) : termsList.groups == null;

    }

    @Override
    public int getCount() {
        return getData().size();
    }

    @Override
    public List<TermsGroup> getData() {
        return Lists.nonNullList(groups);
    }

    @Override
    public int hashCode() {
        return groups != null ? groups.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only thing written, since the Parcel constructor reads back only this
        // collection.
        ParcelUtils.writeCollection(groups, dest);
    }
}
