package unnamed;

import android.view.View;

/**
 * Adjusts a tile's content to the size the tiles layout gave it.
 */
public interface TileSizer {

	void applySize(View tile, int width, int height);
}
