/*
 * Mutable pair of per-tile width and height sizes for the tile layout. Each pick method returns
 * whichever of two ratios is larger on one axis, keeping this one on ties, and returns the whole
 * object.
 */
package eu.pelravex.form.tile;

class TileRatio {

	private float widthRatio;
	private float heightRatio;

	public TileRatio(float widthRatio, float heightRatio) {
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
	}

	public float getHeightRatio() {
		return heightRatio;
	}

	public float getWidthRatio() {
		return widthRatio;
	}

	public TileRatio pickLargerHeight(TileRatio secondRatio) {
		return heightRatio >= secondRatio.heightRatio ? this : secondRatio;
	}

	public TileRatio pickLargerWidth(TileRatio secondRatio) {
		return widthRatio >= secondRatio.widthRatio ? this : secondRatio;
	}

	public void setHeightRatio(float heightRatio) {
		this.heightRatio = heightRatio;
	}

	public void setWidthRatio(float widthRatio) {
		this.widthRatio = widthRatio;
	}
}
