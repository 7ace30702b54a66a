package unnamed;

import android.view.View;

/**
 * Told the size a tile was measured to.
 */
public interface TileLayoutListener {

	void onSizeChanged(View tile, int width, int height);
}
