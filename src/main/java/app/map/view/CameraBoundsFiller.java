/*
 * Turns a list of items into a single camera update and hands it to a callback. Each item's
 * position is gathered into LatLngBounds, and the bounds' diagonal length decides between centring
 * on them and fitting them on screen. Any event from the event source sets dataChanged and replays
 * the last non-empty list through execute. From then on, wide bounds are fitted rather than
 * centred.
 */
package app.map.view;

import android.location.Location;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.BaseFiller;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.matchers.FloatRange;

import app.collect.Factory;

import java.util.List;

final class CameraBoundsFiller<T> extends BaseFiller<List<T>, GoogleMap>
{
	private final Factory<LatLngBounds.Builder, List<T>> boundsCollector;
	private FloatRange zoomRange;
	private final float fallbackZoom;

	/**
	 * Set by onDataEvent and never cleared in this class, so after the first event every later
	 * wide fill uses newLatLngBounds.
	 */
	private boolean dataChanged;
	private ValueAction<? super CameraUpdate> callback;
	/**
	 * Last non-empty list given to fillView; while it is null, events only set dataChanged and
	 * replay nothing.
	 */
	private List<T> items;

	public CameraBoundsFiller(GoogleMap map, EventSource<?> eventSource,
			Factory<LatLngBounds.Builder, List<T>> boundsCollector,
			float fallbackZoom, ValueAction<? super CameraUpdate> callback, FloatRange zoomRange)
	{
		super(map);
		this.boundsCollector = boundsCollector;
		this.fallbackZoom = fallbackZoom;
		this.callback = callback;
		this.zoomRange = zoomRange;
		eventSource.registerListener(Predicates.anything(), Consumers.executeConsumer(new ValueAction<Object>()
		{

			@Override
			public void execute(Object t)
			{
				onDataEvent(t);
			}
		}));
	}

	private void onDataEvent(Object t)
	{
		dataChanged = true;
		List<T> items = this.items;
		if (items != null)
		{
			execute(items);
		}
	}

	@Override
	protected void fillView(GoogleMap gmap, List<T> filled)
	{
		// Returning before items is assigned keeps the previous list for event replays and sends
		// no camera update.
		if (CollectionUtils.isNullOrEmpty(filled))
		{
			return;
		}
		items = filled;
		LatLngBounds bounds = boundsCollector.create(filled).build();
		float[] dst = new float[1];
		// Writes the straight-line distance in metres between the north-east and south-west
		// corners, the diagonal of the bounds, into dst[0].
		Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude,
				bounds.southwest.longitude, dst);
		CameraUpdate cameraUpdate;
		// Bounds spanning less than 200 m: center on them, keeping the current zoom unless it is out of range
		if (dst[0] < 200)
		{
			float zoom = gmap.getCameraPosition().zoom;
			// For example, with zoomRange 12 to 17, bounds 150 m across and a current zoom of 5,
			// the update centres at fallbackZoom instead of 5.
			if (zoomRange.isOutOfRange(zoom))
			{
				zoom = fallbackZoom;
			}
			cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), zoom);
		}
		else if (!dataChanged)
		{
			cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), fallbackZoom);
		}
		else
		{
			// The 100 is padding in pixels kept between the bounds and the map's edges.
			cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
		}
		callback.execute(cameraUpdate);
	}

}
