package unnamed;

import eu.pelravex.android.finance.maps.model.objects.MapObjectInArea;

import java.math.BigDecimal;

/**
 * A row of the objects-in-area table as a map entry; its decimal coordinates become doubles.
 */
public class MapObjectsMapper implements MapObjectManager.Entry {

	private final MapObjectInArea object;

	public MapObjectsMapper(MapObjectInArea object) {
		this.object = object;
	}

	@Override
	public String getName() {
		return object.getName();
	}

	@Override
	public Double getLatitude() {
		return toDouble(object.getLatitude());
	}

	@Override
	public Double getLongitude() {
		return toDouble(object.getLongitude());
	}

	private static Double toDouble(BigDecimal value) {
		return value == null ? null : value.doubleValue();
	}
}
