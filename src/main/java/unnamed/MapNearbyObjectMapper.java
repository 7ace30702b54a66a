package unnamed;

import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObject;

/**
 * A row of the nearby-objects table as a map entry.
 */
public class MapNearbyObjectMapper implements MapObjectManager.Entry {

	private final MapNearbyObject object;

	public MapNearbyObjectMapper(MapNearbyObject object) {
		this.object = object;
	}

	@Override
	public String getName() {
		return object.getName();
	}

	@Override
	public Double getLatitude() {
		return object.getLatitude();
	}

	@Override
	public Double getLongitude() {
		return object.getLongitude();
	}
}
