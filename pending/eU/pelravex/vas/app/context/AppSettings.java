/*
 * Turns a list of raw coded settings into typed application settings and exposes them through
 * getters. It also keeps a currency, shop code, shop name and accessibility flag outside the
 * settings map. create copies the raw values into the inherited map, where they start as strings,
 * and applySettings then replaces each known code in place with a Boolean, Integer, BigDecimal,
 * enum, list or RoundingMode. Most getters cast those converted values, so they rely on
 * applySettings having run, or on a parcel written from an already converted instance. Parceling
 * writes the map first and then the four extra fields in a fixed order.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.EnumConverters;
import unnamed.ListConverters;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ValueParsing;
import unnamed.ValueParser;
import unnamed.StringValueParsers;
import unnamed.RawSetting;
import unnamed.Primitives;

public class AppSettings extends Settings {

    /**
     * Keys of the settings map; each is also the raw setting code whose value the constructor
     * copies in before conversion.
     */
    static final String SHOP_LIST_SEARCH_CODE = "shop_list_search_code";
    static final String MAX_PRODUCTS_COUNT = "max_products_count";
    static final String SHOW_PRICES_NET = "show_prices_net";
    static final String COMPARISON_ENABLED = "comparison_enabled";
    static final String SHOW_STATUSES = "show_statuses";
    static final String COMMENT_MARK_MODE = "comment_mark_mode";
    static final String COMMENT_CONTENT_MODE = "comment_content_mode";
    static final String COMMENT_NICK_MODE = "comment_nick_mode";
    static final String COMMENT_UPDATE_FLAG = "comment_update_flag";
    static final String PRICES_ROUNDING_MODE = "prices_rounding_mode";
    static final String LOCATION_TYPES = "location_types";
    static final String ALLOWED_FAVOURITE_ITEM_TYPES = "allowed_favourite_item_types";
    static final String FAVOURITE_PRODUCT_ADDITION_MODE = "favourite_product_addition_mode";
    static final String FAVOURITE_PRODUCT_UPDATE_MODE = "favourite_product_update_mode";
    static final String FAVOURITE_PRODUCT_PARAM_MODE = "favourite_product_param_mode";
    static final String EMB_APP_TAGS = "emb_app_tags";
    static final String CART_MODE = "cart_mode";
    static final String SPLASH_INTERVAL = "splash_interval";
    static final String SPLASH_DURATION = "splash_duration";
    static final String MAX_PRODUCTS_RATING = "max_products_rating";
    static final String MAX_PLACES_RATING = "max_places_rating";
    static final String HAS_TERMS = "has_terms";

    public static final Creator<AppSettings> CREATOR = new ClassParcelableCreator<>(AppSettings.class);
    /**
     * Raw integer codes for PRICES_ROUNDING_MODE; resolveRoundingMode maps any other number, or a
     * missing one, to HALF_EVEN.
     */
    private static final int ROUNDING_HALF_UP = 2;
    private static final int ROUNDING_HALF_DOWN = 1;
    /**
     * Appended to the first embedded app tag by getAboutTag.
     */
    private static final String ABOUT_SUFFIX = "_ABOUT";

    /**
     * Passed as the fallback to applyIntSetting for both rating codes.
     */
    private static final int DEFAULT_MAX_RATING = 100;

    /**
     * These four are fields rather than map entries, so writeToParcel and the Parcel constructor
     * must handle them explicitly after the map.
     */
    private String currency;
    private String shopCode;
    private String shopName;
    private boolean accessible;

    /**
     * Conversion must follow the raw copy done in the constructor, because applySettings reads
     * each code as a string.
     */
    public static AppSettings create(String currency, List<? extends RawSetting> rawSettings) {
        final AppSettings appSettings = new AppSettings(rawSettings);
        appSettings.currency = currency;
        applySettings(appSettings, StringValueParsers.DEFAULT);
        return appSettings;
    }

    /**
     * With no raw settings, MAX_PRODUCTS_COUNT stays null and LOCATION_TYPES and EMB_APP_TAGS
     * become empty lists.
     */
    public static AppSettings createDefault() {
        return create("PLN", Collections.<RawSetting>emptyList());
    }

    /**
     * Converts in place, and each step casts the current value to String, so it must run once on
     * raw values; a second pass would meet Boolean, Integer or List values and fail the cast.
     */
    private static void applySettings(final AppSettings appSettings, ValueParser<String> textParser) {
        // An absent count stays null, so getMaxProductsCount may return null. A non-numeric string
        // makes the BigDecimal constructor throw NumberFormatException, which aborts create.
        String maxProductsCountStr = (String) appSettings.getValue(MAX_PRODUCTS_COUNT);
        if (maxProductsCountStr != null) {
            appSettings.setValue(MAX_PRODUCTS_COUNT, new BigDecimal(maxProductsCountStr));
        }

        applyBooleanSetting(COMPARISON_ENABLED, appSettings, textParser);
        applyBooleanSetting(SHOW_PRICES_NET, appSettings, textParser);
        applyBooleanSetting(SHOW_STATUSES, appSettings, textParser);
        applyBooleanSetting(SHOP_LIST_SEARCH_CODE, appSettings, textParser);

        // No fallback is applied to these four: whatever readInteger yields is stored, and their
        // getters return it as is.
        applyIntegerSetting(COMMENT_MARK_MODE, appSettings, textParser);
        applyIntegerSetting(COMMENT_CONTENT_MODE, appSettings, textParser);
        applyIntegerSetting(COMMENT_NICK_MODE, appSettings, textParser);
        applyIntegerSetting(COMMENT_UPDATE_FLAG, appSettings, textParser);

        //applying favourite settings
        applyIntSetting(ALLOWED_FAVOURITE_ITEM_TYPES, appSettings, 0, textParser);
        applyIntSetting(FAVOURITE_PRODUCT_ADDITION_MODE, appSettings, 0, textParser);
        applyIntSetting(FAVOURITE_PRODUCT_UPDATE_MODE, appSettings, 0, textParser);
        // When the converter yields null for the stored name, NO_PARAMS is stored instead.
        applyEnumSetting(FAVOURITE_PRODUCT_PARAM_MODE, appSettings, FavouriteProductParamMode.NO_PARAMS, FavouriteProductParamMode.class);

        //apply location types
        convertLocationTypes(appSettings);
        applyBooleanSetting(CART_MODE, appSettings, textParser);
        applyBooleanSetting(HAS_TERMS, appSettings, textParser);
        applyIntSetting(MAX_PLACES_RATING, appSettings, DEFAULT_MAX_RATING, textParser);
        applyIntSetting(MAX_PRODUCTS_RATING, appSettings, DEFAULT_MAX_RATING, textParser);

        applyIntSetting(SPLASH_INTERVAL, appSettings, 0, textParser);
        applyIntSetting(SPLASH_DURATION, appSettings, 0, textParser);

        convertEmbAppTags(appSettings);

        // Reads PRICES_ROUNDING_MODE as a string before overwriting that same key with the
        // resolved RoundingMode.
        appSettings.setValue(PRICES_ROUNDING_MODE, resolveRoundingMode(appSettings, textParser));
    }

    /**
     * The raw value is a space-separated list of enum names, and each tag is mapped to a
     * LocationType by the list converter. A missing value becomes an empty list.
     */
    private static void convertLocationTypes(AppSettings appSettings) {
        final String locationTypes = (String) appSettings.getValue(LOCATION_TYPES);
        final List<LocationType> locationTypesList = Collections.emptyList();
        appSettings.setValue(LOCATION_TYPES, locationTypes != null ? ListConverters.of(EnumConverters.of(LocationType.class)).getFrom(splitTags(locationTypes)) : locationTypesList);
    }

    @NonNull
    private static List<String> splitTags(final String locationTypes) {
        // Splits on single spaces only, so "A B" gives [A, B] while "A  B" gives [A, , B] with an
        // empty tag. The result is a fixed-size list backed by the array.
        return Arrays.asList(locationTypes.split(" "));
    }

    /**
     * Same splitting as for location types, but the tags stay strings; getAboutTag reads the first
     * of them.
     */
    private static void convertEmbAppTags(final AppSettings appSettings) {
        final String embAppTags = (String) appSettings.getValue(EMB_APP_TAGS);
        final List<String> locationTypesList = Collections.emptyList();
        appSettings.setValue(EMB_APP_TAGS, embAppTags != null ? splitTags(embAppTags)
            : locationTypesList);
    }

    /**
     * Replaces the raw string with the result of Primitives.isTrue, which getBoolean later casts
     * to Boolean.
     */
    private static void applyBooleanSetting(String code, AppSettings appSettings, final ValueParser<String> textParser) {
        appSettings.setValue(code, Primitives.isTrue(ValueParsing.parse(textParser, Boolean.class, (String) appSettings.getValue(code))));
    }

    private static void applyIntegerSetting(String code, AppSettings appSettings, final ValueParser<String> textParser) {
        appSettings.setValue(code, readInteger(code, appSettings, textParser));
    }

    /**
     * Shared by the integer appliers and resolveRoundingMode. It casts the value to String, so it
     * is valid only before the code has been converted.
     */
    private static Integer readInteger(final String mode, final AppSettings appSettings, final ValueParser<String> textParser) {
        return ValueParsing.parse(textParser, Integer.class, (String) appSettings.getValue(mode));
    }

    /**
     * Unlike applyIntegerSetting, the parsed value goes through Primitives.valueOr with
     * defaultValue before storing; SPLASH_INTERVAL, for example, uses 0.
     */
    private static void applyIntSetting(final String mode, final AppSettings appSettings, final int defaultValue, final ValueParser<String> textParser) {
        appSettings.setValue(mode, Primitives.valueOr(readInteger(mode, appSettings, textParser), defaultValue));
    }

    /**
     * Resolves the enum by name through EnumConverters; noParams is stored when the converter
     * returns null.
     */
    private static <E extends Enum<E>> void applyEnumSetting(String code, AppSettings appSettings, E noParams, Class<E> type) {
        String addingParamsModeStr = (String) appSettings.getValue(code);
        E addingParamsMode = EnumConverters.of(type).getFrom(addingParamsModeStr);
        appSettings.setValue(code, addingParamsMode != null ? addingParamsMode : noParams);
    }

    /**
     * Private, so instances built from raw settings only come from create and are always
     * converted.
     */
    private AppSettings(List<? extends RawSetting> rawSettings) {
        super(rawSettings);
    }

    /**
     * Reads in the order writeToParcel writes: map, currency, shop code, shop name, accessible
     * flag. applySettings is not run here, so the map is used exactly as it was written.
     */
    public AppSettings(Parcel in) {
        super(in);
        currency = in.readString();
        shopCode = in.readString();
        shopName = in.readString();
        accessible = ParcelUtils.readBoolean(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(currency);
        out.writeString(shopCode);
        out.writeString(shopName);
        ParcelUtils.writeBoolean(accessible, out);
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isShowPricesNet() {
        return getBoolean(SHOW_PRICES_NET);
    }

    public BigDecimal getMaxProductsCount() {
        return (BigDecimal) getValue(MAX_PRODUCTS_COUNT);
    }

    public boolean isComparisonEnabled() {
        return getBoolean(COMPARISON_ENABLED);
    }

    public boolean hasLocationTypes() {
        return !(getLocationTypes().isEmpty());
    }

    public boolean isShowStatuses() {
        return getBoolean(SHOW_STATUSES);
    }

    public Integer getCommentMarkMode() {
        return (Integer) getValue(COMMENT_MARK_MODE);
    }

    public Integer getCommentContentMode() {
        return (Integer) getValue(COMMENT_CONTENT_MODE);
    }

    public Integer getCommentNickMode() {
        return (Integer) getValue(COMMENT_NICK_MODE);
    }

    public boolean isShopListSearchEnabled() {
        return getBoolean(SHOP_LIST_SEARCH_CODE);
    }

    public Integer getCommentUpdateFlag() {
        return (Integer) getValue(COMMENT_UPDATE_FLAG);
    }

    public RoundingMode getPricesRoundingMode() {
        return (RoundingMode) getValue(PRICES_ROUNDING_MODE);
    }

    /**
     * 1 gives HALF_DOWN and 2 gives HALF_UP. Any other number, such as 0 or 3, and a null result
     * both give HALF_EVEN.
     */
    private static RoundingMode resolveRoundingMode(final AppSettings appSettings, final ValueParser<String> textParser) {
        RoundingMode pricesRoundingMode;
        final Integer pricesRoundingModeInt = readInteger(PRICES_ROUNDING_MODE, appSettings, textParser);
        if (pricesRoundingModeInt != null) {
            switch(pricesRoundingModeInt) {
                case ROUNDING_HALF_DOWN: pricesRoundingMode = RoundingMode.HALF_DOWN;
                    break;
                case ROUNDING_HALF_UP: pricesRoundingMode = RoundingMode.HALF_UP;
                    break;
                default: pricesRoundingMode = RoundingMode.HALF_EVEN;
                    break;
            }
        } else {
            pricesRoundingMode = RoundingMode.HALF_EVEN;
        }
        return pricesRoundingMode;
    }

    public int getAllowedFavouriteItemTypes() {
        return getIntValue(ALLOWED_FAVOURITE_ITEM_TYPES, 0);
    }

    public int getFavouriteProductAdditionMode() {
        return getIntValue(FAVOURITE_PRODUCT_ADDITION_MODE, 0);
    }

    public int getFavouriteProductUpdateMode() {
        return getIntValue(FAVOURITE_PRODUCT_UPDATE_MODE, 0);
    }

    public FavouriteProductParamMode getFavouriteProductParamMode() {
        return (FavouriteProductParamMode) getValue(FAVOURITE_PRODUCT_PARAM_MODE);
    }

    /**
     * orEmpty guards against a missing entry; the unchecked cast assumes convertLocationTypes
     * stored a list of LocationType.
     */
    public List<LocationType> getLocationTypes() {
        return PermissionList.orEmpty((List<LocationType>) getValue(LOCATION_TYPES));
    }

    public boolean isCartEnabled() {
        return getBoolean(CART_MODE);
    }

    /**
     * The fallback 5 applies only when the key maps to null or is absent from the map.
     */
    public int getMaxPlacesRating() {
        return getIntValue(MAX_PLACES_RATING, 5);
    }

    public int getMaxProductsRating() {
        return getIntValue(MAX_PRODUCTS_RATING, 5);
    }

    public List<String> getEmbAppTags() {
        return PermissionList.orEmpty(((List<String>) getValue(EMB_APP_TAGS)));
    }

    /**
     * Tags [shop, promo] give shop_ABOUT; no tags give null.
     */
    public String getAboutTag() {
        final List<String> embAppTags = getEmbAppTags();
        return embAppTags.isEmpty() ? null : embAppTags.get(0) + ABOUT_SUFFIX;
    }

    public int getSplashInterval() {
        return getIntValue(SPLASH_INTERVAL, 0);
    }

    public int getSplashDuration() {
        return getIntValue(SPLASH_DURATION, 0);
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Shop code and name live outside the settings map and travel through the parcel separately.
     */
    public void setShopInfo(String shopCode, String shopName) {
        this.shopCode = shopCode;
        this.shopName = shopName;
    }

    public boolean hasTerms() {
        return getBoolean(HAS_TERMS);
    }

    /**
     * Casts the stored value to Boolean, so a code still holding a raw string throws
     * ClassCastException. A missing entry reaches Primitives.isTrue as null.
     */
    private boolean getBoolean(final String code) {
        return Primitives.isTrue((Boolean) getValue(code));
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    /**
     * Works only on codes still holding raw strings. Text like "abc" makes Integer.parseInt throw
     * NumberFormatException. An empty string, null, or an already converted value returns
     * defaultValue; for example, MAX_PLACES_RATING after create returns defaultValue because it
     * holds an Integer.
     */
    public int getIntOrDefault(String code, int defaultValue) {
        Object value = getValue(code);
        if ((value instanceof String) && !((String) value).isEmpty()) {
            return Integer.parseInt((String) value);
        }
        return defaultValue;
    }

    /**
     * Counterpart of getIntOrDefault for converted codes: it casts to Integer, so a raw String
     * value would throw ClassCastException.
     */
    private int getIntValue(final String code, final int defaultValue) {
        return Primitives.valueOr((Integer) getValue(code), defaultValue);
    }
}
