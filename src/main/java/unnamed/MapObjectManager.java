package unnamed;

import java.io.Serializable;

/**
 * The objects shown on the bank's map. Entry is one object as the map handles it, whatever table
 * it came from: its name and position (null when the row has none).
 */
public class MapObjectManager {

	public interface Entry extends Serializable {
		String getName();

		Double getLatitude();

		Double getLongitude();
	}
}
