package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.auth.Level;
import eu.pelravex.vas.query.NamedItem;

import java.util.List;

import static eu.pelravex.vas.auth.AccessLevels.all;
import static eu.pelravex.vas.auth.AccessLevels.anonymousAndAuthenticated;
import static eu.pelravex.vas.auth.AccessLevels.anonymousAndUp;
import static eu.pelravex.vas.auth.AccessLevels.authenticatedOnly;
import static eu.pelravex.vas.auth.AccessLevels.registeredAndUp;

/**
 * Enumerates screen queries, each with the name getName reports and the access levels getLevels
 * reports. Four flags, check, isSet, isEnabled and hasPending, are false in the enum body and
 * switched on per constant through constant-specific bodies. Constants built with only a name get
 * anonymousAndUp as their levels. findByQueryName maps a name back to its constant, and the
 * Parcelable pair writes and reads constants through ParcelUtils' enum helpers.
 */
public enum ScreenType2 implements NamedItem{
    /**
     * No body and no level list, so all four flags stay false and the levels are anonymousAndUp.
     */
    ARTICLES_LIST_CONTENT("ArticlesListContent"),
    /**
     * Turns on isEnabled, check and hasPending; isSet stays false, as it does everywhere except
     * SimplifiedCart, Cart and CartSummary.
     */
    CATEGORIES_TREE("CategoriesTree") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Only hasPending is switched on here; isEnabled, check and isSet stay false.
     */
    EMB_APP_SELECTION_FORM("EmbAppSelectionForm") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Plain constant: every flag false, levels anonymousAndUp.
     */
    ACTION_INFO("ActionInfo"),
    /**
     * The only constant limited to anonymousAndAuthenticated; only hasPending is on.
     */
    ORDER_ADDRESS_SUGGESTIONS("OrderAddressSuggestions", anonymousAndAuthenticated) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Restricted to registeredAndUp, with hasPending on and the other flags off.
     */
    OUTER_ACCOUNT_LINKING_FORM("OuterAccountLinkingForm", registeredAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Same three flags as CATEGORIES_TREE: isEnabled, check and hasPending.
     */
    PLACE_MAP_INFO("PlaceMapInfo") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },

    /**
     * isEnabled and hasPending are on but check is not, so it differs from the three-flag
     * constants.
     */
    SIMPLIFIED_FAVOURITE_PRODUCTS_LIST("SimplifiedFavouriteProductsList") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    SUGGESTED_ITEMS("SuggestedItems") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * No overrides: every flag false, default levels.
     */
    TERMS("Terms"),

    EMB_APP_TERMS("EmbAppTerms") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },

    /**
     * Each constant with a body, this one included, turns hasPending on; here it is the only flag.
     */
    FILTER_DEF("FilterDef") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    PRODUCT_PARAMS("ProductParams") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    FAVOURITE_PRODUCT_PARAMS("FavouriteProductParams") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    LOCATION_VALIDATION("LocationValidation") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    LOCATION_FIELD_HINTS("LocationFieldHints") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    LOCATION_SUGGESTIONS("LocationSuggestions") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Passes anonymousAndUp explicitly, the same list the one-argument constructor would choose.
     */
    SUBAREA_LOCATION("SubareaLocation", anonymousAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },

    FINISH_PARKING_OPTIONS("FinishParkingOptions") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * No body, so it keeps all four defaults.
     */
    DYNAMIC_FORM("DynamicForm"),
    PRODUCTS_STATS("ProductsStats") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    REQUIRED_PROFILE_FIELDS("RequiredProfileFields") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    OUTER_ACCOUNT_LIST("OuterAccountList") {
        @Override
        public boolean hasPending() {
            return true;
        }
    },

    PLACE_DETAILS("PlaceDetails", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    PRODUCTS_MAP("ProductsMap", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Uses the list named all instead of the default anonymousAndUp.
     */
    EMB_APP_INFO("EmbAppInfo", all) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },

    /**
     * The mixed-case constants have a name() equal to their query name, while for example TERMS
     * has name() "TERMS" and getName() "Terms"; lookups by query name must use getName.
     */
    EmbAppSettings("EmbAppSettings", all) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    EMB_APP_USER_SETTINGS("EmbAppUserSettings", all) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    ProductDetails("ProductDetails", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    Menu("Menu", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },

    ProductsListContent("ProductsListContent", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    PlacesListContent("PlacesListContent", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Sets all four flags, isSet included.
     */
    SimplifiedCart("SimplifiedCart", anonymousAndUp) {
        @Override
        public boolean isSet() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    ProductsListInfo("ProductsListInfo", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Like SimplifiedCart, every flag is true.
     */
    Cart("Cart", anonymousAndUp) {
        @Override
        public boolean isSet() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    CartSummary("CartSummary", anonymousAndUp) {
        @Override
        public boolean isSet() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Needs authenticatedOnly access but sets no flags.
     */
    AddressBook("AddressBook", authenticatedOnly),
    AddressBookExpanded("AddressBookExpanded", authenticatedOnly),
    AreasList("AreasList", anonymousAndUp),
    /**
     * authenticatedOnly, with hasPending the only flag on.
     */
    OrdersListContent("OrdersListContent", authenticatedOnly) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    OrdersListMonths("OrdersListMonths", authenticatedOnly) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    OrderDetails("OrderDetails", authenticatedOnly) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    UserProfile("UserProfile", authenticatedOnly),
    AddressBookEntry("AddressBookEntry", authenticatedOnly),
    OrdersHistoryApps("OrdersHistoryApps", authenticatedOnly),
    DeliveryTimes("DeliveryTimes", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    SimplifiedProductsList("SimplifiedProductsList", anonymousAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * No body: all flags false at anonymousAndUp.
     */
    ArticlesListInfo("ArticlesListInfo", anonymousAndUp),
    ProductDescription("ProductDescription", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    PlaceDescription("PlaceDescription", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    PlacesListInfo("PlacesListInfo", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Default levels and no overrides.
     */
    CountriesList("CountriesList"),
    Favourites("Favourites") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * Same flag pair as Favourites: isEnabled and hasPending.
     */
    FavouritesForProduct("FavouritesForProduct") {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * isEnabled, check and hasPending on, at anonymousAndUp.
     */
    OFFER("Offer", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    EVENT_INSTANCES("EventInstances", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    EVENT_DETAILS("EventDetails", anonymousAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    EVENT_TICKETS("EventTickets", anonymousAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    OFFER_SEARCH_HINTS("OfferSearchHints", anonymousAndUp) {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean check() {
            return true;
        }

        @Override
        public boolean hasPending() {
            return true;
        }
    },
    /**
     * These last four constants share registeredAndUp with hasPending only.
     */
    PAYMENT_LIST_CONTENT("PaymentListContent", registeredAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    INVOICE_LIST_CONTENT("InvoiceListContent", registeredAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    INVOICE_DATA_FORM("InvoiceDataForm", registeredAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },
    FILE_TOKEN("FileToken", registeredAndUp) {
        @Override
        public boolean hasPending() {
            return true;
        }
    },;
    /**
     * Cached once because values() returns a fresh copy on every call.
     */
    private static final ScreenType2[] VALUES = values();
    /**
     * Sent as the query name and matched by findByQueryName.
     */
    private final String queryName;
    private final List<Level> supportedLevels;

    /**
     * Single-name constants default to anonymousAndUp.
     */
    ScreenType2(String queryName) {
        this(queryName, anonymousAndUp);
    }

    ScreenType2(String queryName, List<Level> supportedLevels) {
        this.queryName = queryName;
        this.supportedLevels = supportedLevels;
    }

    /**
     * Linear, case-sensitive scan that returns the first match. For example, "Terms" gives TERMS,
     * while "TERMS", an unknown name or null gives null.
     */
    static NamedItem findByQueryName(String queryName) {
        for (ScreenType2 screenType : VALUES) {
            if (screenType.queryName.equals(queryName)) {
                return screenType;
            }
        }
        return null;
    }

    /**
     * Defaults for the four flags; a constant's body overrides them one by one.
     */
    @Override
    public boolean check() {
        return false;
    }

    @Override
    public boolean isSet() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean hasPending() {
        return false;
    }

    @Override
    public String getName() {
        return queryName;
    }

    @Override
    public List<Level> getLevels() {
        return supportedLevels;
    }

    /**
     * Must stay paired with writeToParcel, which writes through ParcelUtils.writeEnum.
     */
    public static final Parcelable.Creator<ScreenType2> CREATOR = new Parcelable.Creator<ScreenType2>() {
        @Override
        public ScreenType2 createFromParcel(Parcel pc) {
            return ParcelUtils.readEnum(pc, ScreenType2.class);
        }

        @Override
        public ScreenType2[] newArray(int size) {
            return new ScreenType2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum's state is the constant itself; queryName and levels are restored from it when
        // read.
        ParcelUtils.writeEnum(dest, this);
    }
}
