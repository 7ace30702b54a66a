/*
 * Parcelable, JSON-mapped list of app entries, each being an icon entity with a name and an icon
 * plus an optional embedded SimpleContext. AppEntry parcels its base fields first and its context
 * second, and reads them back in the same order, while AppList parcels only the typed list of
 * entries.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.SimpleContext;
import eu.pelravex.vas.entity.IconEntity;

import java.util.List;

@Json
public class AppList implements Parcelable {

    @Json
    public static class AppEntry extends IconEntity {
        /**
         * May be null; equals and hashCode both treat null as a value of its own.
         */
        private SimpleContext embAppContext;

        public AppEntry() {
        }

        public AppEntry(String name, String icon, SimpleContext embApp) {
            super(name, icon);
            this.embAppContext = embApp;
        }

        public static final Creator<AppEntry> CREATOR = new ParcelCreator<AppEntry>(AppEntry.class);

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AppEntry appEntry1 = (AppEntry) o;

            // Entries are equal only when both contexts are null or equal and the base class's
            // equalsWithIcon also holds; for example, one null context against a non-null one
            // gives false before the icon is checked.
            return !(embAppContext != null ?
                    !embAppContext.equals(appEntry1.embAppContext) :
                    appEntry1.embAppContext != null) && equalsWithIcon(appEntry1);

        }

        @Override
        public int hashCode() {
            int result = super.computeHash();
            // Folds the context hash into the base hash with the usual 31 multiplier, with null
            // adding 0, which matches the null handling in equals.
            result = result * 31 + (embAppContext != null ? embAppContext.hashCode() : 0);
            return result;
        }

        public AppContext getEmbAppContext() {
            return embAppContext;
        }

        public AppEntry(Parcel in) {
            super(in);
            // Must run after super reads the base fields, mirroring the order used in
            // writeToParcel.
            embAppContext = (SimpleContext) in.readParcelable(SimpleContext.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeParcelable(embAppContext, 0);
        }
    }

    private List<AppEntry> apps;

    public static final Creator<AppList> CREATOR = new ParcelCreator<AppList>(AppList.class);

    public AppList() {
    }

    public AppList(Parcel in) {
        // Reads with AppEntry.CREATOR, matching the writeTypedList call in writeToParcel.
        apps = ParcelUtils.readTypedList(in, AppEntry.CREATOR);
    }

    public List<AppEntry> getApps() {
        return Lists.nonNullList(apps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(apps);
    }
}
