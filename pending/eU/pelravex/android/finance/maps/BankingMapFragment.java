/*
 * Shows financial map objects on a map host and keeps them in step with the visible area, the
 * filters and the work mode. Once onMapReady has created the object and route managers, it loads
 * map settings from a repository. The settings callback builds mapObjectParams once and then
 * requests objects for the current view. The objects callback hands the loaded rows to the
 * MapObjectManager. Clicks, camera moves and event-bus events are wired to this fragment through
 * handler objects built with it, and setWorkMode switches between showing all objects and showing
 * one route.
 */
package eu.pelravex.android.finance.maps;

import android.location.Address;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.pelravex.android.finance.maps.action.AdditionalMapAction;
import eu.pelravex.android.finance.maps.model.objects.MapObjectPackage;
import eu.pelravex.android.finance.maps.model.settings.MapAdditionalSettings;
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage;
import eu.pelravex.android.finance.maps.repository.objects.MapObjectsParams;
import eu.pelravex.android.finance.maps.repository.settings.MapSettingsParams;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import unnamed.AccountNumberList;
import unnamed.ActionHandler;
import unnamed.AddressHandler;
import unnamed.CameraUpdates;
import unnamed.CountHandler;
import unnamed.CustomDataRequest;
import unnamed.EventBus;
import unnamed.FilterChangeHandler;
import unnamed.FilterData;
import unnamed.FilterRequestHandler;
import unnamed.GoogleApiClient;
import unnamed.InitialLoader;
import unnamed.LatLngConverter2;
import unnamed.LocationController;
import unnamed.LocationHelper;
import unnamed.LocationUpdateCallback;
import unnamed.MapActionHandler;
import unnamed.MapCallbackAdapter;
import unnamed.MapCameraListener;
import map.MapClickListener;
import unnamed.MapEvents;
import unnamed.MapFragmentContract;
import unnamed.MapHost;
import map.MapLongClickListener;
import unnamed.MapObjectManager;
import unnamed.MapObjectsMapper;
import unnamed.MapRequest;
import unnamed.MapRequestFactory;
import unnamed.Marker;
import unnamed.MarkerIcons;
import unnamed.MenuController;
import unnamed.ObjectParamsFactory;
import unnamed.ResourceStrings;
import unnamed.ResultListener;
import unnamed.RepositoryLoadMode;
import unnamed.RouteController;
import unnamed.RouteHandler;
import unnamed.RouteManager;
import unnamed.RouteRequest;
import unnamed.ViewInjector;
import unnamed.WindowHelperFactory;

public class BankingMapFragment extends BaseMapFragment implements MapFragmentContract {

    /**
     * Filled from the fragment arguments under MAP_SETTINGS_PARAM_KEY, where newInstance stores
     * the category, and turned into settingsParams in onCreate.
     */
    @Parameter(name = MAP_SETTINGS_PARAM_KEY)
    public String mapSettingsParam;

    /**
     * Null until the first settings package arrives. Because it is saved state, a restored value
     * survives, and applyMapSettings then leaves it alone instead of rebuilding it.
     */
    @SaveState(name = "MAP_OBJECT_PARAMS")
    protected MapObjectsParams mapObjectParams;

    public MapSettingsParams settingsParams;
    public MapObjectManager mapObjectManager;
    public RouteController routeController;
    protected MenuController locationController;

    /**
     * Marker drawn for currentPosition. It is not saved, so updateCurrentMarker recreates it from
     * the restored position in onMapReady.
     */
    public Marker currentMarker;

    @SaveState(name = "PINNED_POSITION")
    public LatLng currentPosition;

    public GoogleApiClient locationClient;

    /**
     * Starts as a fresh request, so the first comparison in setMapRequest always has a value to
     * compare against.
     */
    protected MapRequest currentRequest = new MapRequest();

    @SaveState(name = "FILTER_DATA")
    public FilterData filterData = new FilterData();

    /**
     * Default camera center, replaced by the saved value when the fragment is restored.
     */
    @SaveState(name = "MAP_CENTER")
    public LatLng mapCenter = new LatLng(51.919438, 19.145136);

    public RouteManager routeManager;

    @RepositoryInstance(tag = MAP_SETTINGS_REPOSITORY_KEY)
    public DynamicRepository mapSettingsRepository;
    @RepositoryInstance(tag = MAP_OBJECT_REPOSITORY_KEY)
    public DynamicRepository mapObjectsRepository;

    public static final String MAP_FILTER_KEY = "MAP_FILTER";
    public static final String MAP_SETTINGS_REPOSITORY_KEY = "MAP_SETTINGS_REPOSITORY";
    public static final String MAP_OBJECT_REPOSITORY_KEY = "MAP_OBJECT_REPOSITORY";
    public static final String MAP_SETTINGS_PARAM_KEY = "MAP_SETTINGS_PARAM";
    public static final String MAP_FILTER_REQUEST_KEY = "MAP_FILTER_REQUEST";
    public static final String ROUTE_MANAGER_KEY = "ROUTE_MANAGER";

    /**
     * Read once from resources when the class is loaded, and shared by every instance.
     */
    public static final float FIND_LOCATION_ZOOM = ResourceStrings.getResources().getInteger(R.integer.find_location_zoom);

    public static BankingMapFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MAP_SETTINGS_PARAM_KEY, category);
        BankingMapFragment bmf = new BankingMapFragment();
        bmf.setArguments(bundle);
        return bmf;
    }


    /**
     * A null action is ignored. The target object comes from the action, or else from a name
     * lookup when the query is not empty.
     */
    public void handleMapAction(AdditionalMapAction action) {
        if (action != null) {
            MapObjectManager.MapObject mo = action.getObject();
            if (mo == null && !TextUtils.isEmpty(action.getQuery())) {
                mo = mapObjectManager.findByName(action.getQuery());
            }
            switch (action.getResultAction()) {
                case FIND_ROUTE:
                    LatLng position = LatLngConverter2.toLatLng(mo);
                    // Selects the object only when nothing is already selectable at its position,
                    // so an existing object there keeps its selection.
                    if (mapObjectManager.findAt(position) == null) {
                        mapObjectManager.select(mo);
                    }
                    // The route starts from the pinned position or the last device location, and
                    // that start is null when neither is available.
                    RouteRequest route = new RouteRequest(getCurrentLocation(), position);
                    getFragmentRegistry().post(new MapEvents.RouteEvent(route));
                    break;
                case CENTER:
                    position = LatLngConverter2.toLatLng(mo);
                    mapObjectManager.selectAt(position);
                    // Uses the center_location_zoom resource, which is separate from
                    // FIND_LOCATION_ZOOM used by moveToLocation.
                    moveCamera(position, getResources().getInteger(R.integer.center_location_zoom));
                    break;
                case DO_NOTHING:
                    reloadMapObjects();
                    break;
                default:
                    break;
            }
        }
    }

    public void moveToLocation(LatLng position) {
        moveCamera(position, FIND_LOCATION_ZOOM);
    }

    public void moveCamera(LatLng position, float zoom) {
        googleMap.animateCamera(CameraUpdates.newLatLngZoom(position, zoom));
    }

    /**
     * Re-fetches with currentRequest directly, skipping the same-area check in setMapRequest, so
     * the same area is reloaded under the new filters. Needs mapObjectParams, which is only set
     * once applyMapSettings has run.
     */
    public void applyFilter(FilterData filterData) {
        this.filterData = filterData;
        mapObjectParams.setCategories(new AccountNumberList(";", 1, filterData.getCategoryIds()));
        mapObjectParams.setServices(filterData.getServices());
        fetchMapObjects(currentRequest);
    }

    /**
     * Goes through setMapRequest, so an unchanged view causes no new load.
     */
    public void reloadMapObjects() {
        setMapRequest(MapRequestFactory.create(mapView, googleMap));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this,this);
        settingsParams = new MapSettingsParams(mapSettingsParam);
        routeController = new RouteController(getWindowHelper(), this);
        locationController = new LocationController(getWindowHelper(), this);
        // Both controllers join the options menu, but the fragment only asks for a menu in
        // onMapReady.
        optionsMenuHandler.register(routeController);
        optionsMenuHandler.register(locationController);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowHelper();
        loadInitialState(savedInstanceState);
    }

    /**
     * InitialLoader is only posted to the map view on a fresh start. After a restore, the saved
     * fields carry the state.
     */
    protected void loadInitialState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mapView.a(new InitialLoader(this));
        }
    }

    /**
     * Does nothing when the location provider reports the client as unavailable.
     */
    public void requestLocationUpdates(MapHost map) {
        if (LocationHelper.provider.checkAvailability(locationClient).isSuccess()) {
            LocationHelper.provider.requestUpdates(locationClient, LocationRequest.a(), new LocationUpdateCallback(this, map));
        }
    }

    /**
     * Handles four cases. With no position, an existing marker is removed. With a position and no
     * marker, a marker is created. With both, the marker is moved. With neither, nothing happens.
     */
    public void updateCurrentMarker() {
        if (currentPosition == null && currentMarker != null) {
            currentMarker.remove();
            currentMarker = null;
        }
        if (currentPosition != null) {
            if (currentMarker == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.a(currentPosition);
                markerOptions.a(MarkerIcons.defaultIcon());
                currentMarker = googleMap.addMarker(markerOptions);
                // An anchor of (0.5, 1) places the bottom centre of the icon on the position.
                currentMarker.setAnchor(0.5f, 1f);
            } else {
                currentMarker.setPosition(currentPosition);
            }
        }
    }

    public void setMapRequest(MapRequest request) {
        // Skipped while mapObjectParams is still null, so camera changes before the settings
        // arrive load nothing.
        if (!currentRequest.isSameAs(request) && mapObjectParams != null) {
            // Fetch objects for an area larger than the visible one
            currentRequest = MapRequestFactory.scale(request, 1.5);
            fetchMapObjects(currentRequest);
        }
    }

    protected void initWindowHelper() {
        dialogHost = WindowHelperFactory.create((AppCompatActivity) getActivity());
        getWindowHelper().getNavigator().show(dialogHost, null);
    }

    /**
     * Writes the points-stick count and bounds into the shared params object before loading, so
     * the most recent call wins. Results come back through onMapObjectsUpdate.
     */
    private void fetchMapObjects(MapRequest request) {
        mapObjectParams.setPointsStick(Integer.valueOf(request.getPointsStick()));
        mapObjectParams.setBounds(request.getArea().bounds);
        // FORCE is used here, while onMapReady loads settings in CACHED mode.
        mapObjectsRepository.load(new CustomDataRequest(mapObjectParams), RepositoryLoadMode.FORCE);
    }


    /**
     * This is the first object fetch after onMapReady, because the params only exist after
     * applyMapSettings.
     */
    @RepositoryUpdate(tag = MAP_SETTINGS_REPOSITORY_KEY)
    public void onMapSettingsUpdateUpdate(MapSettingsPackage msp) {
        applyMapSettings(msp);
        setMapRequest(MapRequestFactory.create(mapView, googleMap));
    }

    @RepositoryUpdate(tag = MAP_OBJECT_REPOSITORY_KEY)
    public void onMapObjectsUpdate(MapObjectPackage mop) {
        mapObjectManager.updateObjects(MapObjectsMapper.map(mop.getMapObjectInAreaTable()));
    }

    /**
     * Only the first settings package builds the filter data and params; later packages leave both
     * unchanged.
     */
    protected void applyMapSettings(MapSettingsPackage msp) {
        if (mapObjectParams == null) {
            filterData.update(msp.getMapObjectCategoryTable(), (MapAdditionalSettings) msp.getMapAdditionalSettingsTable().getValue(), true);
            mapObjectParams = ObjectParamsFactory.create(msp, filterData);
        }
    }

    /**
     * Saved across recreation and defaults to showing all map objects.
     */
    @SaveState(name = "MAP_WORK_MODE")
    protected MapWorkMode mapWorkMode = MapWorkMode.MAP_OBJECTS;

    @Override
    public void setWorkMode(MapWorkMode mode) {
        mapWorkMode = mode;
        // Invalidates the options menu so the menu is rebuilt for the new mode.
        getActivity().supportInvalidateOptionsMenu();
        switch (mode) {
            case MAP_OBJECTS:
                googleMap.setReadyListener(mapReadyCallback);
                mapObjectManager.showAll();
                routeManager.clear();
                reloadMapObjects();
                break;
            case ROUTE:
                // In route mode the ready listener is removed and all objects are hidden, so only
                // the route path stays visible.
                googleMap.setReadyListener((MapHost.MapReadyListener) null);
                routeManager.start();
                mapObjectManager.hideAll();
                mapObjectManager.showRoute(routeManager.getRoute().getPath());

        }
    }

    @Override
    public MapWorkMode getMapWorkMode() {
        return mapWorkMode;
    }

    public RouteManager getRouteManager() {
        return routeManager;
    }

    public MapObjectManager getMapObjectManager() {
        return mapObjectManager;
    }

    /**
     * Clears the pinned position first, then animates to the last known location without changing
     * the zoom.
     */
    public void centerOnUserLocation() {
        clearCurrentPosition();
        if (LocationHelper.provider.checkAvailability(locationClient).isSuccess()) {
            googleMap.animateCamera(CameraUpdates.newLatLng(LatLngConverter2.toLatLng(LocationHelper.provider.getLastLocation(locationClient))));
        }
    }

    /**
     * A pinned position takes priority over the device location, and the result is null when
     * neither is available.
     */
    public LatLng getCurrentLocation() {

        if (currentPosition != null) {
            return currentPosition;
        } else if (LocationHelper.provider.checkAvailability(locationClient).isSuccess()) {
            return LatLngConverter2.toLatLng(LocationHelper.provider.getLastLocation(locationClient));
        } else {
            return null;
        }
    }

    /**
     * Changes currentPosition only through here or clearCurrentPosition, which keeps the marker in
     * sync.
     */
    public void setCurrentPosition(LatLng position) {
        currentPosition = position;
        updateCurrentMarker();
    }

    public void clearCurrentPosition() {
        setCurrentPosition(null);
    }

    /**
     * The managers are created before the listeners and the event handlers that use them are
     * attached. The settings load comes last, so its callback finds googleMap and mapView ready.
     */
    @Override
    public void onMapReady(MapHost map) {
        googleMap = map;
        mapObjectManager = new MapObjectManager(map);
        routeManager = new RouteManager(map);
        // Publishes the route manager to other windows under ROUTE_MANAGER_KEY.
        getWindowHelper().getDependencies().register(ROUTE_MANAGER_KEY, routeManager);
        googleMap.setReadyListener(mapReadyCallback);
        updateCurrentMarker();
        googleMap.setClickListener(new MapClickListener(this));
        googleMap.setLongClickListener(new MapLongClickListener(this));
        googleMap.setMyLocationEnabled(true);
        googleMap.setCameraListener(new MapCameraListener(this));
        setHasOptionsMenu(true);
        registerMapListeners();
        mapSettingsRepository.load(new CustomDataRequest(settingsParams), RepositoryLoadMode.CACHED);
    }

    /**
     * Attaches handlers for six event types on the fragment registry, plus one result listener
     * registered with the window helper under MAP_FILTER_REQUEST_KEY.
     */
    protected void registerMapListeners() {
        getFragmentRegistry().of(MapEvents.AddressEvent.class).attach(addressListener);
        getFragmentRegistry().of(MapEvents.RouteEvent.class).attach(routeListener);
        getFragmentRegistry().of(MapEvents.CountEvent.class).attach(countListener);
        getFragmentRegistry().of(MapEvents.FilterChangeEvent.class).attach(filterChangeListener);
        getFragmentRegistry().of(MapEvents.ActionRequest.class).attach(actionHandler);
        getFragmentRegistry().of(MapEvents.ActionEvent.class).attach(actionListener);
        getWindowHelper().getListeners().register(MAP_FILTER_REQUEST_KEY, filterRequestListener);
    }

    /**
     * The handlers are built when the fragment is constructed and each holds this fragment, so
     * they exist before registerMapListeners runs.
     */
    private EventBus<MapEvents.ActionEvent, AdditionalMapAction> actionListener = new MapActionHandler(this);
    private EventBus<MapEvents.ActionRequest, AdditionalMapAction> actionHandler = new ActionHandler(this);
    protected EventBus<MapEvents.FilterChangeEvent, FilterData> filterChangeListener = new FilterChangeHandler(this);
    public EventBus<MapEvents.AddressEvent, Address> addressListener = new AddressHandler(this);
    protected ResultListener filterRequestListener = new FilterRequestHandler(this);
    protected EventBus<MapEvents.RouteEvent, RouteRequest> routeListener = new RouteHandler(this);
    protected EventBus<MapEvents.CountEvent, Integer> countListener = new CountHandler(this);

    /**
     * This single callback is attached in onMapReady and in MAP_OBJECTS mode, and detached in
     * ROUTE mode.
     */
    private MapHost.MapReadyListener mapReadyCallback = new MapCallbackAdapter(this);


}
