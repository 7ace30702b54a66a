/*
 * Full favourites set: adds shop lists and windows to the items and products held by
 * FavouritesForProduct. Both lists are parcelled as typed lists after the superclass lists and
 * read back with the nested CREATORs in the same order. ShopList and Window extend FavouriteItem,
 * so each entry parcels its item id first and then its @ParcelField fields through
 * ParcelFieldsHelper; Window adds its params map last.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import com.dorrebex.android.parcel.ParcelField;
import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.json.Json;

import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.MapAdapter;
import unnamed.ParcelFieldsHelper;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class Favourites extends FavouritesForProduct {
    private List<ShopList> shopLists;
    private List<Window> windows;

    public Favourites(List<Item> items, List<Product> products, List<ShopList> shopLists, List<Window> windows) {
        super(items, products);
        this.shopLists = shopLists;
        this.windows = windows;
    }

    public Favourites(Parcel in) {
        super(in);
        // Order must match writeToParcel: shop lists, then windows, both after the superclass
        // lists.
        shopLists = ParcelUtils.readCollection(in, ShopList.CREATOR);
        windows = ParcelUtils.readCollection(in, Window.CREATOR);
    }

    /**
     * Leaves both lists null.
     */
    public Favourites() {
    }

    public List<ShopList> getShopLists() {
        return shopLists;
    }

    public List<Window> getWindows() {
        return windows;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(shopLists);
        dest.writeTypedList(windows);
    }

    public static final Creator<Favourites> CREATOR = new ClassParcelableCreator<>(Favourites.class);

    @Json
    public static class ShopList extends FavouriteItem {
        @ParcelField
        private long shopListId;

        /**
         * shopListId is unboxed into a primitive long, so passing null throws
         * NullPointerException.
         */
        public ShopList(long itemId, Long shopListId) {
            super(itemId);
            this.shopListId = shopListId;
        }

        public ShopList() {

        }

        private ShopList(Parcel in) {
            super(in);
            // Runs after super(in), just as writeToParcel writes the item id before these fields.
            ParcelFieldsHelper.readFields(in, this, ShopList.class);
        }

        public long getShopListId() {
            return shopListId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            ParcelFieldsHelper.writeFields(dest, this, ShopList.class);
        }

        public static final Creator<ShopList> CREATOR = new ClassParcelableCreator<>(ShopList.class);
    }

    @Json
    public static class Window extends FavouriteItem {
        @ParcelField
        private String windowType;
        @JsonAdapter(MapAdapter.class)
        private Map<String, Object> params;

        public Window(long itemId, String windowType, Map<String, Object> params) {
            super(itemId);
            this.windowType = windowType;
            this.params = params;
        }

        public Window() {

        }

        private Window(Parcel in) {
            super(in);
            ParcelFieldsHelper.readFields(in, this, Window.class);
            // Read last because writeToParcel writes the map after the helper fields.
            params = ParcelUtils.readMap(in);
        }

        public String getWindowType() {
            return windowType;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            ParcelFieldsHelper.writeFields(dest, this, Window.class);
            ParcelUtils.writeMap(params, dest);
        }

        public static final Creator<Window> CREATOR = new ClassParcelableCreator<>(Window.class);
    }
}
