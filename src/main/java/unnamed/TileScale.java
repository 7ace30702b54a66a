package unnamed;

/**
 * Pixels per grid unit of a tiles layout, across (x) and down (y).
 */
public class TileScale {

	private float x;
	private float y;

	public TileScale(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * The larger x of the two (so every tile fits across), this y.
	 */
	public TileScale maxX(TileScale other) {
		return new TileScale(Math.max(x, other.x), y);
	}

	/**
	 * The larger y of the two (so every tile fits down), this x.
	 */
	public TileScale maxY(TileScale other) {
		return new TileScale(x, Math.max(y, other.y));
	}

	public TileScale combineX(TileScale other) {
		return maxX(other);
	}

	public TileScale combineY(TileScale other) {
		return maxY(other);
	}
}
