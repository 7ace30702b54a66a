/*
 * Keeps at most one marker per filler. The first fill with a non-null position adds the marker
 * from the options factory, and later fills only move it.
 */
package app.map.view;

import app.collect.Converter;

import com.dorrebex.android.toolkit.view.BaseFiller;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerFiller<T> extends BaseFiller<T, GoogleMap>
{
	private final Converter<? super T, ? extends MarkerOptions> optionsFactory;
	private final Converter<? super T, ? extends LatLng> positionFunction;
	/**
	 * Null until the first fill with a non-null position; set once and then reused.
	 */
	private Marker marker;

	public MarkerFiller(GoogleMap map, Converter<? super T, ? extends MarkerOptions> optionsFactory,
			Converter<? super T, ? extends LatLng> positionFunction)
	{
		super(map);
		this.optionsFactory = optionsFactory;
		this.positionFunction = positionFunction;
	}

	@Override
	protected void fillView(GoogleMap gmap, T t)
	{
		LatLng position = positionFunction.convert(t);
		// A null position skips the fill, leaving any existing marker where it was.
		if (position != null)
		{
			if (marker == null)
			{
				MarkerOptions options = optionsFactory.convert(t);
				// The converted position overrides any position the options factory set.
				options.position(position);
				marker = gmap.addMarker(options);
			}
			else
			{
				// Only the position changes here; title or icon differences in later items are not
				// applied.
				marker.setPosition(position);
			}
		}
	}

}
