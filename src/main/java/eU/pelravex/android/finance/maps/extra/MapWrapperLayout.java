/*
 * Passes touches on this layout to the view of a marker's info window while that window is shown,
 * so the view's own touch handling runs. setMap and setMarkerWithInfoWindow must both be called
 * first. Until the map, marker and info window are all set and the window is visible, touches
 * reach the children as usual.
 */
package eu.pelravex.android.finance.maps.extra;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * A layout wrapper for handling info window touches.
 */
public class MapWrapperLayout extends RelativeLayout {

	private Marker marker;
	private GoogleMap map;
	private int yOffset;
	private View infoWindow;

	public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapWrapperLayout(Context context) {
		super(context);
	}

	public void setMap(GoogleMap map, int yOffset) {
		this.map = map;
		this.yOffset = yOffset;
	}

	public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
		this.marker = marker;
		this.infoWindow = infoWindow;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean consumed = false;
		if (null != marker && marker.isInfoWindowShown() && null != map
				&& null != infoWindow) {
			Point infoWndCoord = map.getProjection()
					.toScreenLocation(marker.getPosition());

			// move the touch into the coordinates of the info window drawn above the marker
			MotionEvent copyEv = MotionEvent.obtain(ev);
			// Assumes the window sits centred over the marker, with its bottom yOffset above the
			// marker point. Example: marker at (300, 500), window 200x100, yOffset 40 gives
			// offsets (-200, -360), so a touch at (250, 420) arrives at (50, 60) in the window.
			copyEv.offsetLocation(-(infoWndCoord.x - infoWindow.getWidth() / 2),
					-(infoWndCoord.y - infoWindow.getHeight() - yOffset));
			consumed = infoWindow.dispatchTouchEvent(copyEv);
		}

		// When the info window does not consume the touch, the original, unshifted event goes
		// through normal dispatch.
		return consumed || super.dispatchTouchEvent(ev);
	}
}
