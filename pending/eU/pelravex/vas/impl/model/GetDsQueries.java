/*
 * Catalog of named server queries. Each constant pairs the wire name returned by getName with a
 * list of access levels and three flags: whether a request needs a location, an embedded-app
 * context or a place context. Constants built with only a name get AccessLevels.DEFAULT, and a
 * constant with no body answers false to all three flags. A constant is written to a Parcel
 * through ParcelUtils.writeEnum and restored by GetDsQueriesCreator, while findByName maps a wire
 * name back to its constant.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.access.AccessLevel;
import eu.pelravex.vas.operations.QueryDefinition;

import java.util.List;

import unnamed.AccessLevels;
import unnamed.GetDsQueriesCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public enum GetDsQueries implements QueryDefinition {

    /**
     * No body, so no context is required and the levels are AccessLevels.DEFAULT.
     */
    ARTICLES_LIST_CONTENT("ArticlesListContent"),
    /**
     * Needs a location, the embedded-app context and a place context; the levels are DEFAULT
     * because only the name is passed.
     */
    CATEGORIES_TREE("CategoriesTree") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs only the embedded-app context; the location and place flags stay at the enum default
     * of false.
     */
    EMB_APP_SELECTION_FORM("EmbAppSelectionForm") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * ACTION_INFO has no body and requires nothing; ORDER_ADDRESS_SUGGESTIONS carries
     * AccessLevels.ORDERS and needs only the embedded-app context.
     */
    ACTION_INFO("ActionInfo"), ORDER_ADDRESS_SUGGESTIONS("OrderAddressSuggestions", AccessLevels.ORDERS) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Carries AccessLevels.OUTER_ACCOUNT instead of DEFAULT and needs only the embedded-app
     * context.
     */
    OUTER_ACCOUNT_LINKING_FORM("OuterAccountLinkingForm", AccessLevels.OUTER_ACCOUNT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * Needs all three: a location, the embedded-app context and a place context, under DEFAULT
     * levels.
     */
    PLACE_MAP_INFO("PlaceMapInfo") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs the embedded-app context and a location, but no place context.
     */
    SIMPLIFIED_FAVOURITE_PRODUCTS_LIST("SimplifiedFavouriteProductsList") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Same requirements as CATEGORIES_TREE: a location, the embedded-app context and a place
     * context.
     */
    SUGGESTED_ITEMS("SuggestedItems") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * TERMS has no body and needs no context; EMB_APP_TERMS differs only in requiring the
     * embedded-app context.
     */
    TERMS("Terms"), EMB_APP_TERMS("EmbAppTerms") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * Needs only the embedded-app context.
     */
    FILTER_DEF("FilterDef") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Needs the embedded-app context, a location and a place context.
     */
    PRODUCT_PARAMS("ProductParams") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Unlike PRODUCT_PARAMS, needs no place context, only the embedded-app context and a location.
     */
    FAVOURITE_PRODUCT_PARAMS("FavouriteProductParams") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Requires only the embedded-app context; isLocationRequired keeps the default false.
     */
    LOCATION_VALIDATION("LocationValidation") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only, with DEFAULT levels.
     */
    LOCATION_FIELD_HINTS("LocationFieldHints") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only; the location and place flags stay false.
     */
    LOCATION_SUGGESTIONS("LocationSuggestions") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * No body, so all three requirement flags are false and the levels are DEFAULT.
     */
    DYNAMIC_FORM("DynamicForm"),
    /**
     * Needs a location, the embedded-app context and a place context.
     */
    PRODUCTS_STATS("ProductsStats") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only.
     */
    REQUIRED_PROFILE_FIELDS("RequiredProfileFields") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * Embedded-app context only, with DEFAULT levels rather than the OUTER_ACCOUNT levels that
     * OUTER_ACCOUNT_LINKING_FORM carries.
     */
    OUTER_ACCOUNT_LIST("OuterAccountList") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * Passes AccessLevels.DEFAULT explicitly, which gives the same list as the one-argument
     * constructor; needs all three contexts.
     */
    PLACE_DETAILS("PlaceDetails", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs a location and the embedded-app context, but no place context.
     */
    PRODUCTS_MAP("ProductsMap", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * Embedded-app context only.
     */
    EMB_APP_INFO("EmbAppInfo", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only, like EMB_APP_INFO.
     */
    EmbAppSettings("EmbAppSettings", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only.
     */
    EMB_APP_USER_SETTINGS("EmbAppUserSettings", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * Needs the embedded-app context, a location and a place context.
     */
    ProductDetails("ProductDetails", AccessLevels.DEFAULT) {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts; its overrides are declared in a different order, but the answers
     * match PRODUCT_PARAMS.
     */
    Menu("Menu", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts.
     */
    ProductsListContent("ProductsListContent", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs the embedded-app context and a location; unlike ProductsListContent, it needs no place
     * context.
     */
    PlacesListContent("PlacesListContent", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts.
     */
    SimplifiedCart("SimplifiedCart", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts.
     */
    ProductsListInfo("ProductsListInfo", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts.
     */
    Cart("Cart", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts.
     */
    CartSummary("CartSummary", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * No body, so it has PROFILE levels and no location or context requirement.
     */
    AddressBook("AddressBook", AccessLevels.PROFILE),
    /**
     * Same as AddressBook: PROFILE levels and no context requirement.
     */
    AddressBookExpanded("AddressBookExpanded", AccessLevels.PROFILE),
    /**
     * DEFAULT levels and no context requirement.
     */
    AreasList("AreasList", AccessLevels.DEFAULT),
    /**
     * PROFILE levels; needs only the embedded-app context.
     */
    OrdersListContent("OrdersListContent", AccessLevels.PROFILE) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * PROFILE levels; needs only the embedded-app context.
     */
    OrdersListMonths("OrdersListMonths", AccessLevels.PROFILE) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * PROFILE levels; needs only the embedded-app context.
     */
    OrderDetails("OrderDetails", AccessLevels.PROFILE) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

    },
    /**
     * PROFILE levels and no body, so no context is required.
     */
    UserProfile("UserProfile", AccessLevels.PROFILE),
    /**
     * PROFILE levels; no context required.
     */
    AddressBookEntry("AddressBookEntry", AccessLevels.PROFILE),
    /**
     * PROFILE levels; no context required.
     */
    OrdersHistoryApps("OrdersHistoryApps", AccessLevels.PROFILE),
    /**
     * Needs the embedded-app context and a location.
     */
    DeliveryTimes("DeliveryTimes", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Embedded-app context only.
     */
    SimplifiedProductsList("SimplifiedProductsList", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    },
    /**
     * No body, so it has DEFAULT levels and no context requirement.
     */
    ArticlesListInfo("ArticlesListInfo", AccessLevels.DEFAULT),
    /**
     * Needs the embedded-app context and a location, but no place context.
     */
    ProductDescription("ProductDescription", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Needs all three contexts, unlike ProductDescription, which skips the place context.
     */
    PlaceDescription("PlaceDescription", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isPlaceContextRequired() {
            return true;
        }
    },
    /**
     * Needs the embedded-app context and a location.
     */
    PlacesListInfo("PlacesListInfo", AccessLevels.DEFAULT) {

        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * No body, so no context is needed; CountriesListRequest builds its query from this constant.
     */
    CountriesList("CountriesList"),
    /**
     * Needs the embedded-app context and a location; the levels default through the one-argument
     * constructor.
     */
    Favourites("Favourites") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }
    },
    /**
     * Same requirements as Favourites: a location and the embedded-app context.
     */
    FavouritesForProduct("FavouritesForProduct") {
        @Override
        public List<AccessLevel> getAccessLevels() {
            return super.getSupportedLevels();
        }

        @Override
        public boolean isLocationRequired() {
            return true;
        }

        @Override
        public boolean isEmbAppContextRequired() {
            return true;
        }
    };

    /**
     * values() returns a fresh clone on each call, so the array is taken once at class
     * initialisation and reused by getAllValues and findByName.
     */
    private final static GetDsQueries[] VALUES = values();

    /**
     * Returns the cached array itself, not a copy, so a write into it is also seen by findByName.
     */
    public static GetDsQueries[] getAllValues() {
        return VALUES;
    }

    /**
     * Wire name that BaseSerializableQuery uses as the id and in the cache key; it can differ from
     * name(), e.g. CATEGORIES_TREE has queryName CategoriesTree.
     */
    private final String queryName;

    /**
     * Enum-wide default; constant bodies that override it return the same getSupportedLevels
     * result.
     */
    @Override
    public List<AccessLevel> getAccessLevels() {
        return getSupportedLevels();
    }

    /**
     * Holds the reference passed in, so constants built with the same AccessLevels list share one
     * list instance.
     */
    private final List<AccessLevel> supportedLevels;

    /**
     * Every constant reaches this constructor, either directly or through the one-argument form.
     */
    GetDsQueries(String queryName, List<AccessLevel> supportedLevels) {
        this.queryName = queryName;
        this.supportedLevels = supportedLevels;
    }

    /**
     * Defaults the levels, e.g. CountriesList("CountriesList") ends with supportedLevels being
     * AccessLevels.DEFAULT.
     */
    GetDsQueries(String queryName) {
        this(queryName, AccessLevels.DEFAULT);
    }

    public List<AccessLevel> getSupportedLevels() {
        return supportedLevels;
    }

    @Override
    public String getName() {
        return queryName;
    }

    /**
     * Default false; constants that need a location override this in their bodies.
     */
    @Override
    public boolean isLocationRequired() {
        return false;
    }

    /**
     * Default false; most constant bodies override this to true.
     */
    @Override
    public boolean isEmbAppContextRequired() {
        return false;
    }

    /**
     * Default false; only constants that need a place context override it.
     */
    @Override
    public boolean isPlaceContextRequired() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to ParcelUtils.writeEnum and writes no per-instance data, since each field is
     * fixed by the constant itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeEnum(dest, this);
    }

    /**
     * Parcel.readParcelable, as called from BaseSerializableQuery.readFromParcel, finds this field
     * to restore a constant.
     */
    public static final Parcelable.Creator<GetDsQueries> CREATOR = new GetDsQueriesCreator();

    /**
     * Linear, case-sensitive scan over wire names rather than constant names:
     * findByName("CartSummary") returns CartSummary, while a null or unknown name returns null.
     */
    static QueryDefinition findByName(String name) {
        for (GetDsQueries query : VALUES) {
            if (query.queryName.equals(name)) {
                return query;
            }
        }
        return null;
    }
}
