/*
 * Supplies screen names for activities. execute fills a caller's match with fixed names for global
 * screens and sets its default to resolveName, which handles every other screen. resolveName uses
 * two private matches built in the constructor: screenNames maps app screens to a base name, and
 * serviceNames maps a context to a service code found among its category codes. The result joins
 * the two with an underscore, or falls back to the screen's own key when the screen has no base
 * name. One shared instance is created when the class loads and is reached through getInstance.
 */
package eu.pelravex.vas.appconfig;

import kotlin.jvm.functions.Function1;

import app.collect.Converter;
import app.collections3.CollectionPredicates;
import app.events.filter.Predicates;

import activities.ActivityInfo;

import android.text.TextUtils;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.app.hotels.HotelNavigation;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.app.transport.TransportNavigation;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextLabels;
import eu.pelravex.vas.core.CartNavigation;
import eu.pelravex.vas.navigation.ActivityNavigation;
import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.standalone.events_tickets.EventsNavigation;
import eu.pelravex.vas.standalone.parking.ParkingNavigation;
import eu.pelravex.vas.standalone.taxi.TaxiNavigation;

import text.EditableTexts;

import java.util.List;

public class ScreenNameResolver implements ValueAction<Match<ActivityInfo, String>> {
    private static final ScreenNameResolver INSTANCE = new ScreenNameResolver();
    /**
     * Filled only from the constructor; each screen key maps to a base name, and several keys
     * share one, such as MAIN for the taxi, parking and transport entry screens.
     */
    private Match<ActivityInfo, String> screenNames = new Match<>();
    /**
     * Maps a context to a registered service code found among its category codes, or goes through
     * the default lastSubCodeMapper when none of them matches.
     */
    private Match<ContextData, String> serviceNames = new Match<>();

    private static Converter<ContextData, List<String>> serviceCategoriesGetter() {
        return contextData -> getServiceCategories(contextData);
    }

    public static ScreenNameResolver getInstance() {
        return INSTANCE;
    }

    private void registerDefaults() {
        registerServiceScreen("HOTELE");
        registerServiceScreen("POCZTA_KWIATOWA");
        registerServiceScreen("REBEL");
        registerServiceScreen("TOYS_BOYS");
        registerServiceScreen("EVENTS");
        registerServiceScreen("AUTOPAY");
        // Set after the six service rules, so it only answers for contexts whose categories
        // contain none of those codes.
        this.serviceNames.setDefaultExtractor(ContextLabels.lastSubCodeMapper());
    }

    public ScreenNameResolver() {
        registerAppScreen(ActivityNavigation.Screen.ORDER_HISTORY, "ORDER_HISTORY");
        registerAppScreen(ActivityNavigation.Screen.ORDER_HISTORY_DETAILS, "ORDER_HISTORY_DETAILS");
        registerAppScreen(ActivityNavigation.Screen.EMB_APP_SELECTION, "LOCATION_SELECTION");
        registerAppScreen(ActivityNavigation.Screen.PRODUCT_PARAMS, "PRODUCT_PARAMS");
        registerAppScreen(ActivityNavigation.Screen.QUICK_ORDER, "QUICK_ORDER");
        registerAppScreen(ActivityNavigation.Screen.CART, "CART");
        registerAppScreen(ActivityNavigation.Screen.FAQ_LIST, "FAQ_LIST");
        registerAppScreen(ActivityNavigation.Screen.ARTICLE, "ARTICLE");
        registerAppScreen(ActivityNavigation.Screen.ORDER, "ORDER");
        registerAppScreen(ActivityNavigation.Screen.PAYMENT_ACTIVITY, "PAYMENT");
        registerAppScreen(ActivityNavigation.Screen.INVOICE_DATA, "INVOICE_DATA");
        registerAppScreen(CartNavigation.Screen.PRODUCT_DETAILS_WITH_CART, "PRODUCT_DETAILS");
        registerAppScreen(CartNavigation.Screen.PRODUCTS_LIST_WITH_CART, "PRODUCT_LIST");
        registerAppScreen(TaxiNavigation.Screen.MAIN_ACTIVITY, "MAIN");
        registerAppScreen(ParkingNavigation.Screen.MAIN_ACTIVITY, "MAIN");
        registerAppScreen(TransportNavigation.Screen.TRANSPORT_TICKETS_MENU, "MAIN");
        registerAppScreen(TransportNavigation.Screen.FAVOURITE_TRANSPORT_TICKETS, "FAVOURITE_TRANSPORT_TICKETS");
        registerAppScreen(EventsNavigation.Screen.DETAILS, "PRODUCT_DETAILS");
        registerAppScreen(EventsNavigation.Screen.TOWN_SELECTION, "LOCATION_SELECTION");
        // Service rules are added last; screenNames and serviceNames are already set by their
        // field initializers, which run before this body.
        registerDefaults();
    }

    @Override
    public void execute(Match<ActivityInfo, String> match) {
        registerScreen(match, ScreenRouter.Screen.START_WINDOW, "START");
        registerScreen(match, ScreenRouter.Screen.MAIN_MENU, "PROFILE_MENU");
        registerScreen(match, ScreenRouter.Screen.USER_PROFILE, "USER_DATA");
        registerScreen(match, ScreenRouter.Screen.EDIT_PROFILE, "USER_DATA_EDIT");
        registerScreen(match, ScreenRouter.Screen.EDIT_ADDRESS, "USER_ADDRESS");
        registerScreen(match, ScreenRouter.Screen.GLOBAL_ORDER_HISTORY, "GLOBAL_ORDER_HISTORY");
        registerScreen(match, ActivityNavigation.Screen.TERMS_LIST, "TERMS_LIST");
        registerScreen(match, ActivityNavigation.Screen.TERMS_API, "TERMS_LIST");
        registerScreen(match, ActivityNavigation.Screen.EMB_APP_SPLASH, "SPLASH");
        registerScreen(match, HotelNavigation.Screen.HOTELS_LIST, "HOTEL_LIST");
        registerScreen(match, EventsNavigation.Screen.OFFER, "EVENTS_OFFER");
        registerScreen(match, EventsNavigation.Screen.SCHEDULE, "EVENTS_SCHEDULE");
        registerScreen(match, EventsNavigation.Screen.SEARCH_OFFER, "EVENTS_SEARCH");
        // Any screen not matched above falls through to resolveName.
        match.setDefaultExtractor(screenNameResolver());
    }

    // Known screens get "<screen>_<service>", the rest fall back to their own key.
    private String resolveName(ActivityInfo screenKey) {
        // For example, a parking MAIN_ACTIVITY info gives MAIN, and with HOTELE among the
        // context's category codes the result is MAIN_ followed by the formatted HOTELE; a screen
        // with no base name, or an empty one, returns its key unchanged.
        String name = this.screenNames.getResult(screenKey);
        if (TextUtils.isEmpty(name)) {
            return screenKey.getKey();
        }
        return name + "_" + EditableTexts.format(this.serviceNames.getResult(screenKey.getContextData()));
    }

    private static List getServiceCategories(ContextData contextData) {
        return contextData.getSettings().getCategoryCodes();
    }

    private static void registerScreen(Match<ActivityInfo, String> screens, Keyed key, String name) {
        // Matches any info whose key, read through Keyed::getKey, equals the given key's key, and
        // yields the fixed name.
        screens.when(Predicates.matchesProjected(key.getKey(), Keyed::getKey)).then(name);
    }

    private void registerAppScreen(Keyed key, String name) {
        registerScreen(this.screenNames, key, name);
    }

    private void registerServiceScreen(String serviceCode) {
        // The predicate reads the context's category codes and tests them for this code; on a
        // match the code itself is the result.
        this.serviceNames.when(Predicates.mapThen(CollectionPredicates.containsElement(serviceCode), serviceCategoriesGetter())).then(serviceCode);
    }

    private Function1<ActivityInfo, String> screenNameResolver() {
        ScreenNameResolver resolver = this;
        return screenKey -> resolver.resolveName(screenKey);
    }
}
