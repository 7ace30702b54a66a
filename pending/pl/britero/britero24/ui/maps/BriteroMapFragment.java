/*
 * Runs the map screen. A new fragment stores a map index argument, hands it to the settings
 * parameters, subscribes to settings, map-action and filter events, and wires the route and
 * location helpers onto the shared event bus. Once the activity exists, it injects views, ties a
 * progress bar to the object and settings repositories, and offers to open the location settings
 * when no location provider is on. When the map is ready, it centers on a point taken from
 * resources, attaches the drawer, info-window and layer handlers, and draws the route line. Menu,
 * nearby-query, point-detail and object-opening paths read the settings package, which exists only
 * after the first settings update.
 */
package pl.britero.britero24.ui.maps;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.DialogFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import eu.pelravex.android.finance.maps.BankingMapFragment;
import eu.pelravex.android.finance.maps.MapWorkMode;
import eu.pelravex.android.finance.maps.action.AdditionalMapAction;
import eu.pelravex.android.finance.maps.model.settings.MapAdditionalSettings;
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage;
import eu.pelravex.android.finance.maps.repository.nearby.MapNearbyObjectsParams;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.data.LogicObject;
import eu.pelravex.utils.ContextHelper;
import eu.pelravex.utils.annotations.Parameter;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import app.ui.lifecycle.BackPressHandler;
import unnamed.CameraPermissionCallback;
import unnamed.CameraUpdates;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import unnamed.FilterData;
import unnamed.LatLngConverter2;
import unnamed.LocationOverlay;
import unnamed.LogicObjectItem;
import unnamed.MapActionRequest;
import unnamed.MapEventListener;
import unnamed.MapEvents;
import unnamed.MapHost;
import unnamed.MapObjectManager;
import unnamed.MapRequestFactory;
import app.protection.Marker;
import unnamed.MarkerIcons;
import unnamed.MenuItemHelper;
import unnamed.ObjectParamsFactory;
import app.permissions2.PermissionResult;
import unnamed.PermissionUtils;
import unnamed.ProgressListener;
import unnamed.RouteController;
import unnamed.SettingsActionRequest;
import unnamed.SlidingDrawerController;
import unnamed.TypeUtils;
import unnamed.AccountExtras;
import unnamed.AccountNumberList;

public class BriteroMapFragment extends BankingMapFragment implements BackPressHandler {
    /**
     * Tags pair each permission request, dialog or activity start with its result. The value of
     * CAMERA_PERMISSION_TAG must match between requestCameraPermission and the listener registered
     * in onCreate.
     */
    public static final String CAMERA_PERMISSION_TAG = "AUGMENTED_CAMERA_PERMISSION";
    public static final String CAMERA_BLOCKED_DIALOG_TAG = "CAMERA_BLOCKED_DIALOG";
    public static final String LOCALIZATION_SETTINGS_TAG = "LOCALIZATION_SETTINGS";

    /**
     * Argument key written by newInstance and read back into mapIndex through the Parameter
     * annotation.
     */
    private static final String MAP_INDEX_KEY = "MAP_INDEX";

    @InjectView(R.id.map_sliding_drawer)
    private SlidingDrawer slidingDrawer;

    @InjectView(R.id.progress_view)
    private ProgressBar progressBar;

    @InjectView(R.id.map_change_layers)
    private View changeLayersButton;

    /**
     * Filled from the MAP_INDEX argument; onCreate reads it after super.onCreate and passes it on
     * to settingsParams.
     */
    @Parameter(name = MAP_INDEX_KEY)
	private String mapIndex;

    /**
     * Exists only after onMapReady, so onFilterChanged relies on the map having been ready before
     * a filter event arrives.
     */
    private SlidingDrawerController slidingDrawerController;

    /**
     * Null until onMapSettingsUpdateUpdate delivers a package; the options menu and
     * isReadyForLocate test for that.
     */
    private MapSettingsPackage mapSettingsPackage;
    private DialogEventListener localizationDialogListener;
    private CameraPermissionCallback cameraPermissionListener;

    /**
     * The index travels as a fragment argument, so a recreated fragment still gets it.
     */
    public static BriteroMapFragment newInstance(String mid) {
        Bundle args = new Bundle();
        args.putSerializable(MAP_INDEX_KEY, mid);

		BriteroMapFragment fragment = new BriteroMapFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Hands the argument-backed index to the settings parameters inherited from the base
        // fragment.
        settingsParams.setIndex(mapIndex);

        getFragmentRegistry().forEvent(SettingsActionRequest.class).subscribe(this::onSettingsActionRequested);
        getFragmentRegistry().forEvent(MapActionRequest.class).subscribe(this::onMapActionRequested);

        getFragmentRegistry().forEvent(MapEvents.FilterChanged.class).subscribe(this::onFilterChanged);

        // Both listeners are kept in fields. The camera listener is registered under
        // CAMERA_PERMISSION_TAG, so results of requestCameraPermission come back to
        // handleCameraPermission. The location listener is passed later, when onActivityCreated
        // shows the localization dialog.
        cameraPermissionListener = this::handleCameraPermission;
        getWindowHelper().getPermissionManager().registerListener(CAMERA_PERMISSION_TAG, cameraPermissionListener);
        localizationDialogListener = this::onLocationSourceDialogResult;
        addressListener = this::showGeocodingResult;

		// Any route controller already on the bus is removed and replaced by one bound to this
		// fragment, so only the new one receives bus events.
		eventBus.unregister(routeController);
        routeController = new RouteController(getWindowHelper(), this);
		eventBus.register(routeController);

        LocationOverlay locationOverlay = new LocationOverlay(getWindowHelper(), this::requestCameraPermission, this);
        eventBus.register(locationOverlay);

		// Notifies the bus only after every subscriber above has been registered.
		eventBus.notifyCreated();
	}

    private void onSettingsActionRequested(SettingsActionRequest event, AdditionalMapAction mapAction) {
        handleMapAction(mapAction);
    }

    private void onMapActionRequested(MapActionRequest mapActionRequest, AdditionalMapAction action) {
        handleMapAction(action);
    }

    /**
     * A null filter is ignored. Otherwise it is stored, applied, and reported to the drawer;
     * getFilterData and the nearby and point-detail requests read the stored field.
     */
    private void onFilterChanged(MapEvents.FilterChanged event, FilterData filterData) {
        if (filterData != null) {
            this.filterData = filterData;
            applyFilter(filterData);
            slidingDrawerController.onFilterApplied();
        }
	}

    /**
     * A grant shows details for the map's center point. The blocked check runs whatever the
     * result: while the camera permission is blocked, it shows a non-cancelable notice with only
     * an OK button.
     */
    private void handleCameraPermission(String tag, PermissionResult permissionResult) {
        if (permissionResult.isGranted()) {
            showPointDetails();
        }
        if(PermissionUtils.isPermissionBlocked(getActivity(), Manifest.permission.CAMERA)) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setCancelable(false);
            dialog.setMessage(R.string.CAMERA_PERMISSION);
            dialog.setPositiveButton(R.string.OK);
            getWindowHelper().getDialogHelper().show(CAMERA_BLOCKED_DIALOG_TAG, dialog.build(), null);
        }
    }

    private void onLocationSourceDialogResult(DialogEvent result, DialogFragment dialog) {
	    // Only the positive button of an ButtonClickedEvent opens the system location settings. Any
	    // other result closes the dialog without further action.
	    if (result instanceof ButtonClickedEvent && ((ButtonClickedEvent)result).getButton() == Dialog.BUTTON_POSITIVE) {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getWindowHelper().getActivityStarter().start(LOCALIZATION_SETTINGS_TAG, i, null);
        }
    }

    /**
     * A found address replaces the single thumbtack marker held in currentMarker and moves the
     * camera there. A null address means geocoding gave nothing, and only a short toast is shown.
     */
    private void showGeocodingResult(MapEvents.GeocodingResult event, Address address) {

        if (address != null) {
            if (currentMarker != null) {
                currentMarker.remove();
            }
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            moveToLocation(latLng);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(MarkerIcons.fromResource(R.drawable.ic_map_thumbtack));

            currentMarker = googleMap.addMarker(markerOptions);
        } else {
            Toast.makeText(ContextHelper.getInstance(), getString(R.string.MAPS_ERROR_WHILE_GEOCODING), Toast.LENGTH_SHORT).show();
        }
    }

    private FilterData getFilterData() {
        return filterData;
    }

    /**
     * Both styles take their color and width from resources, but only the foreground polyline is
     * handed to the route manager.
     */
    public void addRoutePolylines() {
		PolylineOptions backgroundRoute = new PolylineOptions();
		backgroundRoute.b(true);
		backgroundRoute.a(true);
		backgroundRoute.color(getResources().getColor(R.color.map_route_background));
		backgroundRoute.a(getResources().getDimension(R.dimen.background_polyline_width));

		PolylineOptions foregroundRoute = new PolylineOptions();
		foregroundRoute.b(true);
		foregroundRoute.a(true);

		foregroundRoute.color(getResources().getColor(R.color.map_route_color));
		foregroundRoute.a(getResources().getDimension(R.dimen.foreground_polyline_width));

        getRouteManager().addPolyline(foregroundRoute);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Fields marked with InjectView stay null until this call. The ProgressListener below
        // needs progressBar, and onMapReady and handlesBackPress use the other injected views.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        setTitle(R.string.MAPS_TITLE);

        // One listener shows loading from both the object and the settings repositories on the
        // same progress bar.
        ProgressListener progressListener = new ProgressListener(progressBar);
		mapObjectsRepository.addListener(progressListener);
		mapSettingsRepository.addListener(progressListener);

        // The dialog appears only when both GPS and network providers are off. Its positive button
        // leads through onLocationSourceDialogResult to the system location settings, and its
        // negative button just closes it.
        if (!isGpsEnabled() && !isNetworkEnabled()) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setMessage(R.string.MAPS_LOCALISATION_DISABLED);
            dialog.setTitle(R.string.INFORMATION_TITLE);
            dialog.setNegativeButton(R.string.ACTIVATION_NEXT_BUTTON_LABEL);
            dialog.setPositiveButton(R.string.SETTING_FORM_TITLE);

            getWindowHelper().getDialogHelper().show("LOCALIZATION_UNAVAILABLE_DIALOG", dialog.build(),
                    localizationDialogListener);
        }
	}

    /**
     * Each check fetches the LocationManager again and asks whether that one provider is enabled.
     */
    private boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    private boolean isNetworkEnabled() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
	public void onMapReady(MapHost mapHost) {
		super.onMapReady(mapHost);
        // The camera starts at the default center. The drawer controller is built here, before
        // filter events need it. The handlers are attached now because googleMap and the injected
        // views are available.
        moveToDefaultCenter();
        slidingDrawerController = new SlidingDrawerController(slidingDrawer, this, eventBus);
        googleMap.setOnInfoWindowClickListener(this::checkPermissionAndOpen);
        changeLayersButton.setOnClickListener(this::showLayersDialog);
		addRoutePolylines();

        // The map's own location layer is on, but its zoom and my-location buttons are hidden;
        // find-me is offered from the options menu instead.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMyLocationEnabled(true);

        // The listener gets a method reference rather than a value, so it reads filterData at call
        // time.
        eventBus.register(new MapEventListener(this::getFilterData));
	}

    /**
     * Opens the tapped marker's object only when it is a LogicObjectItem, its capabilities field
     * holds a value, and isPermitted(1) passes. A non-matching object leaves loi null, which makes
     * the reflective get throw. That failure, or any other, is swallowed and leaves capabilities
     * null, so nothing opens.
     */
    private void checkPermissionAndOpen(Marker marker) {
        MapObjectManager.Result mor = mapObjectManager.findByMarker(marker);
        LogicObjectItem loi = TypeUtils.castOrNull(mor.getObject(), LogicObjectItem.class);

        // capabilities are read reflectively; the object is opened only when they are present
        AccountExtras capabilities = null;
        try {
            Field capabilitiesField = LogicObject.class.getDeclaredField("capabilities");
            capabilitiesField.setAccessible(true);
            capabilities = (AccountExtras) capabilitiesField.get(loi);
        } catch (Exception ignore) {
        }

        if (loi != null && (capabilities != null) && loi.isPermitted(1)) {
            openMapObjects(mor);
        }
    }

    /**
     * Posts an object request to the fragment registry with the current map type and groups 1 and
     * 2.
     */
    private void showLayersDialog(View view) {

        List<Integer> groups = new ArrayList<>();
        groups.add(1);
        groups.add(2);

        MapEvents.ObjectRequest request =
                new MapEvents.ObjectRequest(googleMap.getMapType(), groups);
        getFragmentRegistry().post(request);

    }

    /**
     * Requested under CAMERA_PERMISSION_TAG, so the result reaches handleCameraPermission;
     * LocationOverlay receives this method in onCreate.
     */
    private void requestCameraPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        getWindowHelper().getPermissionManager().requestPermissions(permissions, CAMERA_PERMISSION_TAG);
    }

    /**
     * The center comes from integer resources scaled by 1E6. For example, a stored 52229676
     * becomes 52.229676 degrees. The camera moves there at zoom 14, and that point becomes the
     * current position.
     */
    private void moveToDefaultCenter() {

        LatLng latLng = new LatLng((double) getResources().getInteger(R.integer.map_center_latitude_1E6) / 1E6,
                (double) getResources().getInteger(R.integer.map_center_longitude_1E6) / 1E6);
        moveCamera(latLng, 14.0F);
        setCurrentPosition(latLng);
    }

    /**
     * Reads showDetails from the first additional-settings row, so mapSettingsPackage must already
     * be set. It then marks the result selected and posts a SettingsActionRequest, an event type
     * this fragment also subscribes to in onCreate.
     */
    public void openMapObjects(MapObjectManager.Result result) {
        boolean showDetails = ((MapAdditionalSettings) mapSettingsPackage.getMapAdditionalSettingsTable().first()).getShowDetails();
        mapObjectManager.select(result);
        getFragmentRegistry().post(new SettingsActionRequest(result, showDetails, mapSettingsPackage, true));
    }

    /**
     * Reapplies the thumbtack icon after the base update, so this marker matches the one placed
     * for geocoding results.
     */
    @Override
    public void updateCurrentMarker() {
        super.updateCurrentMarker();
        if (currentMarker != null) {
            currentMarker.setIcon(MarkerIcons.fromResource(R.drawable.ic_map_thumbtack));
        }
    }

    /**
     * Installs a one-shot listener instead of continuous updates; onLocationUpdated removes it
     * after the first non-null fix.
     */
    @Override
    public void requestLocationUpdates(MapHost mapHost) {
        mapHost.setOnMyLocationChangeListener(location -> onLocationUpdated(mapHost, location));
    }

    /**
     * A null fix is skipped and leaves the listener in place. The first real fix is stored, the
     * camera animates to it at FIND_LOCATION_ZOOM, and the listener is cleared.
     */
    private void onLocationUpdated(MapHost mapHost, Location location) {
        if (location == null) return;
        currentPosition = LatLngConverter2.toLatLng(location);
        mapHost.getUiSettings().setMyLocationButtonEnabled(false);
        mapHost.setMyLocationEnabled(true);

        googleMap.animateCamera(CameraUpdates.newLatLngZoom(currentPosition, FIND_LOCATION_ZOOM));
        mapHost.setOnMyLocationChangeListener((MapHost.Callback) null);
    }

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
        // Find-me is added only in map-objects mode and only once a settings package has arrived.
        if (getMapWorkMode() == MapWorkMode.MAP_OBJECTS && mapSettingsPackage != null) {
            MenuItemHelper.showAsAction(menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.MAP_FIND_ME))
                    .setIcon(R.drawable.ic_locate_me)
                    .setOnMenuItemClickListener(this::onFindMeSelected);
        }
	}

    /**
     * Always consumes the click; with no known location it only shows a toast.
     */
    private boolean onFindMeSelected(MenuItem item) {
        if (getCurrentLocation() != null) {
            moveToLocation(getCurrentLocation());
        } else {
            Toast.makeText(getActivity(), R.string.MAPS_FIND_POSITION_IMPOSIBLE, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Builds the nearby query from the current filter's categories and criteria, the camera target
     * rather than the user's position, and services from the settings package. Both filterData and
     * mapSettingsPackage must be non-null here, and details are not requested.
     */
    public MapNearbyObjectsParams buildNearbyObjectsParams() {

        MapNearbyObjectsParams params = new MapNearbyObjectsParams();
        params.setCategories(new AccountNumberList(filterData.getCategories()));
        params.setWithDetails(false);
        params.setCriteria(filterData.getCriteria());
        params.setLatitude(googleMap.getCameraPosition().target.latitude);
        params.setLongitude(googleMap.getCameraPosition().target.longitude);
        params.setServices(ObjectParamsFactory.create(mapSettingsPackage.getMapObjectServiceTable()));

        return params;
    }

    /**
     * Locating needs both the settings package and a known current location.
     */
    public boolean isReadyForLocate() {
        return mapSettingsPackage != null && getCurrentLocation() != null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.britero_map_fragment;
    }

    @Override
    public void onMapSettingsUpdateUpdate(MapSettingsPackage mapSettingsPackage) {
        super.onMapSettingsUpdateUpdate(mapSettingsPackage);
        this.mapSettingsPackage = mapSettingsPackage;
        // repeated once the settings package is stored
        super.onMapSettingsUpdateUpdate(mapSettingsPackage);
        // The bus is told only after the package has been stored, so listeners reacting to it can
        // read it.
        eventBus.notifySettingsUpdated();
    }

    @Override
    public void handleMapAction(AdditionalMapAction mapAction) {
        super.handleMapAction(mapAction);
    }

    /**
     * Takes the center of the request area built from the current view. It wraps that point's
     * coordinates as BigDecimal, adds the filter categories and the settings package, and
     * dispatches the request through the window's event dispatcher. This needs filterData to be
     * set.
     */
    private void showPointDetails() {
        LatLng pointLatLng = MapRequestFactory.create(mapView, googleMap).build().area.getCenter();
        MapActionRequest request = new MapActionRequest(new BigDecimal(pointLatLng.latitude),
                new BigDecimal(pointLatLng.longitude),
                new AccountNumberList(filterData.getCategories()),
                mapSettingsPackage);
        getWindowHelper().getEventDispatcher().dispatch(request);

    }

    /**
     * Back press first closes an open drawer and reports it handled; otherwise it returns false
     * and leaves the press to the caller.
     */
    @Override
    public boolean handlesBackPress() {
        if (slidingDrawer.isOpened()) {
            slidingDrawer.close();
            return true;
        }
        return false;
    }
}
