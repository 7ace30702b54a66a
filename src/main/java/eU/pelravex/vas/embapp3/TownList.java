/*
 * Parcelable, JSON-mapped list of towns, each with the providers available in it. A town gives its
 * name both as its town value and as toString, and a provider gives its icon as its label and its
 * embAppCode as its text. Both levels implement DataCollection, so a town list yields towns and a
 * town yields providers.
 */
package eu.pelravex.vas.embapp3;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class TownList implements Parcelable, DataCollection<TownList.Town> {
    public static final Parcelable.Creator<TownList> CREATOR = new ParcelCreator<>(TownList.class);
    private List<Town> towns;

    public TownList() {
    }

    protected TownList(Parcel in) {
        // Reads the list that writeToParcel writes.
        this.towns = ParcelUtils.readTypedList(in, Town.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(towns);
    }

    public List<Town> getTowns() {
        // The field goes through Lists.nonNullList instead of being returned as is.
        return Lists.nonNullList(towns);
    }

    @Override
    public List<Town> getData() {
        return getTowns();
    }

    @Json
    public static class Town extends NamedEntity implements TownHolder, DataCollection<Provider> {

        public static final Parcelable.Creator<Town> CREATOR = new ParcelCreator<>(Town.class);
        /**
         * Can stay null; getProviders returns it without the handling used by getTowns.
         */
        private List<Provider> providers;

        protected Town() {
        }

        protected Town(Parcel in) {
            super(in);
            // Read after the base fields, matching the write order in writeToParcel.
            this.providers = ParcelUtils.readTypedList(in, Provider.CREATOR);
        }

        public List<Provider> getProviders() {
            return providers;
        }

        @Override
        public List<Provider> getData() {
            return getProviders();
        }

        @Override
        public String getTown() {
            return getName();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(providers);
        }

        @Override
        public String toString() {
            // Returns the name, the same value as getTown.
            return getTown();
        }
    }

    @Json
    public static class Provider extends NamedEntity implements Named, HasLabel, HasText {

        public static final Parcelable.Creator<Provider> CREATOR = new ParcelCreator<>(Provider.class);
        private String icon;
        private String embAppCode;

        protected Provider(Parcel in) {
            super(in);
            // icon is read before embAppCode; writeToParcel has to keep the same order.
            this.icon = in.readString();
            this.embAppCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.icon);
            dest.writeString(this.embAppCode);
        }

        @Override
        public String getLabel4() {
            // The label is the icon value.
            return icon;
        }

        @Override
        public String getText() {
            // The text is embAppCode; the selection screen uses it as the sub-context key.
            return embAppCode;
        }

    }
}
