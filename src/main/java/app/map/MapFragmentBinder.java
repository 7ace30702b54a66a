/*
 * Registers map interaction handlers on a screen whose GoogleMap comes from a supplier. Every
 * public method ends in addMapReadyCallback, which passes the map supplier and the action to the
 * inherited addSetup. The click bindings wrap the clicked point or marker position with the camera
 * zoom read at click time into a CircleArea. Marker positions reach LatLng consumers by adapting
 * them to the Marker-based registration.
 */
package app.map;

import app.map.view.MarkerFactories;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.location5.CircleArea;

import map.MapClickListener;
import map.MapLongClickListener;
import map.MarkerClickListener;

public class MapFragmentBinder extends ScreenInitializer {

    /**
     * Supplies the GoogleMap that each registered setup action receives.
     */
    private Function0<? extends GoogleMap> viewSource;

    private ActionHolder mapController;

    public MapFragmentBinder(Function0<? extends View> viewSupplier, Boolean useActionbar, FragmentManager fm,
            Context context, Function0<? extends GoogleMap> source, ActionHolder controller) {
        // The view supplier, action bar flag, fragment manager and context go unchanged to
        // ScreenInitializer.
        super(viewSupplier, useActionbar, fm, context);
        this.viewSource = source;
        this.mapController = controller;
    }

    private static void bindMapClick(ValueAction<? super CircleArea> circleArea, GoogleMap source) {
        // GoogleMap holds a single map click listener, so this replaces any set earlier on the
        // same map.
        source.setOnMapClickListener(lng -> emitMapClick(circleArea, source, lng));
    }

    private static void emitMapClick(ValueAction<? super CircleArea> circleArea, GoogleMap source, LatLng lng) {
        // Zoom is read on each click, not at binding time; a tap at zoom 12.5 yields a CircleArea
        // of that point with zoom 12.5.
        circleArea.execute(new CircleArea(lng, source.getCameraPosition().zoom));
    }

    private static boolean emitMarkerClick(ValueAction<? super CircleArea> circleArea, GoogleMap source, Marker marker) {
        circleArea.execute(new CircleArea(marker.getPosition(), source.getCameraPosition().zoom));
        // Returning true marks the event as consumed, so the map skips its default marker
        // behaviour of opening the info window and moving the camera.
        return true;
    }

    private static void bindMarkerClick(ValueAction<? super CircleArea> circleArea, GoogleMap source) {
        source.setOnMarkerClickListener(marker -> emitMarkerClick(circleArea, source, marker));
    }

    /**
     * The action gets the map supplied by viewSource; the other registration methods all route
     * through here.
     */
    public void addMapReadyCallback(ValueAction<? super GoogleMap> action) {
        addSetup(viewSource, action);
    }

    public void onMapLongClick(ValueAction<? super LatLng> action) {
        addMapReadyCallback(new MapLongClickListener(action));
    }

    public void onMapPositionClick(ValueAction<? super LatLng> action) {
        addMapReadyCallback(new MapClickListener(action));
    }

    public void onMapClick(ValueAction<? super CircleArea> action) {
        addMapReadyCallback(googleMap -> bindMapClick(action, googleMap));
    }

    public void onMarkerSelected(ValueAction<? super Marker> action) {
        addMapReadyCallback(new MarkerClickListener(action));
    }

    public void onMarkerPositionSelected(ValueAction<? super LatLng> action) {
        // Adapts the LatLng action into a Marker action through MarkerFactories.markerPosition()
        // and registers it with onMarkerSelected.
        onMarkerSelected(ActionCallbacks.mapped(action, MarkerFactories.markerPosition()));
    }

    public void onMarkerClick(final ValueAction<? super CircleArea> action) {
        addMapReadyCallback(it -> bindMarkerClick(action, it));
    }
}
