/*
 * Holds the list of apps available for order history, each with a name, an icon and an embedded
 * app context. The list travels through a Parcel as a typed list of App. Callers read it through
 * getApps, which returns PermissionList.copyOf(apps) rather than the field itself. App extends
 * ItemWithNameIcon and builds its equality, hashing and parcel layout on top of that superclass.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.impl.model.ItemWithNameIcon;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

/**
 * Lista aplikacji.
 */
@Json
public class OrdersHistoryApps implements Parcelable {

    public static final Parcelable.Creator<OrdersHistoryApps> CREATOR = new ClassParcelableCreator<>(OrdersHistoryApps.class);

    private List<App> apps;

    /**
     * Leaves apps null until it is filled in another way.
     */
    public OrdersHistoryApps() {
    }

    public OrdersHistoryApps(Parcel in) {
        // Reads back the list that writeToParcel writes with writeTypedList, using App's creator
        // for each element.
        apps = ParcelUtils.readCollection(in, App.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(apps);
    }

    public List<App> getApps() {
        return PermissionList.copyOf(apps);
    }

    @Json
    public static class App extends ItemWithNameIcon {

        public static final Parcelable.Creator<App> CREATOR = new ClassParcelableCreator<>(App.class);

        private RealContextId embAppContext;

        public App() {
        }

        public App(String name, String icon, RealContextId embAppContext) {
            super(name, icon);
            this.embAppContext = embAppContext;
        }

        public App(Parcel in) {
            // Superclass fields are read first and the context last, matching writeToParcel.
            super(in);
            embAppContext = in.readParcelable(RealContextId.class.getClassLoader());
        }

        /**
         * Exposes the stored RealContextId through the wider ContextId type.
         */
        public ContextId getEmbAppContext() {
            return embAppContext;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass fields must be written before the context, because App(Parcel) reads them
            // in that order.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(embAppContext, 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            App app = (App) o;

            // Apps are equal only when their contexts match, with null matching null, and
            // equalsWithIcon from the superclass also holds.
            if (embAppContext != null ? !embAppContext.equals(app.embAppContext) : app.embAppContext != null) return false;

            return equalsWithIcon(app);

        }

        @Override
        public int hashCode() {
            // Starts from the superclass hash and mixes in the context, the same field equals
            // compares.
            int result = superHashCode();
            result = 31 * result + (embAppContext != null ? embAppContext.hashCode() : 0);
            return result;
        }

    }
}
