/*
 * Builds taxi map fragments on demand from a trigger mode, map options and an optional zoom fixed
 * at construction. The static create uses default map options and a null zoom, and each create()
 * call passes the same three values to TaxiMapFragment.newInstance.
 */
package taxi;

import com.google.android.gms.maps.GoogleMapOptions;

import app.map.view.MapOptionsFactory;

import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.location5.TriggerMode;
import eu.pelravex.vas.taxi.map.TaxiMapFragment;

public class MapFragmentFactory implements Factory<TaxiMapFragment> {

	private TriggerMode context;

	private final GoogleMapOptions opts;
	private Float zoom;

	public MapFragmentFactory(TriggerMode context, GoogleMapOptions opts, Float zoom) {
		this.context = context;
		this.opts = opts;
		this.zoom = zoom;
	}

	public static MapFragmentFactory create(TriggerMode context) {
		return new MapFragmentFactory(context, MapOptionsFactory.defaultMapOptions(), null);
	}

	@Override
	public TaxiMapFragment create() {
		return TaxiMapFragment.newInstance(context, opts, zoom);
	}
}
