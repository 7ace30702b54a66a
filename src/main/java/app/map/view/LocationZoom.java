/*
 * Holds a map position and a zoom level exactly as given, with getters and no setters.
 */
package app.map.view;

import com.google.android.gms.maps.model.LatLng;

public class LocationZoom
{
	private LatLng position;
	private float zoom;

	public LocationZoom(LatLng position, float zoom)
	{
		this.position = position;
		this.zoom = zoom;
	}

	public LatLng getPosition()
	{
		return position;
	}

	public float getZoom()
	{
		return zoom;
	}
}
