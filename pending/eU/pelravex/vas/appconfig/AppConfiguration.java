/*
 * Configures the app component: which view-state actions run when items of each service type load,
 * and which wrapper strategy and resource mapping each type code gets. It also sets the tenant
 * base URL, the app names, the starting map region and the screen router. The superclass calls the
 * protected add and register hooks with its own queues and registries, while the two name
 * extractors are built lazily on first request and kept in fields. Type codes are plain strings,
 * so a type gets all of its settings only when the same literal is used in the type collections,
 * the cache strategies and the matcher keys.
 */
package eu.pelravex.vas.appconfig;

import municipal.TransportWrapperFactory;

import handlers.RefreshHandler;

import eu.pelravex.vas.app.context.AppSettings;

import android.content.Context;
import android.util.SparseIntArray;

import activities.ActivityHandler;
import activities.ActivityInfo;
import unnamed.AppInfo;
import backend.BackendInfo;
import app.collect.Converter;
import app.collect.StrategyRegistry;
import app.map.view.LocationZoom;
import app.predicate.MatcherEventQueue;
import app.res.ExtraStringIds;
import app.res.StringIds2;
import app.state.ItemsLoadQuery;
import app.state.SessionToDataMapper;
import app.state.SessionToBriteNor;
import app.state.SetDeletableAction;
import app.state.SetEditableAction;
import app.state.SetModeAction;
import app.state.SetOrderFlagAction;
import app.state.SetVisibleAction;
import app.state.ViewState;
import app.widget2.WidgetConfig;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.app.Mappings;
import eu.pelravex.vas.invoices.AutopayWrapperFactory;
import eu.pelravex.vas.invoices.StatusCodeMapper;
import eu.pelravex.vas.category2.EventsTicketsWrapperFactory;
import eu.pelravex.vas.order4.ParkingDecorationFactory;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.actions.AbstractAppComponent;
import eu.pelravex.vas.actions.WrappingTransform;
import eu.pelravex.vas.mcommerceapi.payment.PaymentProcessor;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.strings.AliasPopulator;
import eu.pelravex.vas.staticcache.StringSourcePair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import hotels.HotelWrapperFactory;

import taxi.TaxiViewWrapperFactory;

public class AppConfiguration extends AbstractAppComponent {
    /**
     * Type lists fed to addTypeRules, where each string becomes one loadItems rule; AUTOPAY
     * appears both here and in autopayOnlyTypes, so AUTOPAY loads get two rules.
     */
    private static final Collection<String> autopayTypes = Arrays.asList(new String[]{"AUTOPAY"});
    private static final Collection<String> cityServiceTypes = Arrays.asList(new String[]{"PARKING", "MUNICIPAL_TRANSPORT", "TAXI", "EVENTS"});
    private static final Collection<String> emptyTypes = Collections.emptyList();
    private static final Collection<String> hotelTypes = Arrays.asList(new String[]{"HOTELE"});
    private static final Collection<String> municipalTypes = Collections.singletonList("MUNICIPAL_TRANSPORT");
    private static final Collection<String> parkingTypes = Arrays.asList(new String[]{"PARKING"});
    private static final Collection<String> taxiTypes = Collections.singletonList("TAXI");
    private static final Collection<String> autopayOnlyTypes = Arrays.asList(new String[]{"AUTOPAY"});
    /**
     * Both extractor fields are built lazily by their getters and then reused for the life of this
     * object.
     */
    private Converter<ContextData, Converter<ContextData, String>> sellerNameExtractor;
    private Converter<ActivityInfo, String> sourceNameExtractor;

    @Override
    protected void addSinks(MatcherEventQueue<ContextData> matcher) {
        // Each of the four city service types gets a rule that maps the loaded context through
        // SessionToDataMapper and sets the order flag to enabled.
        addTypeRules(matcher, cityServiceTypes, SetOrderFlagAction.ENABLED, SessionToDataMapper.INSTANCE);
    }

    @Override
    protected void addSinkHandlers(MatcherEventQueue<ContextData> matcher) {
        Collection<String> collection = parkingTypes;
        SetModeAction setModeAction = SetModeAction.EDIT_TEXT_ACTION;
        SessionToBriteNor briteNor = SessionToBriteNor.INSTANCE;
        // Every rule here extracts the value with the same SessionToBriteNor mapper; only the
        // action applied to that value differs per type list.
        addTypeRules(matcher, collection, setModeAction, briteNor);
        addTypeRules(matcher, hotelTypes, SetDeletableAction.ENABLED, briteNor);
        addTypeRules(matcher, municipalTypes, SetEditableAction.ENABLED, briteNor);
        addTypeRules(matcher, autopayTypes, SetVisibleAction.HIDDEN, briteNor);
        addTypeRules(matcher, taxiTypes, viewState -> disableOrdering(viewState), briteNor);
        Collection<String> collection2 = emptyTypes;
        addTypeRules(matcher, collection2, viewState -> disableOption(viewState), briteNor);
        addTypeRules(matcher, collection2, viewState -> disableSecondaryOption(viewState), briteNor);
        // This second AUTOPAY rule highlights the option, on top of the hidden rule registered
        // above for the same type.
        addTypeRules(matcher, autopayOnlyTypes, viewState -> enableOption(viewState), briteNor);
    }

    private static void disableOrdering(ViewState viewState) {
        viewState.setRequired(false);
    }

    private static void disableOption(ViewState viewState) {
        viewState.setSelectable(false);
    }

    private static void disableSecondaryOption(ViewState viewState) {
        viewState.setSelectable(false);
    }

    private static void enableOption(ViewState viewState) {
        viewState.setHighlighted(true);
    }

    // Binds every service type to the action applied to the value taken from the context.
    private <S> void addTypeRules(MatcherEventQueue<ContextData> queue, Collection<String> serviceTypes, ValueAction<S> action, Converter<? super ContextData, ? extends S> extractor) {
        // One rule per type string, keyed on the loadItems query for that string; an empty
        // collection adds no rule, and a type passed in several calls gets one rule per call.
        for (String type : serviceTypes) {
            queue.when(ItemsLoadQuery.loadItems(type)).then(ActionCallbacks.mapped(action, extractor));
        }
    }

    /**
     * Fixed to false, so createTenantConfig keeps the backend URL and the host-override flag from
     * the incoming app info.
     */
    private static boolean isWhiteLabel() {
        return false;
    }

    @Override
    public String getVersion() {
        return "25.2.0";
    }

    @Override
    public int getExtraStringId() {
        return ExtraStringIds.extraString;
    }

    public AppConfiguration(AppSettings settings, Context context) {
        // Unpacks the settings object into the package-private constructor below.
        this(settings.getBackendInfo(), settings.getPaymentProcessor(), settings.getWidgetConfig(), settings.getAppInfo(), context);
    }

    @Override
    public Converter<ActivityInfo, String> getSourceNameExtractor() {
        // Lazily built: the match is wrapped into the converter first and then filled by
        // ScreenNameResolver, which adds fixed screen names and a default.
        if (this.sourceNameExtractor == null) {
            Match<ActivityInfo, String> sourceNameExtractor2 = new Match<>();
            this.sourceNameExtractor = Functions.matchFunction(sourceNameExtractor2);
            ScreenNameResolver.getInstance().execute(sourceNameExtractor2);
        }
        return this.sourceNameExtractor;
    }

    @Override
    public Converter<ContextData, Converter<ContextData, String>> getSellerNameExtractor() {
        // Built on the first call and then reused. Only the match's default is set, by
        // ValsaRexNameExtractor.
        if (this.sellerNameExtractor == null) {
            Match<ContextData, Converter<ContextData, String>> sellerNameExtractor2 = new Match<>();
            this.sellerNameExtractor = Functions.matchFunction(sellerNameExtractor2);
            ValsaRexNameExtractor.getInstance().execute(sellerNameExtractor2);
        }
        return this.sellerNameExtractor;
    }

    AppConfiguration(BackendInfo backendInfo, PaymentProcessor paymentProcessor, WidgetConfig widgetConfig, AppInfo appInfo, Context context) {
        // Both app names are read from string resources through suppliers, so the lookup happens
        // when the pair asks for a name, not here; the context stays captured by those lambdas.
        super(backendInfo, paymentProcessor, widgetConfig, createTenantConfig(appInfo.getBaseUrl(), appInfo), new StringSourcePair(() -> getSecondaryAppName(context), () -> getPrimaryAppName(context)), createMapRegion());
    }

    private static AppInfo createTenantConfig(String backendUrl, AppInfo oldConfig) {
        // Builds a new AppInfo rather than changing the old one; the name and version are copied
        // unchanged.
        return new AppInfo(isWhiteLabel() ? "app.example/mobile/" : backendUrl, oldConfig.getAppName(), oldConfig.getAppVersion(), isWhiteLabel() || oldConfig.isHostOverridden());
    }

    private static String getPrimaryAppName(Context context) {
        return context.getString(StringIds2.primaryAppName);
    }

    private static String getSecondaryAppName(Context context) {
        return context.getString(StringIds2.secondaryAppName);
    }

    private static LocationZoom createMapRegion() {
        // Starting map camera: a fixed center point with zoom level 5.5.
        return new LocationZoom(new LatLng(51.48412957138003d, 19.270995520055294d), 5.5f);
    }

    @Override
    protected void registerHandlers(ParamActionList<ActivityHandler> registry) {
        // The only activity handler added here is RefreshHandler, whose refreshRequired flag
        // MainApplication sets when data is cleared.
        registry.add(new RefreshHandler());
    }

    @Override
    protected void registerCache(StrategyRegistry<String, ResolverStrategy> cache) {
        // Codes without an entry of their own fall back to this default, which is set before the
        // six listed codes get their own wrapper factories.
        cache.setDefaultStrategy(WrappingTransform.INSTANCE);
        cache.addStrategy("MUNICIPAL_TRANSPORT", TransportWrapperFactory.INSTANCE);
        cache.addStrategy("HOTELE", HotelWrapperFactory.INSTANCE);
        cache.addStrategy("PARKING", ParkingDecorationFactory.INSTANCE);
        cache.addStrategy("TAXI", TaxiViewWrapperFactory.INSTANCE);
        cache.addStrategy("EVENTS", EventsTicketsWrapperFactory.INSTANCE);
        cache.addStrategy("AUTOPAY", AutopayWrapperFactory.INSTANCE);
    }

    @Override
    protected void registerMatchers(Match<String, ValueAction<? super SparseIntArray>> registry) {
        // Keys are type codes mapped to actions that fill a SparseIntArray; MUNICIPAL_TRANSPORT
        // gets two mappings combined into one action.
        registry.when("STORE").then(AliasPopulator.INSTANCE);
        registry.when("MUNICIPAL_TRANSPORT").then(Mappings.combine(ExtendedResourceMapping.instance, EmptyResourceMapping.instance));
        registry.when("PARKING").then(ThemeResourceMapping.instance);
        registry.when("HOTELE").then(SecondaryResourceMapping.instance);
        registry.when("TAXI").then(AccentResourceMapping.instance);
        registry.when("EVENTS").then(MainResourceMapping.instance);
        registry.when("AUTOPAY").then(StatusCodeMapper.INSTANCE);
        registry.when("MOBILET_TOWN_TICKETS").then(AltHeaderResourceMapping.instance);
        registry.when("MOBILET_PARKING").then(HeaderResourceMapping.instance);
        registry.when("CALLPAY_TOWN_TICKETS").then(NoopIntMapping.instance);
    }

    @Override
    protected ScreenNavigator createFormatter(ScreenNavigator screenNavigator) {
        // Wraps the navigator the superclass passes in with a ScreenRouter.
        return new ScreenRouter(screenNavigator);
    }
}
