package unnamed;

import android.graphics.RectF;
import android.location.Location;

import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A nearby object on the augmented-reality screen: its place, its distance and bearing from the
 * user's last location (updateDistance), and the markers gathered under it when several are seen
 * at one angle. A gathered (clustered) marker is not drawn; the one that gathers them is drawn as
 * an aggregate with their count. The overlay gives each drawn marker its screen bounds.
 */
public class MapMarker {

	private final Location location;
	private final MapNearbyObject nearbyObject;
	private float distance;
	private float bearing;
	private boolean clustered;
	private final List<MapMarker> cluster = new ArrayList<MapMarker>();
	private RectF bounds;

	public MapMarker(Location location, MapNearbyObject nearbyObject) {
		this.location = location;
		this.nearbyObject = nearbyObject;
	}

	/** Distance (metres) and bearing (degrees east of north) of the object seen from the given place. */
	public void updateDistance(Location from) {
		distance = from.distanceTo(location);
		bearing = from.bearingTo(location);
	}

	public float getDistance() {
		return distance;
	}

	public float getBearing() {
		return bearing;
	}

	/** The marker's angle from the given heading, -180 to 180 degrees (negative: to the left). */
	public float getRelativeAngle(float azimuth) {
		float angle = (bearing - azimuth) % 360;
		if (angle > 180) {
			angle -= 360;
		} else if (angle < -180) {
			angle += 360;
		}
		return angle;
	}

	public void setClustered(boolean clustered) {
		this.clustered = clustered;
	}

	public boolean isHidden() {
		return clustered;
	}

	public void addToCluster(MapMarker marker) {
		cluster.add(marker);
	}

	public boolean isAggregate() {
		return !cluster.isEmpty();
	}

	/** The number of objects an aggregate stands for: itself and those it gathered. */
	public int getLabelNumber() {
		return cluster.size() + 1;
	}

	public Category getCategory() {
		return new Category(nearbyObject.getIconID());
	}

	public void setBounds(RectF bounds) {
		this.bounds = bounds;
	}

	/** The kind of object, named by the object's icon id. */
	public static class Category {

		private final String iconName;

		Category(String iconName) {
			this.iconName = iconName;
		}

		public String getIconName() {
			return iconName;
		}
	}
}
