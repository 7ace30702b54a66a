package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One tile of a tiles window: makes its view.
 */
public interface Tile {
	View createView(Context context, LayoutInflater inflater);
}
